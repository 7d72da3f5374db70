/*
 * Keeps the signed-in user's state in one shared instance: a login type and a cached LocalUser,
 * mirrored into SharedPreferences under "user_*" keys. getInstance must be called with a Context
 * first, since the constructor fetches the preference store. Readers pull preferences into the
 * cached user (readUser overwrites every field, getUser only fills empty ones), while commit,
 * completeUserInfo and clearUserSp write them back. Logout resets the hair count, signs out of the
 * platform for third-party types, posts the stored token to the server, then wipes the stored
 * fields.
 */
package com.evvemex.visualglow.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.platform.PlatformManager;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.NetWorkUtils;
import com.evvemex.visualglow.utils.SharePreferenceHelper;
import com.evvemex.visualglow.utils.XUtilsNetHelper;
import com.zeus.core.logger.Logger;
import com.zeus.core.toast.ZeusToast;

public class UserManager2 {

    /**
     * 未登录
     */
    public static final int TYPE_UNLOGIN = 1;
    /**
     * 手机登录
     */
    public static final int TYPE_LOGIN_MOBILE = 2;
    /**
     * 微信登录
     */
    public static final int TYPE_LOGIN_WX = 3;
    /**
     * QQ登录
     */
    public static final int TYPE_LOGIN_QQ = 4;

    /**
     * 微博登录
     */
    public static final int TYPE_LOGIN_WB = 5;

    /**
     * Value 6 is above 2, so isPlatformLogin counts it as a third-party login.
     */
    public static final int TYPE_LOGIN_BD = 6;

    /**
     * Marker for a reset hair count; getHairCnt reloads from preferences when the cached value
     * equals it.
     */
    public static final String DEFAULT_CNT = "-1";
    /**
     * Created on the first getInstance call; the Context given on later calls is ignored.
     */
    private static UserManager2 mInstance;
    private SharedPreferences mSharedPreferences;
    /**
     * Compared numerically elsewhere: above 1 means logged in, above 2 means third-party.
     */
    private int mLoginType = TYPE_UNLOGIN;
    /**
     * Several methods (canModifyGender, getHairCnt, saveHairCnt, resetHairCnt) dereference this
     * directly, so it must be set first by login, getUser, readUser or clear.
     */
    private LocalUser mLocalUser;

    public int getmLoginType() {
        return mLoginType;
    }

    /**
     * True only for type 2; type 1 and types 3 to 6 all give false.
     */
    public boolean isMobileLogin(){
        if (mLoginType == TYPE_UNLOGIN){
            return false;
        }

        if (mLoginType == TYPE_LOGIN_MOBILE){
            return true;
        }

        return false;
    }

    /**
     * Changes memory only; the value reaches preferences on the next commit.
     */
    public void setmLoginType(int mLoginType) {
        this.mLoginType = mLoginType;
    }

    /**
     * 登陆
     */
    public void login(int loginType, LocalUser user) {
        mLoginType = loginType;
        mLocalUser = user;
        // save ignores its argument and commits mLocalUser, which was just set to user, so that
        // object and the new type are written.
        save(user);
        Logger.e("localUser : " +mLocalUser);
    }

    /**
     * 判断是否已经登录
     *
     * @return
     */
    public boolean isLogin() {
        // Types 2 to 6 count as logged in; the default 1 does not.
        return mLoginType > 1;
    }

    /**
     * 判断是否能够修改性别
     *
     * @return
     */
    public boolean canModifyGender() {
        // Example: sex "" gives true, "1" or "2" give false, "0" gives true, since only the two
        // gender codes count as set.
        if (TextUtils.isEmpty(mLocalUser.sex)) {
            return
                    true;
        } else {
            return !GENDER_MALE_STR.equals(mLocalUser.sex) && !GENDER_FEMALE_STR.equals(mLocalUser.sex);
        }
    }

    /**
     * 判断是否是第三方登录
     *
     * @return
     */
    public boolean isPlatformLogin() {
        // Example: types 3, 4, 5 and 6 give true; mobile login (2) gives false.
        return mLoginType > 2;
    }

    /**
     * 退出登录
     */
    public void logout(Context mContext) {
        if (isLogin()) {
            resetHairCnt(mContext);
            if (isPlatformLogin()) {
                PlatformManager.getInstance(mContext).logout();
            }

            // Must run before clearUserSp, because it reloads the token from preferences and skips
            // the request once that token is empty.
            ServerLogout(mContext);

            clearUserSp();

        } else {
            // When not logged in nothing is cleared; only a hint is shown.
            ZeusToast.show((mContext.getString(R.string.hint_login)));
        }
    }

