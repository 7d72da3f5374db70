/*
 * Hosts a two-page pager, a camera fragment and a discover page, switched only through two bottom
 * tabs. On startup it also checks for updates, refreshes the splash image cache, refreshes the
 * user profile or binds a device alias, and records launch statistics. EventBus events drive the
 * rest: they slide the bottom bar in and out, open a lock dialog, forward statistics, and start a
 * hair unlock. That unlock runs from the dialog through sharing and the share callback to a server
 * request. The subscription made in onBindView is removed in onDestroy.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.pager.MainPagerAdapter;
import com.evvemex.visualglow.app.ApplicationLoader;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.bean.DataBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.SplashImageBean;
import com.evvemex.visualglow.bean.UShowBean;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.callable.IPlatformOperateCallback;
import com.evvemex.visualglow.db.UserDao;
import com.evvemex.visualglow.delegates.DiscoverDelegate;
import com.evvemex.visualglow.dialog.LockDialog;
import com.evvemex.visualglow.event.StatisticsEvent;
import com.evvemex.visualglow.events.EnterEvent;
import com.evvemex.visualglow.events.ExitEvent;
import com.evvemex.visualglow.events.LockEvent;
import com.evvemex.visualglow.events.UnLockEvent;
import com.evvemex.visualglow.events.VolumeDownEvent;
import com.evvemex.visualglow.fragment.MainCameraFragment;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.StatisticsManager;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.model.statistic.StatisticManager;
import com.evvemex.visualglow.platform.PlatformManager;
import com.evvemex.visualglow.platform.WbPlatform;
import com.evvemex.visualglow.presenter.ShareListener;
import com.evvemex.visualglow.utils.ACache;
import com.evvemex.visualglow.utils.ActivityUtils;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.DeviceUuidFactory;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zeus.core.logger.Logger;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.AlphaRelativeLayout;
import com.zeus.core.ui.widget.FixedViewPager;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements ShareListener, IPlatformOperateCallback.IShareCallback {

    @Bind(R.id.fvp_viewpager)
    protected FixedViewPager viewPager;
    @Bind(R.id.arl_hair)
    protected AlphaRelativeLayout mArlHair;
    @Bind(R.id.arl_discover)
    protected AlphaRelativeLayout mArlDiscover;
    @Bind(R.id.iv_hair)
    protected ImageView mIvHair;
    @Bind(R.id.iv_discover)
    protected ImageView mIvDiscover;
    @Bind(R.id.ll_bottom)
    protected LinearLayout mLlBottomBar;

    private MainPagerAdapter mainPagerAdapter;

    /**
     * Time in ms of the last back press that showed the exit toast; 0 makes the first press always
     * fall outside WAIT_TIME.
     */
    private long TOUCH_TIME = 0;
    private static final long WAIT_TIME = 2000;
    /**
     * Pager pages in order: index 0 is MainCameraFragment and index 1 is DiscoverDelegate,
     * matching the values mCurrentIndex takes.
     */
    private Class<Fragment>[] fragments = new Class[]{MainCameraFragment.class, DiscoverDelegate.class};//配置需要绑定的Fragment
    /**
     * Created on the first LockEvent and reused for later ones.
     */
    private LockDialog lockDialog;
    private int mCurrentIndex = 0;
    private StatisticManager mStatisticManager;
    /**
     * Hair taken from the latest LockEvent; unlockHair sends its id once sharing succeeds.
     */
    private HairInfoBean hairInfoBean;
    private PlatformManager mPlatformManager;

    @Override
    public Object getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void onBeforeSetContentView(Bundle savedInstanceState) {
        super.onBeforeSetContentView(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mainPagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager(), fragments);
        // Scrolling is turned off on the pager; mCurrentIndex and the tab icons change only in
        // onEffectiveClick.
        viewPager.setCanScrollble(false);
        viewPager.setAdapter(mainPagerAdapter);
        mPlatformManager = PlatformManager.getInstance(context);
        mArlHair.setOnClickListener(this);
        mArlDiscover.setOnClickListener(this);

        // Directory creation runs on the executor so that file system work stays off the main
        // thread.
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                BaseConstants.mkDirIfNotExist(context);
            }
        });

        // The main-boot flag set here is cleared again in onDestroy.
        ApplicationLoader.setIsMainBoot(true);
        ActivityUtils.checkUpdate(this, false);//检查升级
        loadSplashImage();//加载启动图片
        updateUserInfo();
        StatisticsManager.launchApp(getApplication());
        //新的UV/PV统计
        StatisticsManager.newUVAndPV(context, "0", -1);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.arl_hair://发型库
                if (mCurrentIndex != 0) {
                    mCurrentIndex = 0;
                    viewPager.setCurrentItem(mCurrentIndex, true);
                    mIvHair.setImageResource(R.drawable.icon_bottom_home_selected);
                    mIvDiscover.setImageResource(R.drawable.icon_bottom_other_rest);
                }
                break;


            case R.id.arl_discover://发现
                if (mCurrentIndex != 1) {
                    mCurrentIndex = 1;
                    viewPager.setCurrentItem(mCurrentIndex, true);
                    mIvHair.setImageResource(R.drawable.icon_bottom_home_rest);
                    mIvDiscover.setImageResource(R.drawable.icon_bottom_other_selected);
                }
                break;
        }
    }

    @Override
    public void onShare(UShowBean shareInfo, String url) {
        mPlatformManager.shareAPP(this, this);
    }

    @Override
    public void onShare(int source, boolean shareResult) {
        if (shareResult) {
            unlockHair();
        } else {
            toast("解锁失败！");
        }
    }


    /**
     * Posts the user id (only when a user is stored), the device uuid and the id of hairInfoBean
     * to the unlock endpoint. Only a status of 1 counts as unlocked. That case posts an
     * UnLockEvent carrying the same bean so other pages can update.
     */
    private void unlockHair() {
        RequestParams requestParams = new RequestParams();
        UserDao userDao = UserManager.getUserInfo();
        if (userDao != null) {
            requestParams.put("userid", userDao.getUserId());
        }
        requestParams.put("device_no", DeviceUuidFactory.getInstance().getUuid(context));
        requestParams.put("hair_id", hairInfoBean.getId());
        HttpClient.getCurrent().postData(getApplication(), "/pay/hairUnlock", requestParams, false, new HttpListener() {
            @Override
            public void onSuccess(Object response) {
                DataBean dataBean = (DataBean) response;
                if (dataBean.getStatus() == 1) {//解锁成功，需要通知其他页面解锁
                    EventBus.getDefault().post(new UnLockEvent(hairInfoBean));
                    toast("解锁发型成功！");
                } else {
                    toast("解锁发型失败！");
                }
            }
        });
    }


    //获取图片URL
    private void loadSplashImage() {
        // The anonymous TypeToken subclass keeps the generic type DataResultBean<SplashImageBean>
        // so the response can be parsed into it.
        Type type = new TypeToken<DataResultBean<SplashImageBean>>() {
        }.getType();
        HttpClient.getCurrent().postData(getApplication(), "/product/ShowWelcome", null, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object response) {
                DataResultBean<SplashImageBean> dataResultModel = (DataResultBean<SplashImageBean>) response;
                // The URL is passed on only when both the data and its android entry are present;
                // otherwise the cached splash stays as it is.
                if (dataResultModel.getData() != null && dataResultModel.getData().getAndroid() != null) {
                    loadSplashImage(dataResultModel.getData().getAndroid().getUrl());
                }
            }
        });
    }

    //获取图片后判断是否需要加载图片到缓存
    private void loadSplashImage(final String imageUrl) {
        // The download runs only when the URL is non-empty and no bitmap is cached under it. A
        // repeated URL therefore costs no second request.
        if (!TextUtils.isEmpty(imageUrl) && ACache.get(getApplication()).getAsBitmap(imageUrl) == null) {
            HttpClient.getCurrent().getAsyncHttpClient(getApplication()).get(imageUrl, new BinaryHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, final byte[] binaryData) {
                    //下载图片成功,将URL存在配置里面
                    UserManager.saveSplashImageUrl(getApplication(), imageUrl);
                    // The URL is saved before the bytes are cached, and the cache write runs
                    // asynchronously in saveSplashBitmap.
                    saveSplashBitmap(imageUrl, binaryData);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                }
            });
        }
    }

    private void saveSplashBitmap(final String imageUrl, final byte[] bytes) {
        // The bytes are stored under the image URL as the cache key, the same key loadSplashImage
        // checks, on the executor rather than the calling thread.
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                ACache.get(getApplication()).put(imageUrl, bytes);
            }
        });
    }


    private void updateUserInfo() {
        // With a token, the profile is fetched. An error of -1 logs the user out. Otherwise a
        // non-null profile is saved and its id becomes the alias. Without a token, the device uuid
        // becomes the alias.
        if (!TextUtils.isEmpty(UserManager.getToken())) {
            Type type = new TypeToken<DataResultBean<UserBean>>() {
            }.getType();
            RequestParams requestParams = new RequestParams();
            HttpClient.getCurrent().postData(this, "/product/userinfo", requestParams, type, false, new HttpListener() {
                @Override
                public void onSuccess(Object response) {
                    DataResultBean<UserBean> resultModel = (DataResultBean<UserBean>) response;
                    if (resultModel.getError() == -1) {//token失效了，需要重新登录
                        UserManager.logout(MainActivity.this);
                    } else {
                        UserBean model = resultModel.getData();
                        if (model != null) {
                            UserManager.updataUserInfo(MainActivity.this, model);
                            AppUtil.bindJPushTagAlias(MainActivity.this, model.getId());
                        }
                    }

                }
            });
        } else {
            String alias = DeviceUuidFactory.getInstance().getUuid(getApplication());
            // Dashes are removed from the uuid, so "a1b2-c3d4" becomes the alias "a1b2c3d4".
            alias = alias.replace("-", "");
            AppUtil.bindJPushTagAlias(getApplication(), alias);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(final ExitEvent event) {//向下
        if (mLlBottomBar.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.popwindow_bottom_slide_out);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLlBottomBar.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLlBottomBar.startAnimation(anim);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(final EnterEvent event) {//返回
        // Visibility is set before the animation starts because a GONE view does not draw, and the
        // slide-in would not show.
        if (mLlBottomBar.getVisibility() == View.GONE) {
            mLlBottomBar.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.popwindow_bottom_slide_in);
            mLlBottomBar.startAnimation(anim);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(LockEvent event) {
        //弹出解锁按钮，等待点击解锁
        hairInfoBean = event.getHairInfoBean();
        if (lockDialog == null) {
            lockDialog = new LockDialog(this);
            lockDialog.setShareListener(this);
        }
        lockDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(StatisticsEvent event) {
        StatisticsManager.recUVAndPV(getApplication(), event.getId(), event.getType());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ApplicationLoader.setIsMainBoot(false);
    }

    @Override
    public void onBackPressed() {
        if (mLlBottomBar.getVisibility() == View.GONE && mCurrentIndex == 1) {//如果是发现界面，返回时需要将底部bar显示出来
            mLlBottomBar.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.popwindow_bottom_slide_in);
            mLlBottomBar.startAnimation(anim);
        } else {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - TOUCH_TIME) < WAIT_TIME) {
                finish();
            } else {
                TOUCH_TIME = currentTime;
                toast(R.string.zeus_click_agin_exit_app);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            EventBus.getDefault().post(new VolumeDownEvent());
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A WbPlatform result goes to its SSO handler. Any other platform's result is passed on to
        // PlatformManager.
        if (mPlatformManager.getmPlatform() instanceof WbPlatform) {
            WbPlatform.getInstance(context).getmSsoHandler().authorizeCallBack(requestCode, resultCode, data);
        } else {
            mPlatformManager.onActivityResult(requestCode, resultCode, data);
        }
        Logger.log("resultCode=" + resultCode);
    }

}
