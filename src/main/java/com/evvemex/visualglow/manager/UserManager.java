/*
 * Tracks the signed-in session: the token is kept in SPUtils under "user_token" and the profile in
 * DatabaseManager, looked up by that token. login stores the token, binds the push alias to the
 * user id, then saves the profile. logout clears the record by the current token before removing
 * it. The class also keeps a push counter under "jpush" and a splash image URL, and several
 * methods accept a Context they do not use.
 */
package com.evvemex.visualglow.manager;

import android.content.Context;
import android.text.TextUtils;

import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.db.DatabaseManager;
import com.evvemex.visualglow.db.UserDao;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.utils.SPUtils;

/**
 * 用户管理类,包括登录、登出、获取用户信息等
 *
 */
public class UserManager {

    /**
     * 是否登录
     *
     * @return
     */
    public static boolean isLogin() {
        // Short-circuits, so an empty token never triggers a database lookup; a token with no
        // stored record still counts as signed out.
        return !TextUtils.isEmpty(getToken()) && getUserInfo() != null;
    }

    public static boolean isLogin(Context context) {
        return isLogin();
    }

    public static UserDao getUserInfo(Context context) {
        return getUserInfo();
    }

    public static UserDao getUserInfo() {
        String currentToken = getToken();
        // A null return means DatabaseManager holds no record for the current token.
        return DatabaseManager.getUserInfo(currentToken);
    }

    /**
     * 更新绑定手机
     *
     * @param context
     * @param bindPhone
     */
    public static void updataBindMobile(Context context, String bindPhone) {
        String currentToken = getToken();
        // Updates whichever record matches the current token; no sign-in check is made here.
        DatabaseManager.updataBindMobile(currentToken, bindPhone);
    }

    public static boolean isNewJPush(final Context context) {
        int oldJPushCount = SPUtils.getInstance().getInt("jpush", 0);
        // True once addJPush has run at least once since the last clearJPush; a missing key reads
        // as 0.
        return oldJPushCount > 0 ? true : false;
    }

    public static void addJPush(final Context context) {
        int oldJPushCount = SPUtils.getInstance().getInt("jpush", 0);
        SPUtils.getInstance().put("jpush", oldJPushCount + 1);
    }

    public static void clearJPush(final Context context) {
        SPUtils.getInstance().put("jpush", 0);
    }

    /**
     * 获取token
     *
     * @return
     */
    public static String getToken() {
        final String token = SPUtils.getInstance().getString("user_token");
        return token;
    }

    /**
     * The token of the main shop a branch is registered under: the signed-in shop owner's own.
     */
    public static String getMainShopToken(Context context) {
        // Returns exactly what getToken returns; no separate value is stored for it.
        return getToken();
    }

    /**
     * 保存用户信息
     *
     * @param context
     */
    public static void login(Context context, UserBean usermodel) {

        // A null model is ignored, leaving any earlier session unchanged.
        if (usermodel != null) {
            SPUtils.getInstance().put("user_token", usermodel.getToken());
            AppUtil.bindJPushTagAlias(context, usermodel.getId()); //登录推送绑定

            updataUserInfo(context, usermodel);
        }
    }

    /**
     * 登出
     *
     * @param context
     */
    public static void logout(Context context) {
        String currentToken = getToken();
        // Runs before the token is removed because the record is found by that token; after
        // removal getToken could no longer locate it.
        DatabaseManager.clearUserInfo(currentToken);
        SPUtils.getInstance().remove("user_token");
    }

    /**
     * 更新用户信息
     *
     * @param context
     * @param usermodel
     */
    public static void updataUserInfo(Context context, UserBean usermodel) {
        DatabaseManager.updataUserInfo(usermodel);
    }

    public static String getSplashImageUrl(Context context) {
        String url = SPUtils.getInstance().getString("user_splash_bitmap_url");
        return  url;
    }

    public static void saveSplashImageUrl(Context context, String url) {
        SPUtils.getInstance().put("user_splash_bitmap_url", url);
    }

}
