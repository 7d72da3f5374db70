/*
 * Shows a shop's works as a swipeable card pager, with a title for the current card, or a
 * placeholder when there are none. Call setEditMode before bindData, because bindData reads the
 * edit flag to decide whether the pager starts with an extra "add works" card, which shifts the
 * title by one page. showNoWorks hides the pager and, for the owner's shop, offers a publish
 * button. The click handlers open the reorder screen or the add-works screen, passing the current
 * list and the shop id.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.AddHairWorksActivty;
import com.evvemex.visualglow.activity.EditShopWorksActivty;
import com.evvemex.visualglow.adapter2.ShadowTransformer;
import com.evvemex.visualglow.adapter2.WorksPagerAdapter;
import com.evvemex.visualglow.model.ProductionModel;
import com.evvemex.visualglow.model.ShopDeatilModel;
import com.evvemex.visualglow.utils.AppUtil;

import java.io.Serializable;
import java.util.List;

public class WorksLayout extends FrameLayout implements View.OnClickListener {

    @Bind(R.id.tv_title)
    protected TextView mTvTitle;
    @Bind(R.id.fl_title)
    protected FrameLayout mFlTitle;
    @Bind(R.id.tv_adjust_order)
    protected TextView mTvAdjustOrder;
    @Bind(R.id.viewPager)
    protected ViewPager mViewPager;
    @Bind(R.id.tv_other_pic)
    protected TextView mTvOtherPic;
    @Bind(R.id.ll_mine_pic)
    protected LinearLayout mLiMinePic;
    @Bind(R.id.tv_publish_works)
    protected TextView mTvPublishWorks;
    private boolean mIsEdit = false;

    public WorksLayout(@NonNull Context context) {
        this(context, null);
    }

    public WorksLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorksLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_works, this);
        ButterKnife.bind(this, view);
    }

    private ShadowTransformer mCardShadowTransformer;
    private WorksPagerAdapter worksPagerAdapter;
    private List<ProductionModel> productionModels;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * Only edit mode shows the reorder link and hooks up its click. Returning this lets the call
     * chain straight into bindData.
     */
    public WorksLayout setEditMode(boolean isEdit) {
        mIsEdit = isEdit;
        if (isEdit) {
            mTvAdjustOrder.setVisibility(VISIBLE);
            mTvAdjustOrder.setOnClickListener(this);
        } else {
            mTvAdjustOrder.setVisibility(GONE);
        }
        return this;
    }

    public void bindData(List<ProductionModel> productionModels,String shopId) {
        this.productionModels = productionModels;
        this.shopId=shopId;
        // Resetting all four visibilities undoes an earlier showNoWorks, so both methods can be
        // called on the same view in either order.
        mFlTitle.setVisibility(VISIBLE);
        mViewPager.setVisibility(VISIBLE);
        mTvOtherPic.setVisibility(GONE);
        mLiMinePic.setVisibility(GONE);
        // Edit mode builds an adapter even for a null or empty list. Outside edit mode an adapter
        // is built only for a non-empty list, and the title starts as the first work's name.
        if (mIsEdit) {
            mTvTitle.setText(getContext().getString(R.string.tips_add_works));
            worksPagerAdapter = new WorksPagerAdapter(getContext(), productionModels,mIsEdit,shopId);
            mCardShadowTransformer = new ShadowTransformer(mViewPager, worksPagerAdapter);
            mViewPager.setAdapter(worksPagerAdapter);
            mViewPager.setPageTransformer(false, mCardShadowTransformer);
        } else if (productionModels != null && productionModels.size() > 0) {
            mTvTitle.setText(productionModels.get(0).getName());
            worksPagerAdapter = new WorksPagerAdapter(getContext(), productionModels,mIsEdit,shopId);
            mCardShadowTransformer = new ShadowTransformer(mViewPager, worksPagerAdapter);
            mViewPager.setAdapter(worksPagerAdapter);
            mViewPager.setPageTransformer(false, mCardShadowTransformer);
        }
        // Keeps up to three pages on each side of the current one alive, so nearby cards stay
        // built while swiping.
        mViewPager.setOffscreenPageLimit(3);
        // Removing the listener from an earlier bindData call stops listeners from piling up and
        // all setting the title on every page change.
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mIsEdit) {
                    // in edit mode the first page is the "add works" card
                    if (position == 0) {
                        mTvTitle.setText(getContext().getString(R.string.tips_add_works));
                    } else {
                        // Page indexes run one ahead of list indexes here; for example, page 3
                        // shows the name from productionModels.get(2).
                        mTvTitle.setText(WorksLayout.this.productionModels.get(position-1).getName());
                    }
                } else if (WorksLayout.this.productionModels != null
                        && position < WorksLayout.this.productionModels.size()) {
                    // The size check skips pages past the end of the list, and a null list leaves
                    // the title as it is.
                    mTvTitle.setText(WorksLayout.this.productionModels.get(position).getName());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }

    /**
     * Drops the list so that a reorder tap does nothing, keeps the shop id for publishing, and
     * hides the title and the pager. Only the owner's shop gets the publish area with a click
     * handler; other shops see a text instead.
     */
    public void showNoWorks(boolean isMineShop, ShopDeatilModel shopDeatilModel) {
        this.productionModels=null;
        this.shopDeatilModel=shopDeatilModel;
        shopId=shopDeatilModel.getShop_info().getId();
        mFlTitle.setVisibility(GONE);
        mViewPager.setVisibility(GONE);
        if (isMineShop) {
            mTvOtherPic.setVisibility(GONE);
            mLiMinePic.setVisibility(VISIBLE);
            mTvPublishWorks.setOnClickListener(this);
        } else {
            mTvOtherPic.setVisibility(VISIBLE);
            mLiMinePic.setVisibility(GONE);
        }
    }

    private ShopDeatilModel shopDeatilModel;
    private String shopId;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_adjust_order:
                if (productionModels != null) {
                    Bundle bundle = new Bundle();
                    // The list is cast to Serializable, so it must be a serializable List
                    // implementation such as ArrayList, or the cast fails.
                    bundle.putSerializable("productionModels", (Serializable) productionModels);
                    bundle.putString("shop_id", shopId);
                    AppUtil.launchActivityZoom(getContext(), EditShopWorksActivty.class, bundle);
                }
                break;
            case R.id.tv_publish_works:
                // Publishing needs a non-empty shop id. The list is passed only when one is held,
                // and right after showNoWorks none is.
                if (!TextUtils.isEmpty(shopId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_id", shopId);
                    if (productionModels!=null){
                        bundle.putSerializable("productionModels", (Serializable) productionModels);
                    }
                    AppUtil.launchActivity(getContext(), AddHairWorksActivty.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


}
