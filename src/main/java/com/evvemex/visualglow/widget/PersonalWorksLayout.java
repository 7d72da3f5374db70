/*
 * Shows a person's hair works as a swipeable card pager, with the date and name of the current
 * card shown above it. When there are no works it shows an empty-state panel instead. The
 * constructor inflates widget_personal_works into this view and binds the child views. bindData
 * then picks one of three states: hidden for a null model, the pager whose listener keeps the
 * year, day and name texts in step with the selected card, or the empty panel, whose texts and add
 * button depend on isMySelf. Tapping the add button opens ApplyFeatureActivity through onClick.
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
import com.evvemex.visualglow.activity.ApplyFeatureActivity;
import com.evvemex.visualglow.adapter2.PersonalWorksAdapter;
import com.evvemex.visualglow.adapter2.ShadowTransformer;
import com.evvemex.visualglow.model.HairInfoModel;
import com.evvemex.visualglow.model.PersonHomeModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.DateHelper;

import java.util.List;

public class PersonalWorksLayout extends FrameLayout implements View.OnClickListener {

    @Bind(R.id.viewPager)
    protected ViewPager mViewPager;
    @Bind(R.id.tv_title)
    protected TextView mTvTitle;
    @Bind(R.id.tv_year)
    protected TextView mTvYear;
    @Bind(R.id.tv_day)
    protected TextView mTvDay;
    @Bind(R.id.tv_content)
    protected TextView mTvContent;
    @Bind(R.id.ll_have_works)
    protected LinearLayout mLlHaveWorks;
    @Bind(R.id.ll_no_works)
    protected LinearLayout mLlNoWorks;
    @Bind(R.id.tv_others_no_works)
    protected TextView mTvOthersNoWorks;
    @Bind(R.id.tv_mine_on_works)
    protected TextView mTvMineNoWorks;
    @Bind(R.id.tv_add_works)
    protected TextView mTvAddWorks;

    /**
     * The adapter and the shadow transformer are rebuilt on every bindData call that has works.
     */
    private PersonalWorksAdapter personalWorksAdapter;
    private ShadowTransformer mCardShadowTransformer;
    /**
     * Kept so that the next bindData can remove this listener before adding a new one. Without
     * that, listeners holding an older list would also fire on each page change.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * The shorter constructors chain to the three-argument one, so inflation and binding happen
     * there whichever constructor is used.
     */
    public PersonalWorksLayout(@NonNull Context context) {
        this(context, null);
    }

    public PersonalWorksLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalWorksLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the parent attaches the inflated views under this layout, which is where
        // ButterKnife.bind looks them up.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_personal_works, this);
        ButterKnife.bind(this, rootView);
    }

    public void bindData(PersonHomeModel personHomeModel, boolean isMySelf) {
        if (personHomeModel != null) {
            // Restores visibility after an earlier call with a null model hid the whole view.
            setVisibility(VISIBLE);
            mLlHaveWorks.setVisibility(VISIBLE);
            mLlNoWorks.setVisibility(GONE);
            final List<HairInfoModel> hairInfoModels = personHomeModel.getHair();
            // A null list and an empty list both take the empty-state branch below.
            if (hairInfoModels != null && hairInfoModels.size() > 0) {
                mLlHaveWorks.setVisibility(VISIBLE);
                mLlNoWorks.setVisibility(GONE);
                // The listener is added only after the adapter is set, so the header for card 0 is
                // filled here rather than by onPageSelected.
                mTvYear.setText(DateHelper.getYear(hairInfoModels.get(0).getCdate()));
                mTvDay.setText(DateHelper.getDay(hairInfoModels.get(0).getCdate()));
                mTvContent.setText(hairInfoModels.get(0).getName());
                personalWorksAdapter = new PersonalWorksAdapter(getContext(),
                        hairInfoModels, personHomeModel.getUserinfo());
                mCardShadowTransformer = new ShadowTransformer(mViewPager, personalWorksAdapter);
                mViewPager.setAdapter(personalWorksAdapter);
                mViewPager.setPageTransformer(false, mCardShadowTransformer);
                // Keeps three pages on each side of the current card alive, so nearby cards are
                // not rebuilt while swiping.
                mViewPager.setOffscreenPageLimit(3);
                if (mPageChangeListener != null) {
                    mViewPager.removeOnPageChangeListener(mPageChangeListener);
                }
                // The listener captures the final list, and position indexes the same list that
                // was handed to the adapter. For example, swiping to the third card shows
                // hairInfoModels.get(2)'s date and name.
                mPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        mTvYear.setText(DateHelper.getYear(hairInfoModels.get(position).getCdate()));
                        mTvDay.setText(DateHelper.getDay(hairInfoModels.get(position).getCdate()));
                        mTvContent.setText(hairInfoModels.get(position).getName());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                mViewPager.addOnPageChangeListener(mPageChangeListener);
            } else {
                mLlHaveWorks.setVisibility(GONE);
                mLlNoWorks.setVisibility(VISIBLE);
                // The own-profile case shows the "mine" message and the add button; anyone else's
                // profile shows only the "others" message.
                if (isMySelf) {
                    mTvOthersNoWorks.setVisibility(GONE);
                    mTvMineNoWorks.setVisibility(VISIBLE);
                    mTvAddWorks.setVisibility(VISIBLE);
                    // The click listener is attached only in this branch; for other users the
                    // button is hidden instead.
                    mTvAddWorks.setOnClickListener(this);
                } else {
                    mTvOthersNoWorks.setVisibility(VISIBLE);
                    mTvMineNoWorks.setVisibility(GONE);
                    mTvAddWorks.setVisibility(GONE);
                }
            }
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add-works id is handled; a click from any other view falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_add_works:
                AppUtil.launchActivity(getContext(), ApplyFeatureActivity.class);
                break;
        }
    }
}
