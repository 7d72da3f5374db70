/*
 * An activity that shows a swipeable set of guide images with page-indicator dots and a close
 * button. initVars reads the guide_sign extra to pick one of two image sets and builds one
 * ImageView per image. onCreateFinish then hands those views to a pager adapter and updates the
 * dots whenever a page is selected. The close button finishes the activity.
 */
package com.evvemex.visualglow.ui.dialog;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.annotation.OnClick;
import com.evvemex.visualglow.base.BaseActivity;
import com.evvemex.visualglow.ui.WrapViewPager;

/**
 * 新手引导的dialog
 */
@InjectRes(R.layout.activity_dialog_fresh_guide)
public class FreshGuideDialogActivity extends BaseActivity {

    private WrapViewPager vp;
    private ImageButton ib_dot_1, ib_dot_2, ib_dot_3,ib_dot_4,ib_dot_5;
    @OnClick
    private ImageButton ib_close;

    /**
     * The adapter shares this array, so each page is one of these prebuilt views, reused rather
     * than created again.
     */
    private ImageView[] imageViews;
    private int[] freshguideImageRes = { R.drawable.icon_guide_1,
            R.drawable.icon_guide_2, R.drawable.icon_guide_3,R.drawable.icon_guide_4};
    private int[] guideImageRes = { R.drawable.drawable_guide_1,
        R.drawable.drawable_guide_2, R.drawable.drawable_guide_3,R.drawable.drawable_guide_4,R.drawable.drawable_guide_5};
    private int mPosition;
    /**
     * The value 48 selects the four-image set, and any other value selects the five-image set.
     */
    private int mGuideIndex = 48;

    @Override
    protected void initVars() {
        super.initVars();
        // A missing extra falls back to 48, which selects the four-image set.
        mGuideIndex = getIntent().getIntExtra("guide_sign", 48);
        // The array length follows the chosen set, 4 for 48 and 5 otherwise, and it also becomes
        // the pager's page count.
        imageViews = new ImageView[mGuideIndex == 48 ? freshguideImageRes.length : guideImageRes.length];
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i] = new ImageView(mAppContext);
            imageViews[i].setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageViews[i].setImageResource(mGuideIndex == 48 ? freshguideImageRes[i] : guideImageRes[i]);
        }
    }

    @Override
    protected void onCreateFinish() {

        // Only 64 makes the fifth dot visible. Other values except 48 still give five pages, while
        // the fifth dot keeps the visibility the layout gave it.
        if(mGuideIndex == 64){
            ib_dot_5.setVisibility(View.VISIBLE);
        }
        vp.setAdapter(new GuideViewAdapter(imageViews));

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                updateDot(mPosition);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    /**
     * Every dot is reset to gray, then the selected page's dot turns white, so position 2 lights
     * ib_dot_3. Positions above 4 leave all dots gray.
     */
    private void updateDot(int position) {
        ib_dot_1.setBackgroundResource(R.drawable.icon_dot_gray);
        ib_dot_2.setBackgroundResource(R.drawable.icon_dot_gray);
        ib_dot_3.setBackgroundResource(R.drawable.icon_dot_gray);
        ib_dot_4.setBackgroundResource(R.drawable.icon_dot_gray);
        ib_dot_5.setBackgroundResource(R.drawable.icon_dot_gray);
        switch (position) {
        case 0:
            ib_dot_1.setBackgroundResource(R.drawable.icon_dot_white);
            break;
        case 1:
            ib_dot_2.setBackgroundResource(R.drawable.icon_dot_white);
            break;
        case 2:
            ib_dot_3.setBackgroundResource(R.drawable.icon_dot_white);
            break;
        case 3:
            ib_dot_4.setBackgroundResource(R.drawable.icon_dot_white);
            break;
        case 4:
            ib_dot_5.setBackgroundResource(R.drawable.icon_dot_white);
            break;
        default:
            break;
        }
    }

    /**
     * instantiateItem returns the page view itself as the page key, which is why isViewFromObject
     * compares by identity.
     */
    class GuideViewAdapter extends PagerAdapter {

        private ImageView[] imageViews;

        public GuideViewAdapter(ImageView[] imageViews) {
            this.imageViews = imageViews;
        }

        @Override
        public int getCount() {
            return imageViews.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view when its page is destroyed lets it be added again when the page
            // returns, since a view can have only one parent.
            container.removeView(imageViews[position]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageViews[position]);
            return imageViews[position];
        }
    }

    @Override
    public void singleClick(View view) {
        switch (view.getId()) {
        // Closing finishes the activity from any page.
        case R.id.ib_close:
            finish();
            break;
        default:
            break;
        }
    }
}
