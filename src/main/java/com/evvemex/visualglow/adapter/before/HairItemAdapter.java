package com.evvemex.visualglow.adapter.before;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.ProjectInfoBean;
import com.zeus.core.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选附加项目：点击一项选中或取消，每次变化把已选项目交给ProcessChangeLister。
 */
public class HairItemAdapter extends BaseAdapter {

    private Context mContext;
    private List<ProjectInfoBean> mDatas;
    /** Selection by position, same length as mDatas. */
    private boolean[] mSelected = new boolean[0];
    private ProcessChangeLister processChangeLister;

    public HairItemAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the projects and clears the selection.
     */
    public void setDatas(List<ProjectInfoBean> datas) {
        this.mDatas = datas;
        this.mSelected = new boolean[getCount()];
        notifyDataSetChanged();
    }

    /**
     * The selected projects in list order.
     */
    public List<ProjectInfoBean> getSelectProject() {
        List<ProjectInfoBean> selected = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            if (mSelected[i]) {
                selected.add(mDatas.get(i));
            }
        }
        return selected;
    }

    public void setProcessChangeLister(ProcessChangeLister processChangeLister) {
        this.processChangeLister = processChangeLister;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ProjectInfoBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hair_item, parent, false);
        }
        bindProject(convertView, getItem(position));
        CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_hair_item);
        check.setVisibility(View.VISIBLE);
        check.setChecked(mSelected[position]);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelected[position] = !mSelected[position];
                notifyDataSetChanged();
                if (processChangeLister != null) {
                    processChangeLister.onProcessChanged(getSelectProject());
                }
            }
        });
        return convertView;
    }

    /**
     * Fills the process name, project name and price of an item_hair_item row.
     */
    static void bindProject(View view, ProjectInfoBean bean) {
        TextView process = (TextView) view.findViewById(R.id.tv_hair_item_process);
        TextView name = (TextView) view.findViewById(R.id.tv_hair_item_name);
        TextView price = (TextView) view.findViewById(R.id.tv_hair_item_price);
        process.setText(bean.getProcess_info() == null ? null : bean.getProcess_info().getName());
        name.setText(bean.getName());
        price.setText(ConvertUtil.getMoney(bean.getPrice()));
    }

    /**
     * 已选附加项目变化的回调
     */
    public interface ProcessChangeLister {
        void onProcessChanged(List<ProjectInfoBean> choosed);
    }
}
