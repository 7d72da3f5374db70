/*
 * Shows a paged row of daily hair cards above a header with year, day, text, author info and an
 * interaction bar, and the header follows the selected card. bindData fills the header from the
 * first model, builds a new adapter and shadow transformer for the pager, and puts in a page
 * listener that refills the header on each selection. A null or empty list hides the whole layout.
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
import com.evvemex.visualglow.utils.DateHelper;

import java.util.List;

public class MostBeautyHairLayout extends FrameLayout {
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
     * Rebuilt on every bindData call. mPageChangeListener is kept so the previous listener can be
     * removed before a new one is added.
     */
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public MostBeautyHairLayout(@NonNull Context context) {
        this(context, null);
    }

    public MostBeautyHairLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MostBeautyHairLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_most_beauty_hair, this);
        ButterKnife.bind(this, view);

    }

    /**
     * The layout and its production row are made visible first; the else branch hides everything
     * again when there is nothing to show.
     */
    public void bindData(final List<DailyMainModel> models) {
        setVisibility(VISIBLE);
        mLlProdution.setVisibility(VISIBLE);
        if (models != null && models.size() > 0) {
            HairInfoModel hairInfoModel = models.get(0).getHairinfo();
            // If the first model has no hairinfo, the header keeps what it showed before, but the
            // pager is still built.
            if (hairInfoModel != null) {
                mTvYear.setText(DateHelper.getYear(hairInfoModel.getCdate()));
                mTvDay.setText(DateHelper.getDay(hairInfoModel.getCdate()));
                mTvContent.setText(models.get(0).getTitle());
                mUserInfo.setUserInfo(models.get(0).getUserinfo());
                mInteraction.setVisibility(VISIBLE);
                // Type 2 with commenting allowed and delete hidden makes a comment tap open the
                // work comment screen.
                mInteraction.setData(models.get(0).getHairinfo(), 2, true, false);

            }
            mCardAdapter = new CardPagerAdapter(getContext(), models);
            mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
            mViewPager.setAdapter(mCardAdapter);
            mViewPager.setPageTransformer(false, mCardShadowTransformer);
            // Keeps up to three pages on each side of the current one alive, so nearby cards
            // aren't rebuilt while swiping.
            mViewPager.setOffscreenPageLimit(3);
            // Removing the old listener stops repeated bindData calls from stacking up listeners
            // that each hold an older list.
            if (mPageChangeListener != null) {
                mViewPager.removeOnPageChangeListener(mPageChangeListener);
            }
            mPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Cards without hairinfo are skipped, so the header keeps the last card that
                    // had one. The listener reads the list passed to this bindData call, so that
                    // list must keep its size and order while the pager shows it.
                    if (models.get(position).getHairinfo() == null) {
                        return;
                    }
                    mTvYear.setText(DateHelper.getYear(models.get(position).getHairinfo().getCdate()));
                    mTvDay.setText(DateHelper.getDay(models.get(position).getHairinfo().getCdate()));
                    mTvContent.setText(models.get(position).getTitle());
                    mUserInfo.setUserInfo(models.get(position).getUserinfo());
                    mInteraction.setData(models.get(position).getHairinfo(), 2, true, false);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            mViewPager.addOnPageChangeListener(mPageChangeListener);
        } else {
            setVisibility(GONE);
        }

    }
}
