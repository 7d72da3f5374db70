/*
 * Read-only list of chosen projects. It binds item_hair_item rows with
 * HairItemAdapter.bindProject, the same layout the selectable list uses, but it does not touch the
 * row's checkbox and sets no click handler.
 */
package com.evvemex.visualglow.adapter.before;

import android.content.Context;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.Common2Adapter;
import com.evvemex.visualglow.bean.ProjectInfoBean;

import java.util.List;

/**
 * 确认订单页的已选项目，只展示不可选。
 */
public class HairItem2Adapter extends Common2Adapter<ProjectInfoBean> {

    public HairItem2Adapter(Context context) {
        super(context, null, R.layout.item_hair_item);
    }

    public void setDatas(List<ProjectInfoBean> datas) {
        // Replaces the list and refreshes. A null list shows no rows.
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, ProjectInfoBean bean, int position) {
        HairItemAdapter.bindProject(holder, bean);
    }
}
