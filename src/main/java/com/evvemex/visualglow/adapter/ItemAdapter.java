/*
 * Feeds an android BaseAdapter list with rows of project prices, one row per ProjectMultiBean.
 * setDatas replaces the list and refreshes the view. getView then inflates a fresh row each time
 * and fills an optional project header, a name and a price.
 */
package com.evvemex.visualglow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.multi.ProjectMultiBean;

import java.util.List;

/**
 * 项目店内报价手工报价列表
 */
public class ItemAdapter extends BaseAdapter {

    private LayoutInflater inflate;
    private List<ProjectMultiBean> datas;

    public ItemAdapter(LayoutInflater from) {
        this.inflate = from;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not asked for any row before setDatas
        // supplies data.
        return null == datas ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflate.inflate(R.layout.item_project_baraber, null);
        TextView projectName = view.findViewById(R.id.tv_project_name);
        TextView processName = view.findViewById(R.id.tv_process_name);
        TextView money = view.findViewById(R.id.tv_money);
        ProjectMultiBean bean = datas.get(i);
        // The header shows only on rows flagged isShowProject. Its text comes from the process
        // bean, while the row's own name comes from the item bean's project.
        if (bean.isShowProject()) {
            projectName.setVisibility(View.VISIBLE);
            if (bean.getProcessBean() != null) {
                projectName.setText(bean.getProcessBean().getName());
            }
        } else {
            projectName.setVisibility(View.GONE);
        }

        if (bean.getItemBean() != null) {
            // The price is shown with two decimals after a yuan sign, so 58 gives ¥58.00; getPrice
            // must return a floating-point value for %.2f.
            money.setText(String.format("¥%.2f",bean.getItemBean().getPrice()));
            if (bean.getItemBean().getProject() != null) {
                processName.setText(bean.getItemBean().getProject());
            }
        }
        return view;
    }

    public void setDatas(List<ProjectMultiBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
}
