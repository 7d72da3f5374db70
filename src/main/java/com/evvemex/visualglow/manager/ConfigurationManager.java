/*
 * Keeps a one-time flag in shared preferences that records whether the feature GIF guide has been
 * shown. Reads default to false, so a fresh install reports the guide as not shown yet.
 */
package com.evvemex.visualglow.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvemex.visualglow.utils.SharePreferenceHelper;

/**
 * APP配置信息管理者，目前该类主要用户保存和管理首次登陆时是否弹出功能GIF说明等状态
 */
public class ConfigurationManager {
    /**
     * 是否弹出功能GIF说明窗体中的配置KEY
     */
    private static final String CONFIGURATION_FIND_GIF = "configuration_find_gif";

    /**
     * 判断是否已经弹出了功能GIF说明
     *
     * @param context 上下文参数
     * @return true:已经弹出过功能GIF说明，false:还没有弹出过功能GIF说明
     */
    public static boolean isShowedFindGif(Context context) {
        return SharePreferenceHelper.getInstance(context).getSharedPreferences().getBoolean(CONFIGURATION_FIND_GIF, false);
    }

    /**
     * 设置功能GIF为已经弹出过了
     *
     * @param context 上下文参数
     */
    public static void setFindGifShowed(Context context) {
        SharedPreferences preferences = SharePreferenceHelper.getInstance(context).getSharedPreferences();
        // Writes only on the first call; the flag only moves from false to true, and nothing here
        // resets it.
        if (!preferences.getBoolean(CONFIGURATION_FIND_GIF, false)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(CONFIGURATION_FIND_GIF, true);
            // commit writes synchronously on the calling thread, and its boolean success result is
            // ignored.
            editor.commit();
        }
    }
}
