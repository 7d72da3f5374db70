/*
 * Shows a splash image that fades in, then asks for camera and storage permissions and opens
 * MainActivity once they are granted. onBindView either finishes at once or starts the animation
 * and fills shared values in BaseConstants and SystemBarConfig. The animation's end callback
 * starts the permission request, so MainActivity opens only after both the 1500 ms fade and the
 * grant.
 */
package com.evvemex.visualglow.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.callable.AnimationAdapterListener;
import com.evvemex.visualglow.manager.StatisticsManager;
import com.evvemex.visualglow.utils.AndroidUtils;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.SystemBarConfig;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zeus.core.manager.BaseActivity;

import java.util.List;

public class SplashActivity extends BaseActivity {


    @Bind(R.id.iv_welcome)
    protected ImageView mIvWelcome;

    @Override
    public Object getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // When this launch only brings an existing task to the front, the splash closes itself so
        // the screens already running stay in view.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            showSplashPic();
            StatisticsManager.checkNewUser(context);
            // These shared values are set while the animation runs; the screen size and the
            // navigation bar height are taken from this activity's context.
            BaseConstants.sIsPush = false;
            BaseConstants.initScreenSize(this);
            SystemBarConfig.initInstace(this);
            BaseConstants.sNavigationBarHeight = AndroidUtils.getNavigationBarHeight(context);
        }
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
    }

    private void showSplashPic() {
        loadDefaultPic();
        showWelcomAnim();
    }

    private void loadDefaultPic() {
        mIvWelcome.setImageResource(R.drawable.icon_app_splash);
    }

    private void showWelcomAnim() {
        // Fades from half opacity to full opacity over 1500 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setDuration(1500);
        alphaAnimation.setAnimationListener(new AnimationAdapterListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                AndPermission.with(SplashActivity.this)
                        .permission(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Calling finish removes the splash, so pressing back from
                                // MainActivity does not return to it.
                                AppUtil.launchActivityZoom(SplashActivity.this, MainActivity.class);
                                finish();
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // On denial only a toast is shown, and the splash stays open with
                                // no new request.
                                toast("请授权相机和读写权限！");
                            }
                        })
                        .start();
            }
        });
        mIvWelcome.startAnimation(alphaAnimation);
    }
}
