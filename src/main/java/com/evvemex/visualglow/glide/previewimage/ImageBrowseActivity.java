/*
 * Full-screen image pager. onBindView reads the image list and the start page from the intent
 * extras, sets a pager adapter that creates one ImageView per page and loads it with Glide, and
 * keeps the "n/total" label in step through a page listener. Missing extras give an empty pager
 * with the label hidden. Each page view uses the activity as its click listener, and any click
 * ends the screen. finish is overridden so closing runs without a window animation.
 */
package com.evvemex.visualglow.glide.previewimage;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvemex.visualglow.R;
import com.zeus.core.Image.ImageAttr;
import com.zeus.core.manager.BaseActivity;

import java.util.List;

/**
 * 全屏看图：extras "image_attr"（List<ImageAttr>）与 "cur_position"（起始页）。
 * 左右滑动翻页，点图关闭。
 */
public class ImageBrowseActivity extends BaseActivity {

    private ViewPager mViewPager;
    private TextView mTvIndex;
    private List<ImageAttr> mImages;

    @Override
    public Object getLayout() {
        return R.layout.activity_image_browse;
    }

    @Override
    public void onBeforeSetContentView(Bundle savedInstanceState) {
        super.onBeforeSetContentView(savedInstanceState);
        // The flag is added before the content view is set, so the screen opens already in full
        // screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindView(Bundle savedInstanceState) {
        mViewPager = (ViewPager) findViewById(R.id.vp_image_browse);
        mTvIndex = (TextView) findViewById(R.id.tv_image_index);

        int position = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mImages = (List<ImageAttr>) bundle.getSerializable("image_attr");
            position = bundle.getInt("cur_position");
        }

        // The adapter must be set before setCurrentItem, or the requested page could not be
        // selected.
        mViewPager.setAdapter(new ImagePagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // A jump without scrolling. When the start page is already the current one, onPageSelected
        // does not fire, so the label is shown explicitly below.
        mViewPager.setCurrentItem(position, false);
        // getCurrentItem is used rather than position because ViewPager clamps an out-of-range
        // start page into the list.
        showIndex(mViewPager.getCurrentItem());
    }

    /** "2/5" for the second of five images; hidden for a single image. */
    private void showIndex(int position) {
        // With no list, count is 0 and the label stays hidden.
        int count = mImages == null ? 0 : mImages.size();
        mTvIndex.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        mTvIndex.setText(getString(R.string.image_browse_index, position + 1, count));
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        // The only views with this listener are the page images, so a tap on any image closes the
        // screen.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The callers open this screen without a window animation; close it the same way.
        overridePendingTransition(0, 0);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages == null ? 0 : mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own view, since instantiateItem returns the ImageView it
            // adds.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(ImageBrowseActivity.this);
            ImageAttr attr = mImages.get(position);
            // The original picture when there is one, otherwise the url the list showed.
            String url = TextUtils.isEmpty(attr.path) ? attr.url : attr.path;
            Glide.with(ImageBrowseActivity.this).load(url).into(imageView);
            // Each page fills the pager, and FIT_CENTER letterboxes the image inside it.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }
}
