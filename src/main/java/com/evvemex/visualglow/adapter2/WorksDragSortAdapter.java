/*
 * Drives a drag-sortable list of works whose position 0 is a null placeholder shown as an
 * add-image tile, while every later position shows a work's thumbnail and name. Moves arrive
 * through onDataModelMove, which reorders the list and sets isReSort. getSortProdection returns
 * the final order with the placeholder taken out.
 */
package com.evvemex.visualglow.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evvemex.visualglow.R;
import com.evvemex.visualglow.model.ProductionModel;
import com.evvemex.visualglow.widget.dragview.DragAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class WorksDragSortAdapter extends DragAdapter{
    private List<ProductionModel> productionModels;
    private Context context;
    private LayoutInflater inflater;
    private boolean isReSort = false;

    public WorksDragSortAdapter(Context context, List<ProductionModel> productionModels) {
        this.context = context;
        // Inserts the placeholder into the caller's own list, so the caller sees the null at index
        // 0 and each of its works shifted up by one.
        productionModels.add(0,null);
        this.productionModels = productionModels;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onDataModelMove(int fromPosition, int toPosition) {
        isReSort = true;
        // Remove then insert: moving 1 to 3 in [null, A, B, C] gives [null, B, C] and then [null,
        // B, C, A].
        ProductionModel data = productionModels.remove(fromPosition);
        productionModels.add(toPosition, data);
    }

    @Override
    public int getCount() {
        return productionModels == null ? 0 : productionModels.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the position as text rather than the model.
        return position+"";
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_works_sort,null);
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Position 0 never reads the list, since its entry is the null placeholder.
        if(position == 0){
            viewHolder.mRlAddIcon.setVisibility(View.VISIBLE);
            viewHolder.mLLWorks.setVisibility(View.GONE);
        }else{
            viewHolder.mRlAddIcon.setVisibility(View.GONE);
            viewHolder.mLLWorks.setVisibility(View.VISIBLE);
            Glide.with(context).load(productionModels.get(position).getMain_pic_thumb()).into(viewHolder.imageView);
            viewHolder.mTvName.setText(productionModels.get(position).getName());
        }
        return convertView;
    }

    public boolean isReSort() {
        return isReSort;
    }

    public void noticeDataChange(){
        // Expects the placeholder to be absent, as it is after getSortProdection; if it is still
        // present, the list would start with two nulls.
        productionModels.add(0,null);
        notifyDataSetChanged();
    }

    public List<ProductionModel> getSortProdection(){
        // Removes index 0 from the shared list and returns that list itself, so the adapter holds
        // no placeholder until noticeDataChange restores it.
        productionModels.remove(0);
        return productionModels;
    }

    class ViewHolder {
        @Bind(R.id.image)
        protected RoundedImageView imageView;
        @Bind(R.id.rl_add_image)
        protected RelativeLayout mRlAddIcon;
        @Bind(R.id.tv_name)
        protected TextView mTvName;
        @Bind(R.id.ll_works)
        protected LinearLayout mLLWorks;
    }
}
