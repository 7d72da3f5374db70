/*
 * Asks the server for the newest Android version and, when its code is higher than this build's,
 * records where the apk will be saved and opens UpdateDialog with the version details in a Bundle.
 * Manual checks report "up to date" and ignore a version the user dismissed before; automatic
 * checks stay silent and skip that version. The class also starts the system installer for a
 * downloaded apk and launches pages without a custom transition.
 */
package com.evvemex.visualglow.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.evvemex.visualglow.BuildConfig;
import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.callable.INewestVersionCallback;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.dialog2.UpdateDialog;
import com.zeus.core.toast.ZeusToast;

import java.io.File;

/**
 * 版本更新检查、安装，以及不带转场动画的页面跳转
 */
public class ActivityUtils {

    /**
     * /product/androidVer的返回：{"error":1,"data":{"apkUrl","version","content","fource","code"}}
     */
    private static class VersionResult {
        /**
         * Only error == 1 counts as a valid response; any other value is handled as if there were
         * no update.
         */
        int error;
        VersionInfo data;
    }

    private static class VersionInfo {
        String apkUrl;
        String version;
        String content;
        /** 1：强制更新 */
        int fource;
        /** 新版本的versionCode */
        int code;
    }

    public static void checkUpdate(Context context, boolean manual) {
        checkUpdate(context, manual, null);
    }

    /**
     * 检查更新：服务器的code大于本应用的versionCode时打开UpdateDialog。
     * manual为手动检查：显示加载框，没有新版本时提示，且不理会用户之前关闭过的版本(last_version)。
     * 没有新版本时回调callback(可为null)。
     */
    public static void checkUpdate(final Context context, final boolean manual, final INewestVersionCallback callback) {
        HttpClient.getCurrent().postData(context, "/product/androidVer", null, VersionResult.class, manual, new HttpListener() {
            @Override
            public void onSuccess(Object data) {
                VersionResult result = (VersionResult) data;
                // Example: server code 25 with VERSION_CODE 24 goes on to the dialog; code 24, or
                // a missing data object, takes the up-to-date branch.
                VersionInfo info = result != null && result.error == 1 ? result.data : null;
                if (info == null || info.code <= BuildConfig.VERSION_CODE) {
                    if (manual) {
                        ZeusToast.show("已是最新版本");
                    }
                    if (callback != null) {
                        callback.onNewest();
                    }
                    return;
                }
                // Only automatic checks honour a dismissed version; a manual check shows the
                // dialog even for that code.
                if (!manual && isDeclined(context, info.code)) {
                    return;
                }
                // UpdateService下载到这个路径
                BaseConstants.sApkFilePath = BaseConstants.SD_APK_DOWNLOAD_FILE + File.separator
                        + info.version + BaseConstants.SUFFIX_HF_APK;
                Bundle bundle = new Bundle();
                bundle.putString("apkUrl", info.apkUrl);
                bundle.putString("version", info.version);
                bundle.putString("content", info.content);
                bundle.putInt("fource", info.fource);
                bundle.putInt("code", info.code);
                Intent intent = new Intent(context, UpdateDialog.class);
                intent.putExtras(bundle);
                // A non-Activity context, such as the Application, needs FLAG_ACTIVITY_NEW_TASK to
                // start an Activity and has no transition to override.
                if (context instanceof Activity) {
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.zeus_fade_in, R.anim.zeus_fade_out);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * UpdateDialog关闭非强制更新时记下的版本(last_version)
     */
    private static boolean isDeclined(Context context, int code) {
        SharedPreferences sp = SharePreferenceHelper.getInstance(context).getSharedPreferences();
        // Matches only the exact stored code, so a later release with a higher code is offered
        // again.
        return sp.getInt("last_version", 0) == code;
    }

    /**
     * 打开apk安装界面
     */
    public static void startInstall(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // The NEW_TASK flag lets any context start the installer, not only an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 带参数打开页面
     */
    public static void launchActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // A null bundle starts the page with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
