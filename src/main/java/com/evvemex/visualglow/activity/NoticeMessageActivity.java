/*
 * Notice screen with two pages, activity info and system info, switched by a radio group in the
 * title. Opening it calls UserManager.clearJPush. It also records whether it was opened from a
 * push, so that the back button and system back both go through doFinish. doFinish launches
 * MainProxyActivity first when the screen came from a push and ApplicationLoader.isMainBoot() is
 * false.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.InfoPagerAdapter;
import com.evvemex.visualglow.app.ApplicationLoader;
import com.evvemex.visualglow.fragment.ActivityInfoFragment;
import com.evvemex.visualglow.fragment.SystemInfoFragment;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.FixedViewPager;

/**
 * 通告消息页面
 */
public class NoticeMessageActivity extends BaseActivity {
    @Bind(R.id.view_pager)
    protected FixedViewPager mViewPager;
    @Bind(R.id.rg_title)
    protected RadioGroup mRgTitle;
    @Bind(R.id.ib_back)
    protected ImageButton mIbBack;

    /**
     * fragments and ids are parallel arrays, so they must keep the same length and order.
     */
    private Class<? extends Fragment>[] fragments = new Class[]{ActivityInfoFragment.class, SystemInfoFragment.class};
    private int[] ids = new int[]{R.id.rb_comment, R.id.rb_system};
    /**
     * Set from the "is_from_jpush" extra. It is false when there are no extras or the key is
     * absent.
     */
    private boolean mIsJPush = false;

    @Override
    public Object getLayout() {
        return R.layout.activity_notice_message;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);

        // Runs each time the screen is bound, before the pages are set up.
        UserManager.clearJPush(context);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mIsJPush = bundle.getBoolean("is_from_jpush", false);
        }

        InfoPagerAdapter pagerAdapter = new InfoPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.bindData((Class<Fragment>[]) fragments, null);
        mViewPager.setAdapter(pagerAdapter);
        // The tab buttons in ids pick the page of the same index.
        mRgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < ids.length; i++) {
                    if (ids[i] == checkedId) {
                        // false switches pages without the scroll animation.
                        mViewPager.setCurrentItem(i, false);
                    }
                }
            }
        });

        // Clicks on the back button are handled in onEffectiveClick, which sends ib_back to
        // doFinish.
        mIbBack.setOnClickListener(this);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                doFinish();
                break;

            default:
                break;
        }
    }

    /**
     * Both the back button and the system back key end here, so the push rule applies to both.
     */
    private void doFinish() {
        //极光推送直接进入的，当前页面关闭时，跳转到首页
        if (mIsJPush && !ApplicationLoader.isMainBoot()) {
            AppUtil.launchActivityZoom(this, MainProxyActivity.class);
        }
        AppUtil.finishActivity(this);
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }
}
