/*
 * Binds category checkboxes so that only the row at seclectIndex appears checked.
 */
package com.evvemex.visualglow.adapter;

import android.widget.CheckBox;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.HairCateBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

public class CateAdapter extends BaseQuickAdapter<HairCateBean,BaseViewHolder>{
    private int seclectIndex=0;
    public CateAdapter(int seclectIndex) {
        super(R.layout.item_cate);
        this.seclectIndex=seclectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, HairCateBean item, int position) {

        CheckBox view=(CheckBox)helper.getView(R.id.cb_cate_name);

        view.setText(item.getName());

        // Sets the checked state on every bind, so recycled checkboxes never carry over a stale
        // check.
        if(position==seclectIndex){
            view.setChecked(true);
        }else{
            view.setChecked(false);
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, which moves the single checked state to the new
     * index.
     */
    public void setSeclectIndex(int seclectIndex){

        this.seclectIndex=seclectIndex;

        notifyDataSetChanged();
    }
}
