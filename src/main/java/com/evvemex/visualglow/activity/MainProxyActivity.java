/*
 * Entry activity whose root screen is a HomeDelegate and which runs the same startup work as
 * MainActivity. That work is an update check, splash image caching, refreshing the user profile or
 * binding a device alias, and launch statistics. It subscribes to EventBus in onCreate and
 * unsubscribes in onDestroy. In between it records StatisticsEvents and turns the volume-down key
 * into a VolumeDownEvent.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.ApplicationLoader;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.SplashImageBean;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.delegates.HomeDelegate;
import com.evvemex.visualglow.event.StatisticsEvent;
import com.evvemex.visualglow.events.VolumeDownEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.StatisticsManager;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.utils.ACache;
import com.evvemex.visualglow.utils.ActivityUtils;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.DeviceUuidFactory;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zeus.core.delegate.BaseDelegate;
import com.zeus.core.delegate.ProxyActivity;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainProxyActivity extends ProxyActivity {
    @Override
    public BaseDelegate getRootDelegate() {
        return new HomeDelegate();
    }

    @Override
    public void onBeforeSetContentView(Bundle bundle) {
        super.onBeforeSetContentView(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationLoader.setIsMainBoot(true);
        setStatusBarStyle(R.color.main_bg, true);
        EventBus.getDefault().register(this);
        ActivityUtils.checkUpdate(this, false);//检查升级
        loadSplashImage();//加载启动图片
        updateUserInfo();
        StatisticsManager.launchApp(getApplication());
    }


    //获取图片URL
    private void loadSplashImage() {
        // The TypeToken keeps the generic response type so the reply parses into
        // DataResultBean<SplashImageBean>.
        Type type = new TypeToken<DataResultBean<SplashImageBean>>() {
        }.getType();
        HttpClient.getCurrent().postData(getApplication(), "/product/ShowWelcome", null, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object response) {
                DataResultBean<SplashImageBean> dataResultModel = (DataResultBean<SplashImageBean>) response;
                if (dataResultModel.getData() != null && dataResultModel.getData().getAndroid() != null) {
                    loadSplashImage(dataResultModel.getData().getAndroid().getUrl());
                }
            }
        });
    }

    //获取图片后判断是否需要加载图片到缓存
    private void loadSplashImage(final String imageUrl) {
        // Nothing is downloaded for an empty URL or for a URL whose bitmap is already cached.
        if (!TextUtils.isEmpty(imageUrl) && ACache.get(getApplication()).getAsBitmap(imageUrl) == null) {
            HttpClient.getCurrent().getAsyncHttpClient(getApplication()).get(imageUrl, new BinaryHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, final byte[] binaryData) {
                    //下载图片成功,将URL存在配置里面
                    UserManager.saveSplashImageUrl(getApplication(), imageUrl);
                    // On success the URL is saved first, then the bytes are cached under that URL
                    // in the background.
                    saveSplashBitmap(imageUrl, binaryData);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                }
            });
        }
    }

    private void saveSplashBitmap(final String imageUrl, final byte[] bytes) {
        // The cache write for the downloaded bytes runs on the executor.
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                ACache.get(getApplication()).put(imageUrl, bytes);
            }
        });
    }


    private void updateUserInfo() {
        // A logged-in user gets a profile refresh, and an error of -1 logs them out. Without a
        // token, the device uuid with its dashes removed is bound as the alias.
        if (!TextUtils.isEmpty(UserManager.getToken())) {
            Type type = new TypeToken<DataResultBean<UserBean>>() {
            }.getType();
            RequestParams requestParams = new RequestParams();
            HttpClient.getCurrent().postData(this, "/product/userinfo", requestParams, type, false, new HttpListener() {
                @Override
                public void onSuccess(Object response) {
                    DataResultBean<UserBean> resultModel = (DataResultBean<UserBean>) response;
                    if (resultModel.getError() == -1) {//token失效了，需要重新登录
                        UserManager.logout(MainProxyActivity.this);
                    } else {
                        UserBean model = resultModel.getData();
                        if (model != null) {
                            UserManager.updataUserInfo(MainProxyActivity.this, model);
                            AppUtil.bindJPushTagAlias(MainProxyActivity.this, model.getId());
                        }
                    }

                }
            });
        } else {
            String alias = DeviceUuidFactory.getInstance().getUuid(getApplication());
            alias = alias.replace("-", "");
            AppUtil.bindJPushTagAlias(getApplication(), alias);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ApplicationLoader.setIsMainBoot(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(StatisticsEvent event) {
        StatisticsManager.recUVAndPV(getApplication(), event.getId(), event.getType());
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
}