    private static final String GENDER_MALE_STR = "1";
    private static final String GENDER_FEMALE_STR = "2";

    private UserManager2(Context c) {
        mSharedPreferences = SharePreferenceHelper.getInstance(c).getSharedPreferences();
    }

    public static UserManager2 getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new UserManager2(mContext);
        }
        return mInstance;
    }

    // 清除指定数据 (登录的相关SP数据)
    public void clearUserSp() {
        // Empty strings are written instead of removing keys, so later reads get "" back; the
        // user_login_id key written by commit is left as it is.
        mLoginType = 1;
        mLocalUser = new LocalUser();
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("user_sex", "");
        editor.putString("user_age", "");
        editor.putString("user_token", "");
        editor.putString("user_title", "");
        editor.putString("user_avatar", "");
        editor.putString("user_nickname", "");
        editor.putString("user_hair_cnt", "");
        editor.putInt("user_login_type", 1);

        editor.commit();
    }

    /**
     * 清掉与服务端的数据
     */
    private void ServerLogout(final Context c) {
        // getReadUser reloads from preferences, so the stored token is sent even if the cached one
        // differs.
        String token = getReadUser().token;

        // Without a token or a network the request is skipped silently and logout carries on.
        if (!TextUtils.isEmpty(token) && NetWorkUtils.checkNetWorkAvailable(c)) {
            // The helper's parameters are reached statically, so they are cleared before adding
            // the token.
            XUtilsNetHelper.clearParams();
            XUtilsNetHelper.put("token", token);
            XUtilsNetHelper.postBody("/product/clearUserSp", new XUtilsNetHelper.SimpleCallback(c) {
                @Override
                public void onSucc(String result) {
                    // The reply arrives asynchronously after local state is already cleared; only
                    // its message is logged.
                    SingleBaseResponse baseResponse = GsonHelper.Deserialize(result,
                            SingleBaseResponse.class);
                    if (baseResponse != null && !TextUtils.isEmpty(baseResponse.msg)) {
                        Logger.log(baseResponse.msg);
                    }
                }
            });
        }
    }


    /**
     * Replaces the cached user only; preferences and the login type stay unchanged.
     */
    public void clear() {
        mLocalUser = new LocalUser();
    }


    /**
     * 读取用户数据
     *
     * @return
     */
    public LocalUser getUser() {
        if (mLocalUser == null) {
            mLocalUser = new LocalUser();
        }

        // Only empty fields are filled, so cached values win: cached sex "1" stays "1" even if
        // preferences hold "2".
        if (TextUtils.isEmpty(mLocalUser.sex)) {
            mLocalUser.sex = mSharedPreferences.getString("user_sex", mLocalUser.sex);
        }

        if (TextUtils.isEmpty(mLocalUser.age)) {
            mLocalUser.age = mSharedPreferences.getString("user_age", mLocalUser.age);
        }

        if (TextUtils.isEmpty(mLocalUser.title)) {
            mLocalUser.title = mSharedPreferences.getString("user_title", mLocalUser.title);
        }
        if (TextUtils.isEmpty(mLocalUser.token)) {
            mLocalUser.token = mSharedPreferences.getString("user_token", mLocalUser.token);
        }
        if (TextUtils.isEmpty(mLocalUser.avatar)) {
            mLocalUser.avatar = mSharedPreferences.getString("user_avatar", mLocalUser.avatar);
        }
        // The login type, unlike the fields, is always reloaded from preferences.
        mLoginType = mSharedPreferences.getInt("user_login_type", TYPE_UNLOGIN);

        if (TextUtils.isEmpty(mLocalUser.hair_cnt)) {
            // Defaults to null here, so a missing key leaves hair_cnt and nickname null rather
            // than keeping the cached value.
            mLocalUser.hair_cnt = mSharedPreferences.getString("user_hair_cnt", null);
        }
        if (TextUtils.isEmpty(mLocalUser.nickname)) {
            mLocalUser.nickname = mSharedPreferences.getString("user_nickname", null);
        }

        return mLocalUser;
    }

    public void readUser() {
        if (mLocalUser == null) {
            mLocalUser = new LocalUser();
        }

        // Overwrites every field, using the cached value only as the default for a missing key:
        // cached nickname "A" with stored "B" becomes "B".
        mLocalUser.sex = mSharedPreferences.getString("user_sex", mLocalUser.sex);
        mLocalUser.age = mSharedPreferences.getString("user_age", mLocalUser.age);
        mLoginType = mSharedPreferences.getInt("user_login_type", TYPE_UNLOGIN);
        mLocalUser.title = mSharedPreferences.getString("user_title", mLocalUser.title);
        mLocalUser.token = mSharedPreferences.getString("user_token", mLocalUser.token);
        mLocalUser.avatar = mSharedPreferences.getString("user_avatar", mLocalUser.avatar);
        mLocalUser.hair_cnt = mSharedPreferences.getString("user_hair_cnt", mLocalUser.hair_cnt);
        mLocalUser.nickname = mSharedPreferences.getString("user_nickname", mLocalUser.nickname);
    }

    public LocalUser getReadUser() {
        readUser();
        return mLocalUser;
    }

    public void commit() {
        // Does nothing when no user is cached; this is the only writer of user_login_id.
        if (mLocalUser != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();

            editor.putString("user_sex", mLocalUser.sex);
            editor.putString("user_age", mLocalUser.age);
            editor.putInt("user_login_type", mLoginType);
            editor.putString("user_title", mLocalUser.title);
            editor.putString("user_token", mLocalUser.token);
            editor.putString("user_avatar", mLocalUser.avatar);
            editor.putString("user_hair_cnt", mLocalUser.hair_cnt);
            editor.putString("user_nickname", mLocalUser.nickname);
            editor.putString("user_login_id", mLocalUser.id);

            editor.commit();
        }
    }

    /**
     * Only non-empty arguments change memory and preferences; null or empty ones keep the earlier
     * values, and the login type is untouched.
     */
    public void completeUserInfo(String token, String avatar, String nickName, String gender, String age) {
        if (mLocalUser == null) {
            mLocalUser = new LocalUser();
        }

        SharedPreferences.Editor editor = mSharedPreferences.edit();

        if (!TextUtils.isEmpty(token)) {
            mLocalUser.token = token;
            editor.putString("user_token", mLocalUser.token);
        }
        if (!TextUtils.isEmpty(avatar)) {
            mLocalUser.avatar = avatar;
            editor.putString("user_avatar", mLocalUser.avatar);
        }

        if (!TextUtils.isEmpty(nickName)) {
            mLocalUser.nickname = nickName;
            editor.putString("user_nickname", mLocalUser.nickname);
        }

        if (!TextUtils.isEmpty(gender)) {
            mLocalUser.sex = gender;
            editor.putString("user_sex", mLocalUser.sex);
        }
        if (!TextUtils.isEmpty(age)) {
            mLocalUser.age = age;
            editor.putString("user_age", mLocalUser.age);
        }

        Logger.log("UserManager2 : completeUserInfo : "+mLocalUser);
        editor.commit();
    }

    public void save(LocalUser localUser) {
        commit();
    }

    public String getHairCnt(Context mContext) {
        // Reloads only when the cached value is "-1"; any other cached value, including null, is
        // returned as is.
        if (DEFAULT_CNT.equals(mLocalUser.hair_cnt)) {
            mLocalUser.hair_cnt = SharePreferenceHelper.getInstance(mContext).getSharedPreferences().getString("user_hair_cnt", DEFAULT_CNT);
        }
        return mLocalUser.hair_cnt;
    }

    public void saveHairCnt(Context mContext, String cnt) {
        mLocalUser.hair_cnt = cnt;

        SharePreferenceHelper.getInstance(mContext);
        SharePreferenceHelper.putObject("user_hair_cnt", cnt);
    }

    public void resetHairCnt(Context mContext) {
        mLocalUser.hair_cnt = DEFAULT_CNT;

        SharePreferenceHelper.getInstance(mContext);
        SharePreferenceHelper.putObject("user_hair_cnt", DEFAULT_CNT);
    }

    public LocalUser getLocalUser() {
        if (mLocalUser == null) {
            // Runs only when nothing is cached, rebuilding the user from JSON under
            // "user_update_info" rather than from the per-field keys the other readers use.
            mLocalUser = GsonHelper.Deserialize(mSharedPreferences.getString("user_update_info", null),LocalUser.class);
        }
        return mLocalUser;
    }
}
