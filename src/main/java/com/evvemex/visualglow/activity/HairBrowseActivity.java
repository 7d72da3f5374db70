/*
 * Full-screen pager over a list of hair images passed in the launch extras, with a title that
 * shows the current 1-based position out of the total. The pager starts at the given index and
 * keeps curPosition and the title in step as pages change. The try button forwards the same
 * HairInfoBean to CameraActivity and posts a wear statistic.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.pager.HairPageAdapter;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.loopj.android.http.RequestParams;
import com.zeus.core.Image.ImageAttr;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.AlphaFrameLayout;

import java.util.List;

public class HairBrowseActivity extends BaseActivity {
	/**
	 * Extra key for the serializable list of ImageAttr that fills the pager.
	 */
	public static final String IMAGE_ATTR = "image_attr";
	public static final String CUR_POSITION = "cur_position";
	@Bind(R.id.tbw_titlebar)
	protected TitleBarWidget mTbwTitleBar;
	@Bind(R.id.rootView)
	protected RelativeLayout rootView;
	@Bind(R.id.viewPager)
	protected ViewPager viewPager;
	@Bind(R.id.afl_try)
	protected AlphaFrameLayout mTry;
	private HairPageAdapter mAdapter;
	private List<ImageAttr> imageAttrs;
	private HairInfoBean hairInfoBean;
	private int curPosition;

	@Override
	public Object getLayout() {
		return R.layout.activity_hair_browse;
	}

	@Override
	public void onBindView(Bundle savedInstanceState) {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			imageAttrs = (List<ImageAttr>) bundle.getSerializable(IMAGE_ATTR);
			// A missing index defaults to the first page.
			curPosition = bundle.getInt(CUR_POSITION, 0);
			hairInfoBean= (HairInfoBean) bundle.getSerializable("data");
		}
		// The title gets the position plus one and the list size; for example, index 2 of 5 images
		// formats as 3 and 5.
		mTbwTitleBar.setTitle(String.format(getString(R.string.image_index),curPosition+1,imageAttrs.size())).hideBottomLine();
		mAdapter = new HairPageAdapter(this, imageAttrs);
		viewPager.setAdapter(mAdapter);
		viewPager.setCurrentItem(curPosition);
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Stored so that the title and curPosition follow the page the user swiped to.
				HairBrowseActivity.this.curPosition = position;
				mTbwTitleBar.setTitle(String.format(getString(R.string.image_index), curPosition + 1, imageAttrs.size()));
			}
		});
		mTry.setOnClickListener(this);
		
	}

	@Override
	public void onLoadData() {

	}

	@Override
	public void onEffectiveClick(View v) {
		switch (v.getId()){
			case R.id.afl_try:
				Bundle bundle=new Bundle();
				bundle.putSerializable("data", hairInfoBean);
				AppUtil.launchActivity(this, CameraActivity.class,bundle);
				tryStatistics(hairInfoBean.getId(),1);
				break;
			default:
				break;
		}
	}

	/**
	 * Posts the id and type 1 to the wear endpoint and ignores the response; unlike the glow
	 * screen's counters, it has no empty-id check.
	 */
	private void tryStatistics(String productID,int type) {
		RequestParams params = new RequestParams();
		params.put("id",productID);
		params.put("2d_3d",type);
		HttpClient.getCurrent().postData(context, "/newApi/Wear", params, false, new HttpListener() {
			@Override
			public void onSuccess(Object data) {
			}
		});
	}
}
