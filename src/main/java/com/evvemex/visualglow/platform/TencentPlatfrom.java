/*
 * Connects QQ login and sharing through the Tencent SDK to the PlatForm contract, using one lazily
 * created instance that is itself the SDK's IUiListener for every request. Login runs in two
 * rounds through that listener. The authorization result carries the token and openid, which are
 * set on the SDK before a user-info request is issued. The profile result is then posted to the
 * server's /product/tlogin endpoint, and the outcome goes to loginCallback. The static sIsLogin
 * flag, set in onActivityResult, and mIsGettingInfo tell onComplete, onError and onCancel which
 * login round, or which share, they are answering.
 */
package com.evvemex.visualglow.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.model.BaseResponse;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.CommonUtils;
import com.evvemex.visualglow.utils.DeviceUuidFactory;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.NetWorkUtils;
import com.evvemex.visualglow.utils.XUtilsNetHelper;
import com.google.gson.reflect.TypeToken;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zeus.core.logger.Logger;
import com.zeus.core.toast.ZeusToast;

import org.json.JSONObject;

/**
 * 腾讯第三方登录模块
 */
public class TencentPlatfrom extends PlatForm implements IUiListener {

    /**
     * Static and replaced on every getInstance call, so network checks, the user-info request and
     * the login post use the context of the latest caller.
     */
    private static Context mContext;
    private static TencentPlatfrom mInstance;
    /**
     * Created once, from the constructor's init call, so it keeps the context passed on the first
     * getInstance.
     */
    private Tencent mTencent;

    /**
     * Openid from the authorization round, kept so the profile round can send it as social_id.
     */
    private String mOpenId;
    /**
     * True from issuing the user-info request until its answer arrives. It is how the listener
     * methods tell the profile round from the authorization round.
     */
    private boolean mIsGettingInfo;

    private static boolean sIsCircle;
    /**
     * Set in onActivityResult before the SDK dispatches, so the listener methods can route results
     * to loginCallback or shareCallback.
     */
    private static boolean sIsLogin;


    private TencentPlatfrom(Context context) {
        init(context);
    }

    /**
     * Context and isCircle are overwritten on every call, even when the existing instance is
     * returned. The constructor, and so init, runs only on the first call.
     */
    public static TencentPlatfrom getInstance(Context c,boolean isCircle) {
        mContext=c;
        sIsCircle = isCircle;
        if (mInstance == null) {
            mInstance = new TencentPlatfrom(c);
        }
        return mInstance;
    }

    /**
     * 初始化
     */
    @Override
    public void init(Context c) {
        mTencent=Tencent.createInstance("YOUR_QQ_APP_ID", c);
    }

    @Override
    public void login(Activity activity) {
        // When the package check fails, only a toast is shown and no listener method fires, so
        // loginCallback hears nothing.
        if(isQQAvaliable(activity)){
            mTencent.login(activity,"all",this);
        }
    }

    /**
     * Any exception from the package lookup, not only a missing package, counts as not installed
     * and shows the install prompt as a side effect.
     */
    private boolean isQQAvaliable(Context context){
        boolean installed;
        try{
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq",PackageManager.GET_ACTIVITIES);
            installed = true;
        }catch (Exception e){
            ZeusToast.show("请先安装QQ！");
            installed=false;
        }
        return installed;
    }


    /**
     * 图文分享，根据imageType区分是本地图片还是网络图片
     */
    @Override
    public void share(ShareModel shareModel,Activity activity) {
        if(isQQAvaliable(activity)){
            Bundle params=new Bundle();
            params.putInt("req_type",6);
            params.putString("title",
                    shareModel.title);
            params.putString("summary",
                    shareModel.text);
            params.putString("targetUrl",
                    shareModel.shareUrl);
            // imgType 0 and 2 send local paths under imageLocalUrl, and 1 and 3 send web URLs
            // under imageUrl, as a single string or as a list. Any other value sends no image.
            switch (shareModel.imgType){
                case 0://本地图片
                    params.putString("imageLocalUrl",
                            shareModel.imagePath);
                    break;
                case 1://网络图片
                    params.putString("imageUrl",
                            shareModel.imageUrl);
                    break;
                case 2://本地图片多张
                    params.putStringArrayList("imageLocalUrl",
                            shareModel.imagePaths);
                    break;
                case 3://网络图片多张
                    params.putStringArrayList("imageUrl",
                            shareModel.imageUrls);
                    break;
                default:
                    break;
            }
            params.putString("appName",
                    "焕发");
            mTencent.shareToQQ(activity,params,this);
        }
    }


