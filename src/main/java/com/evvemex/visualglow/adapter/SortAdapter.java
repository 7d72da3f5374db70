/*
 * Shows a single-choice list of sort options. Every row has a check box with the option name, and
 * only the first row also shows the section title. The row whose position equals seclectIndex is
 * checked and all others are unchecked, and setSeclectIndex stores a new index and rebinds every
 * row.
 */
package com.evvemex.visualglow.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.SortBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

public class SortAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first option is checked until setSeclectIndex is called.
     */
    private int seclectIndex=0;
    public SortAdapter() {
        super(R.layout.item_sort);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item, int position) {
        TextView title= helper.getView(R.id.tv_sort_title);
        CheckBox name= helper.getView(R.id.cb_sort_name);

        name.setText(item.getName());

        if(position==0){
            title.setVisibility(View.VISIBLE);
        }else{
            title.setVisibility(View.GONE);
        }

        if(position==seclectIndex){
            name.setChecked(true);
        }else{
            name.setChecked(false);
        }
    }

    public void setSeclectIndex(int seclectIndex) {
        this.seclectIndex = seclectIndex;
        notifyDataSetChanged();
    }

    public int getSeclectIndex() {
        return seclectIndex;
    }
}
