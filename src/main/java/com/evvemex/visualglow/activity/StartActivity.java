/*
 * Splash screen that sets up global values, waits for permissions, plays a fade-in, then starts
 * background setup and moves on to the camera screen. onCreate calls initVars and then
 * onCreateFinish, which hides the system bars, records screen metrics and requests permissions.
 * Each grant path, whether direct, from the permission result, or from a return with request code
 * 16, calls welcomAnim. When the fade ends, onBoot queues work for the device id, user, statistics
 * and model files, and startNext opens HFImageCameraActivity and finishes without waiting for that
 * work.
 */
package com.evvemex.visualglow.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.callable.AnimationAdapterListener;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.model.UserManager;
import com.evvemex.visualglow.model.statistic.StatisticManager;
import com.evvemex.visualglow.utils.AndroidUtils;
import com.evvemex.visualglow.utils.DeviceUuidFactory;
import com.evvemex.visualglow.utils.NdkUtils;
import com.evvemex.visualglow.utils.PermissionUtils;
import com.evvemex.visualglow.utils.SharePreferenceHelper;
import com.evvemex.visualglow.utils.SystemBarConfig;
import com.evvemex.visualglow.utils.ToastHelper;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;

import java.io.File;
import java.io.IOException;

@InjectRes(R.layout.activity_start)
public class StartActivity extends Activity {
    private ImageView iv_welcome;
    private Context mAppContext;
    private SharedPreferences mSharePreferences;
    private StatisticManager mStatisticManager;
    /**
     * In milliseconds; the welcome fade lasts this long before boot work and the next screen
     * start.
     */
    private final int SPLASH_DURATION = 1500;//开屏动画时间
    /**
     * 设备ID
     */
    private String mDiviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Must run before onCreateFinish, which reads mAppContext set here.
        initVars();
        iv_welcome = (ImageView) findViewById(R.id.iv_welcome);
        onCreateFinish();
    }

    protected void initVars() {
        mAppContext = getApplicationContext();
        mSharePreferences = SharePreferenceHelper.getInstance(mAppContext).getSharedPreferences();
        mStatisticManager = StatisticManager.getInstance(mAppContext);
        ToastHelper.init(mAppContext);
        BaseConstants.getChannel(mAppContext);
        BaseConstants.sIsPush = false;
    }

    /**
     * 启动操作
     */
    public void onBoot() {
        //启动时需要的操作，放在后台线程执行
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                //初始化设备ID
                DeviceUuidFactory.getInstance().init(mAppContext);
                //准备好设备ID
                mDiviceId = DeviceUuidFactory.getInstance().getUuid(mAppContext);
                //加载好用户信息，如果有
                UserManager.getInstance(mAppContext).readUser();
                //是否是第一次访问
                boolean first = mSharePreferences.getBoolean("visitor_first", true);
                // The flag is written before the reports, so the new-user and phone-model reports
                // are sent only on the first boot.
                if (first) {
                    mSharePreferences.edit().putBoolean("visitor_first", false).apply();
                    //发送用户信息到服务器
                    mStatisticManager.newUser(mAppContext);
                    //发送手机型号到服务器
                    mStatisticManager.submitPhoneModel(mAppContext);
                }

                // -1 from getUserBid means no user id is stored; the open-count report is sent
                // only when one exists.
                if (-1 != BaseConstants.getUserBid(mAppContext)) {

                    //提交打开次数
                    mStatisticManager.shutdown(mAppContext);
                }
                // Sent on every boot, regardless of the first-visit flag.
                mStatisticManager.newPlatformUser(mAppContext);//第三方分享用户数统计上报

                //初始化ndk是否可用
                BaseConstants.ndkAvailable = SharePreferenceHelper.getInstance(getApplicationContext()).getSharedPreferences().getBoolean("ndk_available", false);

                // The saved flag defaults to false; when it is true, the model files are checked
                // on the SD card before being trusted.
                if (BaseConstants.ndkAvailable) {
                    checkNdkAvailable("ndk", NdkUtils.getNdkModelPath(mAppContext, "ndk"));
                }
                // 模型文件不可用时写入SD卡
                if (!BaseConstants.ndkAvailable) {
                    // Reached both when the saved flag was false and when checkNdkAvailable
                    // cleared it because a file was missing.
                    NdkUtils.writeToSdCard(mAppContext);
                }
            }
        });
    }

    /**
     * 权限请求回调
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults
                , new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                welcomAnim();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with request code 16 asks for permissions again, and the animation plays only
        // once they are granted.
        if (requestCode == 16) {
            //再检查一次权限，确认用户是否开了权限
            PermissionUtils.requestPermission(this, 4, new PermissionUtils.PermissionGrant() {
                @Override
                public void onPermissionGranted(int requestCode) {
                    welcomAnim();
                }
            });
        }
    }

    protected void onCreateFinish() {
        hideBottomUIMenu();
        BaseConstants.initScreenSize(this);
        SystemBarConfig.initInstace(this);//沉浸式状态栏
        BaseConstants.sNavigationBarHeight = AndroidUtils.getNavigationBarHeight(mAppContext);
        PermissionUtils.requestPermission(this, 4, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                welcomAnim();
            }
        });
    }

    /**
     * 隐藏底部虚拟菜单栏
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // API 12 to 18 only hide the navigation bar; below 12 nothing changes.
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // From API 19 the status bar is hidden too, and immersive sticky mode lets bars show
            // briefly on a swipe and then hide again.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 检查是否有存放了模型文件
     *
     * @param assetFolderName
     * @param sdFolderName
     */
    private void checkNdkAvailable(String assetFolderName, String sdFolderName) {
        if (!BaseConstants.ndkAvailable) {
            return;
        }
        //模型文件不存在则设置为false
        File file = new File(sdFolderName);
        // A missing path clears the flag, after which every further recursive call returns at the
        // top at once.
        if (!file.exists()) {
            BaseConstants.ndkAvailable = false;
        }
        try {
            // Walks the asset tree under assetFolderName and checks a matching path under
            // sdFolderName for each entry, e.g. ndk/a is matched against the SD folder plus /a;
            // entries with no listed children end the recursion, and an IOException only logs and
            // leaves the flag as it is.
            String[] fileList = this.getAssets().list(assetFolderName);
            if (null != fileList && fileList.length > 0) {
                for (String fileName : fileList) {
                    checkNdkAvailable(assetFolderName + File.separator + fileName, sdFolderName + File.separator + fileName);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放欢迎界面的动画
     */
    private void welcomAnim() {
        // Fades the welcome image from half to full opacity over SPLASH_DURATION.
        AlphaAnimation animation = new AlphaAnimation(0.5f, 1.0f);
        animation.setDuration(SPLASH_DURATION);
        animation.setAnimationListener(new AnimationAdapterListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // onBoot only queues its work, so startNext follows at once and this activity
                // finishes while that work may still be running.
                onBoot();
                startNext();
            }
        });
        iv_welcome.startAnimation(animation);
    }

    /**
     * 开启下一个页面
     */
    private void startNext() {
        // Finishing removes the splash, so Back from the camera screen does not return here.
        startActivity(new Intent(mAppContext, HFImageCameraActivity.class));
        finish();
    }
}
