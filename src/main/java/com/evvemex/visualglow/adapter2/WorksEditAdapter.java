/*
 * Lists ProductionModel works, each with a thumbnail, a name and a check box, and keeps the ticked
 * positions in selectIndex. A tap on a row's check area toggles its position, and setSecectAll
 * ticks every position or none. Both tell the optional listener the new count and redraw. Callers
 * read the ticked positions through getSelectIndex, and noticeDataChange clears them so that old
 * positions do not refer to other works after the list changes.
 */
package com.evvemex.visualglow.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evvemex.visualglow.R;
import com.evvemex.visualglow.model.ProductionModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class WorksEditAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private Context context;
    private List<ProductionModel> productionModels;
    /**
     * Ticked positions in tap order, each at most once; setSecectAll fills them as 0 up to size
     * minus one.
     */
    private List<Integer> selectIndex;
    private onSelectChangeListener onSelectChangeListener;

    public WorksEditAdapter(Context context, List<ProductionModel> productionModelses) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.productionModels = productionModelses;
        selectIndex = new ArrayList<>();
    }

    public int getCount() {
        // Counts the list passed to the constructor, so changes the caller makes to that list show
        // after a redraw.
        return productionModels == null ? 0 : productionModels.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            convertView=inflater.inflate(R.layout.item_works_edit,null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context).load(productionModels.get(position).getMain_pic_thumb()).into(viewHolder.mGIVImage);
        viewHolder.mTvName.setText(productionModels.get(position).getName());
        // Reset first because a recycled row may still carry the tick of the position it showed
        // before.
        viewHolder.mCbCheck.setChecked(false);
        for(int index:selectIndex){
            if(position == index){
                viewHolder.mCbCheck.setChecked(true);
            }
        }
        viewHolder.mRlCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectIndex.contains(position)){
                    // The cast makes this List.remove(Object), which drops the value; an int would
                    // remove by index, so position 0 with [5] ticked would drop the 5.
                    selectIndex.remove((Integer)position);
                }else{
                    selectIndex.add(position);
                }

                if(onSelectChangeListener != null){
                    onSelectChangeListener.onSelectChange(selectIndex.size());
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
    public void setSecectAll(boolean secectAll){
        selectIndex.clear();
        // With false, or with a null or empty list, the selection stays empty and the listener is
        // told 0.
        if(secectAll && productionModels != null && !productionModels.isEmpty()){
            for(int x = 0;x < productionModels.size();x++){
                selectIndex.add(x);
            }
        }

        if(onSelectChangeListener != null){
            onSelectChangeListener.onSelectChange(selectIndex.size());
        }

        notifyDataSetChanged();
    }

    public interface onSelectChangeListener{
        void onSelectChange(int selectCount);
    }

    public WorksEditAdapter.onSelectChangeListener getOnSelectChangeListener() {
        return onSelectChangeListener;
    }

    public void setOnSelectChangeListener(WorksEditAdapter.onSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }
    public void noticeDataChange(){
        selectIndex.clear();
        notifyDataSetChanged();
    }

    public int getSelectCount(){
        return selectIndex.size();
    }

    public List<Integer> getSelectIndex(){
        // Hands out the adapter's own list rather than a copy, so changes by the caller alter what
        // getView ticks.
        return selectIndex;
    }

    class ViewHolder {
        @Bind(R.id.image)
        protected RoundedImageView mGIVImage;
        @Bind(R.id.cb_check)
        protected CheckBox mCbCheck;
        @Bind(R.id.rl_check)
        protected RelativeLayout mRlCheck;
        @Bind(R.id.tv_name)
        protected TextView mTvName;
    }
}