    /**
     * 本地分享图片
     */
    @Override
    public void shareImg(String title,String imgPath,Activity activity) {
        if(isQQAvaliable(activity)){
            Bundle params=new Bundle();
            params.putInt("req_type",5);
            params.putString("imageLocalUrl",
                    imgPath);
            params.putString("appName",
                    "焕发");
            mTencent.shareToQQ(activity,params,this);
        }
    }

    /**
     * 客户端下载地址分享
     * @param title 标题
     * @param targetUrl 分享地址
     */
    @Override
    public void shareAppCLient(String title, String descripion, String targetUrl,
                               Activity activity) {
        if(isQQAvaliable(activity)){
            Logger.log("shareAppCLient targetUrl: "+targetUrl);
            Bundle params=new Bundle();
            params.putInt("req_type",6);
            // Empty values are left out of the bundle instead of being sent as empty strings. The
            // link goes under "site" here, not under "targetUrl" as in share.
            if(!TextUtils.isEmpty(title)){
                params.putString("title",
                        title);
            }
            if(!TextUtils.isEmpty(descripion)){
                params.putString("summary",
                        descripion);
            }
            if(!TextUtils.isEmpty(targetUrl)){
                params.putString("site",
                        targetUrl);
            }
            params.putString("appName",
                    "焕发");

            mTencent.shareToQQ(activity,params,this);
        }
    }

