package com.evvemex.visualglow.adapter.before;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.ProjectInfoBean;

import java.util.List;

/**
 * 确认订单页的已选项目，只展示不可选。
 */
public class HairItem2Adapter extends BaseAdapter {

    private Context mContext;
    private List<ProjectInfoBean> mDatas;

    public HairItem2Adapter(Context context) {
        this.mContext = context;
    }

    public void setDatas(List<ProjectInfoBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hair_item, parent, false);
        }
        HairItemAdapter.bindProject(convertView, getItem(position));
        return convertView;
    }
}
