/*
 * Shows a titled card pager of entries, with the date and title of the current card above it and,
 * optionally, user info and an interaction panel. The constructor inflates a layout and binds the
 * child views. bindData builds a CardPagerAdapter from DailyMainModel items and registers a
 * listener that refreshes the header, user info and interaction panel for each selected page.
 * setProdectionData fills the header from the first ProductionModel and puts on the pager whatever
 * adapter mCardAdapter currently holds. Both methods hide the whole view when given a null or
 * empty list.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.CardPagerAdapter;
import com.evvemex.visualglow.adapter2.ShadowTransformer;
import com.evvemex.visualglow.model.DailyMainModel;
import com.evvemex.visualglow.model.HairInfoModel;
import com.evvemex.visualglow.model.ProductionModel;
import com.evvemex.visualglow.utils.DateHelper;

import java.util.List;

public class ProductionLayout extends FrameLayout implements View.OnClickListener {

    @Bind(R.id.viewPager)
    protected ViewPager mViewPager;
    @Bind(R.id.uif_user_info)
    protected UserInfoView mUserInfo;
    @Bind(R.id.tv_title)
    protected TextView mTvTitle;
    @Bind(R.id.tv_year)
    protected TextView mTvYear;
    @Bind(R.id.tv_day)
    protected TextView mTvDay;
    @Bind(R.id.tv_content)
    protected TextView mTvContent;
    @Bind(R.id.interaction)
    protected InteractionLayout mInteraction;
    @Bind(R.id.ll_prodution)
    protected LinearLayout mLlProdution;
    /**
     * Both fields are replaced on every bind call that has data; mCardAdapter is also read by
     * setProdectionData.
     */
    private ShadowTransformer mCardShadowTransformer;
    private CardPagerAdapter mCardAdapter;

    public ProductionLayout(@NonNull Context context) {
        this(context, null);
    }

    public ProductionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductionLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This inflates the same layout resource as PersonalWorksLayout, so that layout must hold
        // every id the ProductionLayout binder requires, including the user-info and interaction
        // views.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_personal_works, this);
        ButterKnife.bind(this, rootView);
    }

    public void bindData(int titleRes, final List<DailyMainModel> models, final boolean isShowUserInfo) {
        mTvTitle.setVisibility(VISIBLE);
        // titleRes is a string resource id, and setText(int) resolves it to text.
        mTvTitle.setText(titleRes);
        if (models != null && models.size() > 0) {
            HairInfoModel hairInfoModel = models.get(0).getHairinfo();
            // When the first item has no hair info, the year, day and title are left as they were;
            // the pager is still built below.
            if (hairInfoModel != null) {
                mTvYear.setText(DateHelper.getYear(hairInfoModel.getCdate()));
                mTvDay.setText(DateHelper.getDay(hairInfoModel.getCdate()));
                mTvContent.setText(models.get(0).getTitle());
                if (isShowUserInfo) {
                    mUserInfo.setUserInfo(models.get(0).getUserinfo());
                    mInteraction.setVisibility(VISIBLE);
                    // The first page gets the same fixed setData arguments that onPageSelected
                    // uses, so the panel matches from first display through later swipes.
                    mInteraction.setData(models.get(0).getHairinfo(), 2,
                            true, false);
                } else {
                    // With isShowUserInfo false, both the user info and the interaction panel are
                    // hidden; the listener below then skips updating them.
                    mUserInfo.setVisibility(GONE);
                    mInteraction.setVisibility(GONE);
                }
            }

            // The list is handed to the adapter and also captured by the listener, so positions
            // from the pager index the same items.
            mCardAdapter = new CardPagerAdapter(getContext(), models);
            mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
            mViewPager.setAdapter(mCardAdapter);
            mViewPager.setPageTransformer(false, mCardShadowTransformer);
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // When the selected item has no hair info, only the title changes. For
                    // example, moving to a page whose hair info is null keeps the previous page's
                    // year and day next to the new title.
                    HairInfoModel selectedHairInfo = models.get(position).getHairinfo();
                    if (selectedHairInfo != null) {
                        mTvYear.setText(DateHelper.getYear(selectedHairInfo.getCdate()));
                        mTvDay.setText(DateHelper.getDay(selectedHairInfo.getCdate()));
                    }
                    mTvContent.setText(models.get(position).getTitle());
                    // User info and interaction are refreshed only when they were shown at bind
                    // time.
                    if (isShowUserInfo) {
                        mUserInfo.setUserInfo(models.get(position).getUserinfo());
                        mInteraction.setData(models.get(position).getHairinfo(),
                                2, true, false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Fills the header from the first production, using its ctime for the date and its name for
     * the text.
     */
    public void setProdectionData(int titleRes, final List<ProductionModel> models) {
        mTvTitle.setVisibility(VISIBLE);
        mTvTitle.setText(titleRes);
        if (models != null && models.size() > 0) {
            ProductionModel productionModel = models.get(0);
            // A null first element leaves the header texts unchanged, while the rest of the setup
            // still runs.
            if (productionModel != null) {
                mTvYear.setText(DateHelper.getYear(productionModel.getCtime()));
                mTvDay.setText(DateHelper.getDay(productionModel.getCtime()));
                mTvContent.setText(productionModel.getName());
            }
            // Production lists never show user info or the interaction panel.
            mUserInfo.setVisibility(GONE);
            mInteraction.setVisibility(GONE);
            // The pager gets the adapter held in mCardAdapter from an earlier bindData call; the
            // models list passed here feeds only the header above.
            mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
            mViewPager.setAdapter(mCardAdapter);
            mViewPager.setPageTransformer(false, mCardShadowTransformer);
            mViewPager.setOffscreenPageLimit(3);
            // Every callback is empty, so swiping leaves the header on the first production's
            // values.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
