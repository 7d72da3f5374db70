/*
 * Pager adapter for work cards, which also exposes each page's view through getCardViewAt. In edit
 * mode page 0 is an add card that opens the add-works screen with the shop id and the current
 * list, and later pages show mDatas shifted by one. Otherwise each page maps straight to a work
 * and opens its detail screen. After the data list changes, notifyDataChanged must be called so
 * mViews is resized before the pager asks for pages again.
 */
package com.evvemex.visualglow.adapter2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.AddHairWorksActivty;
import com.evvemex.visualglow.activity.WorkDetailActivity;
import com.evvemex.visualglow.model.ProductionModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.ui.alpha.ImageButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorksPagerAdapter extends PagerAdapter implements CardAdapter {

    private boolean mIsEdit = false;
    private List<View> mViews;
    private List<ProductionModel> mDatas;
    private String shopId;
    private Context mContext;

    public WorksPagerAdapter(Context context, List<ProductionModel> data, boolean isEdit, String shopId) {
        this.mContext = context;
        this.mDatas = data;
        this.mIsEdit = isEdit;
        this.shopId = shopId;
        processData();
    }

    /**
     * mViews must hold exactly getCount() slots, null except for pages still attached, because
     * instantiateItem and destroyItem write to them by position. For example, edit mode with 3
     * works needs 4 slots.
     */
    private void processData() {
        // The old slots are copied before clearing so pages that stay attached keep their views at
        // the same positions. For example, shrinking from 5 slots to 3 keeps the first 3 and drops
        // the rest.
        List<View> oldViews = mViews == null ? null : new ArrayList<>(mViews);
        if(mViews == null){
            mViews = new ArrayList<>();
        }else{
            mViews.clear();
        }
        if(mIsEdit){
            //添加一个add 占位符
            mViews.add(null);
        }
        if(mDatas != null && mDatas.size() > 0){
            for(ProductionModel m : mDatas){
                mViews.add(null);
            }
        }
        if(oldViews != null){
            for(int i = 0; i < oldViews.size() && i < mViews.size(); i++){
                mViews.set(i, oldViews.get(i));
            }
        }
    }

    @Override
    public View getCardViewAt(int position) {
        // Returns null for a page that has not been instantiated yet or has already been
        // destroyed.
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        // Must agree with the slot count from processData. For example, edit mode with null data
        // gives 1 (only the add card), and view mode with 4 works gives 4.
        return mIsEdit?(mDatas == null ? 1:mDatas.size()+1):(mDatas == null ? 0:mDatas.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so the key and the view are
        // compared directly.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_card, container, false);
        GlideImageView imageView = (GlideImageView) view.findViewById(R.id.image);
        ImageButton ib_delete = (ImageButton) view.findViewById(R.id.ib_delete);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_try_tag);
        container.addView(view);
        // This set only works while mViews is sized to getCount(). If the data grows without
        // notifyDataChanged, it throws IndexOutOfBoundsException.
        mViews.set(position, view);
        if(mIsEdit){
            if (position == 0) {
                imageView.setImageResource(R.drawable.icon_add_works);
                ib_delete.setVisibility(View.GONE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shop_id", shopId);
                        if(null != mDatas) {
                            // The cast works only if the list's runtime class implements
                            // Serializable; otherwise the tap throws ClassCastException.
                            bundle.putSerializable("productionModels", (Serializable) mDatas);
                        }
                        AppUtil.launchActivityZoom(mContext, AddHairWorksActivty.class, bundle);
                    }
                });
            } else {
                // Pages are offset by one because of the add card, so page 2 shows mDatas.get(1).
                // In edit mode work pages get no click listener, and the delete button and tag
                // icon keep the layout's default visibility.
                imageView.setImageUrl(mDatas.get(position-1).getMain_pic_thumb());
            }
        }else {
            imageView.setImageUrl(mDatas.get(position).getMain_pic_thumb());
            // The tag icon is shown only when the work has both a non-empty real_pic and a
            // non-empty real_name.
            if (!TextUtils.isEmpty(mDatas.get(position).getReal_pic()) && !TextUtils.isEmpty(mDatas.get(position).getReal_name())) {
                iv_icon.setVisibility(View.VISIBLE);
            } else {
                iv_icon.setVisibility(View.GONE);
            }
            ib_delete.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // mDatas is read when the page is tapped, so the work opened is whatever sits
                    // at this position at that time.
                    bundle.putSerializable("production", (Serializable) mDatas.get(position));
                    AppUtil.launchActivityZoom(mContext, WorkDetailActivity.class, bundle);
                }
            });
        }


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The slot is cleared only if it is in range and still holds this exact view. processData
        // may have shrunk the list, or a newer view may already occupy the slot.
        if(position < mViews.size() && mViews.get(position) == object){
            mViews.set(position, null);
        }
    }

    public void notifyDataChanged(){
        // Slots are resized before notifying, so when the pager calls instantiateItem again,
        // positions up to the new getCount() are in range.
        processData();
        notifyDataSetChanged();
    }
}
