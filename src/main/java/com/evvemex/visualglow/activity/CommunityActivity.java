/*
 * Hosts the community screen. Its layout holds a pager and a title radio group, which ButterKnife
 * binds into the two fields before onAfterSetContentView runs. That method then hands both to a
 * CommunityPagerAdapter together with the fragment manager.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.CommunityPagerAdapter;
import com.evvemex.visualglow.manager.BaseActivity;
import com.zeus.core.ui.widget.FixedViewPager;

public class CommunityActivity extends BaseActivity {
	@Bind(R.id.view_pager)
	protected FixedViewPager mViewPager;

	@Bind(R.id.rg_title)
	protected RadioGroup mRgTitle;

	@Override
	public int getLayoutId() {
		return R.layout.activity_community;
	}

	@Override
	public void onAfterSetContentView(Bundle savedInstanceState) {
		// The adapter is not kept in a field; this constructor call is the only place it receives
		// the bound pager, the title group and the fragment manager.
		new CommunityPagerAdapter(this, getSupportFragmentManager(), mViewPager, mRgTitle);
	}

	@Override
	public void onLoadData() {

	}

	@Override
	public void onEffectiveClick(View view) {

	}
}
