/*
 * Lets the user toggle optional projects. mSelected holds one flag per position: convert shows the
 * flag on the row's checkbox, and a row click flips the flag, redraws the list and reports the
 * current selection through ProcessChangeLister. getSelectProject rebuilds the selected list from
 * the flags on each call, so it follows the order of mDatas. Change the data only through
 * setDatas, because that is where the flags are resized.
 */
package com.evvemex.visualglow.adapter.before;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.Common2Adapter;
import com.evvemex.visualglow.bean.ProjectInfoBean;
import com.zeus.core.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选附加项目：点击一项选中或取消，每次变化把已选项目交给ProcessChangeLister。
 */
public class HairItemAdapter extends Common2Adapter<ProjectInfoBean> {

    /** Selection by position, same length as mDatas. */
    private boolean[] mSelected = new boolean[0];
    /**
     * Optional. When it is null, clicks only update the display.
     */
    private ProcessChangeLister processChangeLister;

    public HairItemAdapter(Context context) {
        super(context, null, R.layout.item_hair_item);
    }

    /**
     * Replaces the projects and clears the selection.
     */
    public void setDatas(List<ProjectInfoBean> datas) {
        this.mDatas = datas;
        // Example: three projects give three false flags, so nothing is selected. Null data gives
        // getCount 0 and an empty array.
        this.mSelected = new boolean[getCount()];
        notifyDataSetChanged();
    }

    /**
     * The selected projects in list order.
     */
    public List<ProjectInfoBean> getSelectProject() {
        List<ProjectInfoBean> selected = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            // Index i is in range because setDatas sized mSelected to getCount.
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
    public void convert(ViewHolder holder, ProjectInfoBean bean, final int position) {
        bindProject(holder, bean);
        CheckBox check = holder.getView(R.id.cb_hair_item);
        // Made visible on every bind. HairItem2Adapter uses the same layout and leaves the
        // checkbox as inflated.
        check.setVisibility(View.VISIBLE);
        // Set on every bind so a recycled row does not keep another position's check state.
        check.setChecked(mSelected[position]);
        // The whole row takes the click. Because position is captured as final, each listener
        // flips only its own index.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelected[position] = !mSelected[position];
                // Redraws all rows so the checkbox shows the flipped flag.
                notifyDataSetChanged();
                if (processChangeLister != null) {
                    // Builds a new list after the flip, so the listener sees the selection
                    // including this click.
                    processChangeLister.onProcessChanged(getSelectProject());
                }
            }
        });
    }

    /**
     * Fills the process name, project name and price of an item_hair_item row.
     */
    static void bindProject(ViewHolder holder, ProjectInfoBean bean) {
        // Missing process info gives a null text, which the TextView shows as empty.
        holder.setText(R.id.tv_hair_item_process, bean.getProcess_info() == null ? null : bean.getProcess_info().getName());
        holder.setText(R.id.tv_hair_item_name, bean.getName());
        holder.setText(R.id.tv_hair_item_price, ConvertUtil.getMoney(bean.getPrice()));
    }

    /**
     * 已选附加项目变化的回调
     */
    public interface ProcessChangeLister {
        void onProcessChanged(List<ProjectInfoBean> choosed);
    }
}
