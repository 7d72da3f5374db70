/*
 * Shows a paged gallery of drawables with a scaling page transform, an "n / total" counter and a
 * background tinted from an image's palette. onAfterSetContentView configures the pager, the
 * adapter, touch forwarding and the page listener. onLoadData then fills list with six copies of
 * bg_glow and gives them to the adapter. The page listener reads list, so a page change before
 * onLoadData has run would find it unset.
 */
package com.evvemex.visualglow.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.Palette;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.GalleryPagerAdapter;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.widget.GalleryViewPager;
import com.evvemex.visualglow.widget.ScalePageTransformer;

import java.util.ArrayList;
import java.util.List;

public class FeatureDetailActivity extends BaseActivity {

	@Bind(R.id.viewPager)
	protected GalleryViewPager mViewPager;

	@Bind(R.id.ll_root)
	protected LinearLayout mLlRoot;
	
	@Bind(R.id.tv_titile)
	protected TextView mTvTitle;

	@Bind(R.id.ll_bg)
	protected LinearLayout mLlBg;
	
	private GalleryPagerAdapter mPagerAdapter;

	private List<Integer> list;

	@Override
	public int getLayoutId() {
		return R.layout.activity_feature_detail;
	}

	@Override
	public void onAfterSetContentView(Bundle savedInstanceState) {
		mViewPager.setPageTransformer(true, new ScalePageTransformer());
		// Keeps up to three pages on each side of the current one alive, so the neighbouring
		// scaled pages stay built while visible.
		mViewPager.setOffscreenPageLimit(3);
		mPagerAdapter = new GalleryPagerAdapter(this);
		mViewPager.setAdapter(mPagerAdapter);
		
		// forward touches on the root so the pager can be swiped outside its bounds
		mLlRoot.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning the pager's result tells the root whether the touch was consumed.
				return mViewPager.dispatchTouchEvent(event);
			}
		});
		
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageSelected(int position) {
				// position is zero-based, so selecting the third of six pages shows "3 / 6".
				mTvTitle.setText((position + 1) + " / " + list.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {}
		});
		
		Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg_glow);
		// Palette.generate runs synchronously here on the main thread; getLightVibrantSwatch
		// returns null when the image has no light vibrant colour, so this line relies on bg_glow
		// having one.
		Palette p = Palette.generate(bm);
		mLlBg.setBackgroundColor(p.getLightVibrantSwatch().getRgb());
	}

	@Override
	public void onLoadData() {
		// Six entries, so the counter's total reads 6.
		list = new ArrayList<>();
		list.add(R.drawable.bg_glow);
		list.add(R.drawable.bg_glow);
		list.add(R.drawable.bg_glow);
		list.add(R.drawable.bg_glow);
		list.add(R.drawable.bg_glow);
		list.add(R.drawable.bg_glow);
		mPagerAdapter.addAll(list);
	}

	@Override
	public void onEffectiveClick(View view) {

	}
}
