/*
 * Settings screen that wires its buttons to actions: pay password, feedback, merchant page, cache
 * clearing, agreement, sharing, about, update check and logout. It also shows the app version and
 * the image cache size. Cache work runs on a background executor: the worker stores a formatted
 * size in the cacheSize field, then sends a message to handler, whose onHandleMessage copies that
 * field into the text view. Message 1 follows the first measurement; message 0 follows a clear and
 * also swaps the progress bar back to the text. The activity registers with EventBus in
 * onBindView, unregisters in onDestroy, and shows the logout button on login events.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.DataBean;
import com.evvemex.visualglow.events.LoginEvent;
import com.evvemex.visualglow.events.LogoutEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.platform.PlatformManager;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.ActivityUtils;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;
import com.zeus.core.Zeus;
import com.zeus.core.handler.HandleMessageListener;
import com.zeus.core.handler.ZeusHandler;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.AlphaLinearLayout;
import com.zeus.core.ui.alpha.Button;

import java.io.File;
import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements HandleMessageListener {

    /**
     * Written by background workers and read by onHandleMessage. Each writer sends its message
     * only after assigning this field.
     */
    private String cacheSize;
    private PlatformManager mPlatformManager;
    /**
     * Created in onBindView before the first background task starts, because that task sends
     * through it.
     */
    private ZeusHandler handler;

    @Bind(R.id.ll_clear_cache)
    protected AlphaLinearLayout mLlClearCache;

    @Bind(R.id.btn_auth)
    protected Button mBtnAuth;

    @Bind(R.id.btn_agreement)
    protected Button mBtnAgreement;

    @Bind(R.id.btn_share)
    protected Button mBtnShare;

    @Bind(R.id.btn_about_us)
    protected Button mBtnAboutUs;

    @Bind(R.id.all_update)
    protected AlphaLinearLayout mAllUpdate;

    @Bind(R.id.btn_logout)
    protected Button mBtnLogout;

    @Bind(R.id.tv_version)
    protected TextView mTvVersion;

    @Bind(R.id.tv_cache)
    protected TextView mTvCache;

    @Bind(R.id.pb_cache)
    protected ProgressBar mPbCache;

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;

    @Bind(R.id.btn_password)
    protected Button mBtnPassword;

    @Bind(R.id.btn_feedback)
    protected Button mBtnFeedback;

    @Override
    public Object getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; without this registration the LoginEvent subscriber
        // below never fires.
        EventBus.getDefault().register(this);
        setStatusBarStyle(R.color.main_bg, true);
        mTbwTitleBar.setTitle("设置").hideBottomLine();
        handler = new ZeusHandler(this);
        mTvVersion.setText(AppUtil.getAppVersionName(context));
        mPlatformManager = PlatformManager.getInstance(context);
        mLlClearCache.setOnClickListener(this);
        mAllUpdate.setOnClickListener(this);
        mBtnAboutUs.setOnClickListener(this);
        mBtnAgreement.setOnClickListener(this);
        mBtnAuth.setOnClickListener(this);
        mBtnFeedback.setOnClickListener(this);
        mBtnLogout.setOnClickListener(this);
        mBtnPassword.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);
        // Logout is offered only to a logged-in user; a later LoginEvent makes it visible without
        // reopening the screen.
        if (UserManager.isLogin()) {
            mBtnLogout.setVisibility(View.VISIBLE);
        } else {
            mBtnLogout.setVisibility(View.GONE);
        }
        // Measuring walks the whole cache directory, so it runs off the calling thread and
        // delivers its result through handler as message 1.
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                cacheSize = getCacheSize();
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 获取缓存大小
     */
    public String getCacheSize() {
        // Sizes Glide's photo cache directory and formats the result. Any exception yields a fixed
        // fallback text instead of propagating.
        String totalSize;
        try {
            File cacheDir = Glide.getPhotoCacheDir(context);
            long size = getFolderSize(cacheDir);
            totalSize = getFormatSize(size);
        } catch (Exception e) {
            e.printStackTrace();
            totalSize = "0.00M";
        }
        return totalSize;
    }

    /**
     * 清除缓存
     */
    public boolean clearCacheDiskSelf() {
        try {
            // Glide's clearDiskCache must not run on the main thread, so on the main looper the
            // work goes to a new thread. In that case true means the clear was started, not that
            // it finished.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     *
     * @param file file
     * @return size
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // A null listing, as for a path that is not a directory, throws inside the try and is
            // caught. The method then returns whatever it had summed so far, which is 0 in that
            // case.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    // Subdirectories are summed recursively, so the total counts files at every
                    // depth.
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     *
     * @param size size
     */
    private String getFormatSize(double size) {
        // Example: 1,610,612,736 bytes gives 1536 MB, which is not below 1024, so gigaByte is 1.5
        // and the result is 1.50GB. Anything under 1 MB, such as 500,000 bytes, returns 0.00MB.
        double megaByte = size / 1024 / 1024;
        if (megaByte < 1) {
            String resultSize = "0.00MB";
            return resultSize;
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            // Going through Double.toString keeps the short decimal text of the double, so HALF_UP
            // rounding to two places acts on those digits rather than on the exact binary value.
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }

        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 删除指定目录下文件及目录
     *
     * @param deleteThisPath deleteThisPath
     */
    private boolean deleteFolderFile(String filePath, boolean deleteThisPath) {
        boolean isSuccess = true;
        try {
            File file = new File(filePath);
            // Children are deleted first, so a directory is already emptied when its own deletion
            // is attempted.
            if (file.isDirectory()) {// 如果下面还有文件
                File[] files = file.listFiles();
                for (File file1 : files) {
                    deleteFolderFile(file1.getAbsolutePath(), true);
                }
            }
            // A directory that still holds entries is left in place. The result of delete() is not
            // checked, so true only means that no exception was thrown.
            if (deleteThisPath) {
                if (!file.isDirectory()) {// 如果是文件，删除
                    file.delete();
                } else {
                    // 目录
                    if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.btn_password:
                // The change-password screen opens only when the user already has a card password;
                // otherwise the click does nothing.
                if (!TextUtils.isEmpty(UserManager.getUserInfo().getCardPassword())) {
                    AppUtil.launchActivity(this, AlterPayPasswordActivity.class);
                }
                break;
            case R.id.btn_feedback://意见反馈
                AppUtil.launchActivityZoom(this, FeedbackActivity.class);
                break;
            case R.id.btn_auth://商家认证
                AppUtil.openWebPage(this, null, "http://www.app.example/guanwnag/shop.html", false);
                break;
            case R.id.ll_clear_cache://清除缓存
                // The size text stays hidden and the progress bar shown until message 0 restores
                // them.
                mTvCache.setVisibility(View.GONE);
                mPbCache.setVisibility(View.VISIBLE);
                clearCache();
                break;
            case R.id.btn_agreement://用户协议
                AppUtil.openWebPage(this,getString(R.string.agreement),"http://app.example/yhxy.html", false);
                break;
            case R.id.btn_share://分享
                mPlatformManager.shareLink(this, "焕发，只为遇见更美丽的你", "真实发型设计，智能识别脸型，让每一款发型都为你定制", Zeus.getAppClient());
                break;
            case R.id.btn_about_us://关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.all_update://更新
                ActivityUtils.checkUpdate(this, true);
                break;
            case R.id.btn_logout://退出登录
                doLogout();
                break;
        }
    }

    //退出登录
    private void doLogout() {
        HttpClient.getCurrent().postData(this, "/product/logout", null, true, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataBean dataBean = (DataBean) result;
                // An error code of 1 is treated as success: local user data is cleared, other
                // screens learn of it through LogoutEvent, and this screen closes. The server
                // message is toasted whatever the code.
                if (dataBean.getError() == 1) {
                    //清除user信息
                    UserManager.logout(context);
                    EventBus.getDefault().post(new LogoutEvent());
                    finish();
                }
                toast(dataBean.getMsg());
            }

        });
    }

    private void clearCache() {
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor because clearDiskCache must not run on the main thread. The
                // size is measured again after the clear, so the text shows what remains.
                Glide.get(context).clearDiskCache();
                //重新计算缓存大小
                cacheSize = getCacheSize();
                Message message = Message.obtain();
                message.what = 0;
                // The 500 ms delay keeps the progress bar on screen for at least that long after
                // the clear completes.
                handler.sendMessageDelayed(message, 500);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the platform manager that the share button uses.
        mPlatformManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can change the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(LoginEvent event) {
        mBtnLogout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHandleMessage(Message message) {
        // Codes other than 0 and 1 are ignored.
        switch (message.what) {
            case 0://清除缓存
                mTvCache.setText(cacheSize);
                mTvCache.setVisibility(View.VISIBLE);
                mPbCache.setVisibility(View.GONE);
                break;
            case 1:
                mTvCache.setText(cacheSize);
                break;
        }
    }
}