    /**
     * 登录授权Activity的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the hosting Activity's onActivityResult. Request codes other than
        // these three are ignored.
        if (requestCode == 11101) {//登录
            sIsLogin = true;
            Tencent.handleResultData(data, this);
        } else if (requestCode == 10104 || requestCode ==
                10103) {//分享
            sIsLogin = false;
            Tencent.onActivityResultData(requestCode,resultCode,data,this);
        }
    }

    /**
     * 获取用户信息的回调
     */
    @Override
    public void onGettingUser(Object object) {
        JSONObject jsonObject= (JSONObject) object;
        if (mIsGettingInfo) {
            // If there is no network at the profile stage, the flag is cleared and the login is
            // reported as failed without contacting the server.
            if (!NetWorkUtils.checkNetWorkAvailable(mContext)) {
                mIsGettingInfo = false;
                if (loginCallback != null) {
                   loginCallback.onLogin(4, false, null);
                }
                return;
            }
            mIsGettingInfo = false;
            String nickname = jsonObject.optString("nickname");
            String figureurl = jsonObject.optString("figureurl_qq_2");
            String sex = jsonObject.optString("gender");

            // Parameters left in XUtilsNetHelper are cleared first, so fields from an earlier
            // request are not posted with this one.
            XUtilsNetHelper.clearParams();
            XUtilsNetHelper.put("type","3");
            XUtilsNetHelper.put("platform","2");
            XUtilsNetHelper.put("deviceno", DeviceUuidFactory.getInstance().getUuid(mContext));

            XUtilsNetHelper.put("social_id",mOpenId);
            // Avatar and sex are omitted when empty, while the nickname falls back to a fixed
            // placeholder.
            if (!TextUtils.isEmpty(figureurl)) XUtilsNetHelper.put("avatar",figureurl);
            if (!TextUtils.isEmpty(nickname)) {
                XUtilsNetHelper.put("nickname",nickname);
            } else {
                XUtilsNetHelper.put("nickname","暂无昵称");
            }
            if (!TextUtils.isEmpty(sex)) XUtilsNetHelper.put("sex", CommonUtils.parseGender(sex));

            XUtilsNetHelper.put("channel",AppUtil.getChannel(mContext)+"");
            XUtilsNetHelper.postBody("/product/tlogin",new XUtilsNetHelper.SimpleCallback(mContext) {
                @Override
                public void onSucc(String response) {
                    // Success needs error == 1 and non-null data. With error == 1 but no user or
                    // no loginCallback, the method returns without any callback. Every other
                    // outcome, including an unparsable response, reports a failed login.
                    BaseResponse<UserBean> bean= (BaseResponse<UserBean>) GsonHelper.Deserialize(response,new TypeToken<BaseResponse<UserBean>>(){}.getType());
                    if (bean != null){
                        if (!TextUtils.isEmpty(bean.msg)) Logger.log(bean.msg);
                        if (bean.error == 1){
                            UserBean user= bean.data;
                            Logger.log(user == null ? "UserModel= null" : "UserModel" +
                                    user.toString());
                            Logger.log(loginCallback == null ? "loginCallback= null" :
                                    "loginCallback" + loginCallback.toString());
                            if (user != null && loginCallback != null){
                               loginCallback.onLogin(4,true,user);
                            }
                            return;
                        }
                    }
                    if (loginCallback != null) {
                        loginCallback.onLogin(4,false, null);
                    }
                }

                @Override
                public void onUnSucc(String response) {
                    if (loginCallback != null) {
                        loginCallback.onLogin(4,false, null);
                    }
                }
            });
        } else{
            // Authorization round: the object holds the OAuth fields rather than a profile.
            String token = jsonObject.optString("access_token");
            String expires = jsonObject.optString("expires_in");
            String openId = jsonObject.optString("openid");

            // The token is set only when both token and expiry are present. The openid is set
            // separately and also saved through BaseConstants.saveUnicode.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)) {
                mTencent.setAccessToken(token, expires);
            }
            if (!TextUtils.isEmpty(openId)) {
                mTencent.setOpenId(openId);
                BaseConstants.saveUnicode(mContext,openId);
            }

            // The session check after setting the token decides the next step. mIsGettingInfo is
            // raised before getUserInfo so the answer takes the profile branch above. An invalid
            // session reports a failed login.
            if (mTencent.isSessionValid()) {
                mOpenId = openId;//保存openid
                UserInfo userInfo = new UserInfo(mContext, mTencent.getQQToken());
                mIsGettingInfo = true;
                userInfo.getUserInfo(this);
            } else {
                if (loginCallback != null) {
                    loginCallback.onLogin(4, false, null);
                }
            }
        }
    }



    @Override
    public void logout() {
        mTencent.logout(mContext);
        if (loginCallback != null) {
            loginCallback.onLogout(true);
        }
    }

    /**
     * IUiListener回调
     */
    @Override
    public void onComplete(Object object) {
        // During login, onAuth(true) fires only for the authorization round, and both rounds
        // continue in onGettingUser. Outside login, any completion counts as a successful share.
        if (sIsLogin) {
            if (!mIsGettingInfo) {
                if (loginCallback != null) {
                    loginCallback.onAuth(true);
                }
            }
            onGettingUser(object);

        } else {
            if (shareCallback != null) {
                shareCallback.onShare(2, true);
            }
        }
    }

    /**
     * IUiListener回调
     */
    @Override
    public void onError(UiError uiError) {
        // A failure in the profile round clears the flag and reports a failed login. A failure in
        // the authorization round reports onAuth(false). Anything else is a failed share.
        if (sIsLogin && mIsGettingInfo) {
            mIsGettingInfo = false;
            if (loginCallback != null) {
                loginCallback.onLogin(4, false, null);
            }
        } else if (sIsLogin && !mIsGettingInfo && loginCallback != null) {
            loginCallback.onAuth(false);
        } else {
            if (shareCallback != null) {
                shareCallback.onShare(2, false);
            }
        }
    }

    /**
     * IUiListener回调
     */
    @Override
    public void onCancel() {
        // Routed like onError: a cancelled profile request fails the login, a cancelled
        // authorization fails onAuth, and otherwise the share fails.
        if (sIsLogin && mIsGettingInfo) {
            mIsGettingInfo = false;
            if (loginCallback != null) {
                loginCallback.onLogin(4, false, null);
            }
        } else if (sIsLogin && loginCallback != null && !mIsGettingInfo) {
            loginCallback.onAuth(false);
        } else if (shareCallback != null) {
            shareCallback.onShare(2, false);
        }

    }

}
