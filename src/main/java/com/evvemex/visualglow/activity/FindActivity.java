/*
 * Hosts a three-page pager, with two RecommendFragment pages and a FindFragment page titled by
 * titleRes, and header buttons that open user, message, apply and camera flows.
 * onAfterSetContentView reads the launch extras, registers with EventBus, wires the clicks, builds
 * the adapter, links both tab indicators to the pager, opens page 1 and posts a delayed guide
 * message. The red point follows new push state: onResume sets it from UserManager, and a
 * JPushEvent shows it. Leaving through the camera button or back both go through doFinish.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.CommunityPagerAdapter;
import com.evvemex.visualglow.app.ApplicationLoader;
import com.evvemex.visualglow.db.UserDao;
import com.evvemex.visualglow.event.JPushEvent;
import com.evvemex.visualglow.fragment.FindFragment;
import com.evvemex.visualglow.fragment.RecommendFragment;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.manager.ConfigurationManager;
import com.evvemex.visualglow.manager.StatisticsManager;
import com.evvemex.visualglow.manager.UserManager;
import com.zeus.core.ui.widget.FixedViewPager;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.GuideUtils;
import com.zeus.core.ui.alpha.ImageButton;
import com.evvemex.visualglow.widget.TabIndicatorLayout;
import com.zeus.core.ui.widget.TabIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindActivity extends BaseActivity {
    @Bind(R.id.view_pager)
    protected FixedViewPager mViewPager;
    @Bind(R.id.red_point)
    protected View mRedPoint;
    @Bind(R.id.ib_go_camera)
    protected ImageButton mGoCamera;
    @Bind(R.id.iv_apply)
    protected ImageView mIvApply;
    @Bind(R.id.iv_user_info)
    protected ImageView mIvUserInfo;
    @Bind(R.id.fl_info)
    protected FrameLayout mFlInfo;
    @Bind(R.id.tab_indicator)
    protected TabIndicatorLayout mTabInducator;
    @Bind(R.id.tab_indicator1)
    protected TabIndicator tabIndicator;

    private CommunityPagerAdapter communityPagerAdapter;

    /**
     * Page classes in pager order; index i pairs with titleRes[i], so both arrays must keep the
     * same length. Indexes 0 and 1 use the same fragment class.
     */
    private Class<Fragment>[] fragments = new Class[]{RecommendFragment.class, RecommendFragment.class, FindFragment.class};

    private int[] titleRes = {R.string.tilte_feature, R.string.tilte_find_show_style, R.string.tilte_find};

    /**
     * Set from the is_from_jpush extra; doFinish reads it to decide whether MainActivity has to be
     * opened on exit.
     */
    private boolean mIsJPush = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras, mIsJPush keeps its false default.
        if (bundle != null) {
            mIsJPush = bundle.getBoolean("is_from_jpush", false);
        }
        // Pairs with the unregister in onDestroy; onMainThreadEvent receives events only between
        // the two calls.
        EventBus.getDefault().register(this);

        // The activity itself is the listener for these four views, and onEffectiveClick switches
        // on exactly these ids.
        mIvUserInfo.setOnClickListener(this);
        mGoCamera.setOnClickListener(this);
        mFlInfo.setOnClickListener(this);
        mIvApply.setOnClickListener(this);

        mViewPager.setCanScrollble(true);
        communityPagerAdapter = new CommunityPagerAdapter(this, getSupportFragmentManager(), fragments, titleRes);
        mViewPager.setAdapter(communityPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The apply button is shown only on page 0. Any other page hides it, marks the
                // find gif as shown and records a find-page UV/PV hit. For example, selecting page
                // 2 hides mIvApply and records UVPV_HOME_FIND.
                if (i == 0) {
                    mIvApply.setVisibility(View.VISIBLE);
                } else {
                    mIvApply.setVisibility(View.GONE);
                    ConfigurationManager.setFindGifShowed(FindActivity.this);
                    StatisticsManager.recUVAndPV(FindActivity.this, null, StatisticsManager.UVPV_HOME_FIND);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mTabInducator.setViewPager(mViewPager);
        // Opens on the middle tab, index 1, with a smooth scroll.
        mViewPager.setCurrentItem(1, true);
        StatisticsManager.recUVAndPV(context, null, StatisticsManager.UVPV_HOME);

        // The what value 0 is never inspected; any message reaching the handler shows the guide.
        handler.sendEmptyMessageDelayed(0,1000);

        tabIndicator.setupWithViewPager(mViewPager);

    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * UI thread. It ignores the message contents and shows the home guide anchored on the camera
     * and apply buttons.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GuideUtils.showGuideInHomeActivity(FindActivity.this, mGoCamera, mIvApply);
        }
    };

    @Override
    public void onLoadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so push state that changed while the screen was hidden is
        // shown; onMainThreadEvent covers pushes that arrive while it is visible.
        if (UserManager.isNewJPush(context)) {
            mRedPoint.setVisibility(View.VISIBLE);
        } else {
            mRedPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_info:
                if (UserManager.isLogin(context)) {
                    UserDao userDao = UserManager.getUserInfo(context);
                    // An isStylist value of 3 opens the shop page keyed by shop_id, and any other
                    // value opens the user page keyed by user_id. A user who is not logged in goes
                    // to MineActivity instead.
                    if (userDao.getIsStylist() == 3) {
                        AppUtil.launchActivity(this, ShopDetailActivity.class, "shop_id", userDao.getShopId());
                    } else {
                        AppUtil.launchActivity(this, UserInfoActivity.class, "user_id", userDao.getUserId());
                    }
                } else {
                    AppUtil.launchActivity(this, MineActivity.class);
                }
                break;
            case R.id.ib_go_camera:
                // The camera button leaves the same way the back key does.
                doFinish();

                break;
            case R.id.fl_info:
                AppUtil.launchActivityZoom(this, MessageCenterActivity.class);
                break;
            case R.id.iv_apply:
                // Applying requires a login; otherwise the login screen opens.
                if (UserManager.isLogin(context)) {
                    AppUtil.launchActivityZoom(this, ApplyFeatureActivity.class);
                } else {
                    AppUtil.launchActivity(this, LoginActivity.class);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops the pending guide message so handleMessage cannot reach the views after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    private void doFinish() {
        // Only when the screen came from a push and ApplicationLoader has no main activity does it
        // open MainActivity and then finish. For example, with mIsJPush true and getMainActivity()
        // null, MainActivity is opened first. In every other case only flipActivity(this) runs.
        if (mIsJPush && ApplicationLoader.getMainActivity() == null) {
            AppUtil.flipActivity(this, MainActivity.class);
            finish();
        } else {
            AppUtil.flipActivity(this);
        }
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    /**
     * Runs on the main thread, so the view can be touched directly. Any JPushEvent shows the red
     * point, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(JPushEvent event) {
        mRedPoint.setVisibility(View.VISIBLE);
    }

}
