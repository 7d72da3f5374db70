/*
 * Connects Weibo login and sharing through the Weibo SDK to the PlatForm contract, using one
 * lazily created instance that answers authorization, share and open-API callbacks itself. Login
 * authorizes through an SsoHandler. onComplete(Bundle) then stores the token with
 * AccessTokenKeeper and calls onGettingUser, which saves the uid and requests the profile. The
 * profile arrives in onComplete(String), is posted to /product/tlogin, and the result goes to
 * loginCallback. The three share methods build a WeiboMultiMessage and pass it to
 * shareBrowserOrApp, which clears sIsLogin and sends the message to the installed client or,
 * without one, with the stored token. sIsLogin routes the shared listener methods to the login or
 * the share callback.
 */
package com.evvemex.visualglow.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.evvemex.visualglow.R;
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
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseRequest;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.LogoutAPI;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.User;
import com.sina.weibo.sdk.utils.Utility;
import com.zeus.core.Zeus;
import com.zeus.core.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新浪微博第三方登录模块
 */
public class WbPlatform extends PlatForm implements IWeiboHandler.Response,WeiboAuthListener,
        RequestListener {

    private static WbPlatform mInstance;
    /**
     * Static and replaced on every getInstance call. AuthInfo, UsersAPI, LogoutAPI and the login
     * post all use the latest caller's context.
     */
    private static Context mContext;
    /**
     * Created once in init and exposed through getmWeiboShareAPI. Every share decision checks its
     * client-installed and API-support state.
     */
    private IWeiboShareAPI mWeiboShareAPI;//第三方分享
    /**
     * Replaced on each login and each client-side share, so onActivityResult forwards to whichever
     * handler was created last.
     */
    protected SsoHandler mSsoHandler;//第三方登录

    /**
     * True from login until the next share, and false after it. It decides whether
     * onComplete(Bundle), onWeiboException and onCancel report to loginCallback or shareCallback.
     */
    private static boolean sIsLogin;

    private WbPlatform(Context context) {
        init(context);
    }

    /**
     * Only the first call constructs the instance and runs init, and later calls just swap the
     * stored context.
     */
    public static WbPlatform getInstance(Context c) {
        mContext=c;
        if (mInstance == null) {
            mInstance = new WbPlatform(c);
        }
        return mInstance;
    }

    public IWeiboShareAPI getmWeiboShareAPI() {
        return mWeiboShareAPI;
    }


    /**
     * 初始化
     */
    @Override
    public void init(Context c) {
        mWeiboShareAPI= WeiboShareSDK.createWeiboAPI(c, "YOUR_WEIBO_APP_KEY");
        // The app is registered only if the client is installed and supports the API when the
        // singleton is first built. This is not checked again later.
        if(mWeiboShareAPI.isWeiboAppInstalled() && mWeiboShareAPI.isWeiboAppSupportAPI()){
            mWeiboShareAPI.registerApp();
        }
    }

    /**
     * 登录方法
     */
    @Override
    public void login(Activity activity) {
        // Set before authorize so the auth result in onComplete(Bundle) is handled as a login.
        sIsLogin = true;
        AuthInfo mAuthInfo=new AuthInfo(mContext,"YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mSsoHandler = new SsoHandler(activity, mAuthInfo);
        mSsoHandler.authorize(this);
    }

    public SsoHandler getmSsoHandler() {
        return mSsoHandler;
    }

    /**
     * 分享图文
     */
    @Override
    public void share(ShareModel shareModel, Activity activity) {
        WeiboMultiMessage mMultiMsg=new WeiboMultiMessage();
        // Each part is added only when its source field is non-empty. The webpage part needs
        // shareUrl, uses a fixed description when text is empty, and always uses the launcher icon
        // as its thumbnail.
        if (!TextUtils.isEmpty(shareModel.text)) {
            TextObject mTextObject=new TextObject();
            mTextObject.text=shareModel.text;
            mMultiMsg.textObject=mTextObject;
        }
        if (!TextUtils.isEmpty(shareModel.imagePath)) {
            ImageObject imageObject=new ImageObject();
            imageObject.imagePath=shareModel.imagePath;
            mMultiMsg.imageObject=imageObject;
        }
        if (!TextUtils.isEmpty(shareModel.shareUrl)) {
            WebpageObject mediaObject=new WebpageObject();
            mediaObject.identify= Utility.generateGUID();
            if (!TextUtils.isEmpty(shareModel.title)) {
                mediaObject.title=shareModel.title;
            }
            mediaObject.description = TextUtils.isEmpty(shareModel.text) ? "description" : shareModel.text;
            Bitmap bip= BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);mediaObject.setThumbImage(bip);
            mediaObject.actionUrl=shareModel.shareUrl;
            mediaObject.defaultText="Webpage 默认文案";
            mMultiMsg.mediaObject=mediaObject;
        }
        SendMultiMessageToWeiboRequest request=new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the transaction id.
        request.transaction=String.valueOf(System.currentTimeMillis());
        request.multiMessage=mMultiMsg;
        shareBrowserOrApp(activity, request);
    }

    /**
     * 微博分享
     */
    private void shareBrowserOrApp(Activity activity,BaseRequest request) {
        // Cleared before sending, so any auth-listener callback from this request is reported as a
        // share result.
        sIsLogin=false;
        AuthInfo mAuthInfo=new AuthInfo(mContext,"YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        if (mWeiboShareAPI.isWeiboAppInstalled()
                && mWeiboShareAPI.isWeiboAppSupportAPI()) {//安装了客户端分享
            // A fresh handler for this activity gives onActivityResult something to forward to
            // after a client-side share.
            mSsoHandler = new SsoHandler(activity, mAuthInfo);
            mWeiboShareAPI.sendRequest(activity, request);
        } else {
            // Without a usable client, the request goes out with AuthInfo and the token saved at
            // login, and this instance listens for the outcome.
            Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(activity);
            mWeiboShareAPI.sendRequest(activity,request,mAuthInfo,accessToken.getToken(), this);
        }
    }


    /**
     * 图片分享
     */
    @Override
    public void shareImg(String title,String imgPath,Activity activity) {
        WeiboMultiMessage mMultiMsg=new WeiboMultiMessage();
        // Fixed text is added only when the client is missing or unsupported. With the client, the
        // image alone is sent.
        if (!mWeiboShareAPI.isWeiboAppInstalled()
                || !mWeiboShareAPI.isWeiboAppSupportAPI()) {//未安装客户端分享
            TextObject mTextObject=new TextObject();
            mTextObject.text="焕发";
            mMultiMsg.textObject = mTextObject;
        }
        if (!TextUtils.isEmpty(imgPath)) {
            ImageObject imageObject=new ImageObject();
            imageObject.imagePath=imgPath;
            imageObject.setThumbImage(PlatformConfig.getThumbImg(activity,true));
            mMultiMsg.imageObject=imageObject;
        }
        SendMultiMessageToWeiboRequest request=new SendMultiMessageToWeiboRequest();
        request.transaction=String.valueOf(System.currentTimeMillis());
        request.multiMessage=mMultiMsg;
        shareBrowserOrApp(activity, request);
    }

    /**
     * 客户端分享
     */
    @Override
    public void shareAppCLient(String title, String description, String targetUrl,
                               Activity activity) {
        WeiboMultiMessage mMultiMsg=new WeiboMultiMessage();
        TextObject textObject=new TextObject();
        // The text is the fixed app name followed by Zeus.getAppClient(). The image comes from
        // PlatformConfig.getThumbImg with false, and title, description and targetUrl are not
        // used.
        textObject.text="焕发"+Zeus.getAppClient();
        mMultiMsg.textObject=textObject;

        ImageObject imageObject=new ImageObject();
        imageObject.setImageObject(PlatformConfig.getThumbImg(activity,false));
        mMultiMsg.imageObject=imageObject;
        SendMultiMessageToWeiboRequest request=new SendMultiMessageToWeiboRequest();
        request.transaction=String.valueOf(System.currentTimeMillis());
        request.multiMessage=mMultiMsg;
        shareBrowserOrApp(activity, request);
    }

    /**
     * 登录授权Activity的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the hosting Activity's onActivityResult. Before any login or client
        // share the handler is null, so the result is dropped.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }


    /**
     * 获取用户信息的回调
     */
    @Override
    public void onGettingUser(Object object) {
        // Expects the Oauth2AccessToken from onComplete(Bundle). The uid is parsed as a long,
        // saved as a string through BaseConstants.saveUnicode, and used for the profile request,
        // whose answer arrives in onComplete(String).
        Oauth2AccessToken accessToken= (Oauth2AccessToken) object;
        UsersAPI usersAPI=new UsersAPI(mContext,"YOUR_WEIBO_APP_KEY",accessToken);
        long uid=Long.parseLong(accessToken.getUid());
        BaseConstants.saveUnicode(mContext,uid+"");
        usersAPI.show(Long.parseLong(accessToken.getUid()),this);
    }


    /**
     * 新浪微博退出方法
     */
    @Override
    public void logout() {
        // Logs out with the stored token. Only a JSON reply whose result equals "true", ignoring
        // case, clears the stored token and reports success. A reply that is empty, unparsable or
        // missing result reports failure, and any other result value produces no callback.
        LogoutAPI logoutApi=new LogoutAPI(mContext,"YOUR_WEIBO_APP_KEY",
                AccessTokenKeeper.readAccessToken(mContext));
        logoutApi.logout(new RequestListener() {
            @Override
            public void onComplete(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String result = object.getString("result");
                        if ("true".equalsIgnoreCase(result)) {
                            AccessTokenKeeper.clear(mContext);
                            if (loginCallback != null) loginCallback.onLogout(true);
                        }
                    } catch (JSONException e) {
                        if (loginCallback != null) loginCallback.onLogout(false);
                        e.printStackTrace();
                    }
                } else if (loginCallback !=null) {
                    loginCallback.onLogout(false);
                }
            }
            @Override
            public void onWeiboException(WeiboException e) {
                if (loginCallback != null) {
                    loginCallback.onLogout(false);
                }
            }
        });
    }



    /**
     *  WeiboAuthListener回调
     *  授权回调
     */
    @Override
    public void onComplete(Bundle bundle) {
        // Login branch: the token is written to AccessTokenKeeper even when invalid. onGettingUser
        // runs before onAuth, so the profile request is already started when onAuth(true) is
        // reported. Any exception on this path, including one from onGettingUser, yields
        // onAuth(false).
        if (sIsLogin) {
            boolean isSuccess=false;
            try{
                Oauth2AccessToken accessToken= Oauth2AccessToken.parseAccessToken(bundle);
                AccessTokenKeeper.writeAccessToken(mContext,accessToken);
                isSuccess= accessToken.isSessionValid();
                if (isSuccess) onGettingUser(accessToken);
            }catch (Exception e){
                isSuccess=false;
                e.printStackTrace();
            }
            if (loginCallback != null) {
                loginCallback.onAuth(isSuccess);
            }
        } else{
            boolean isSuccess=false;
            // Share branch: code 0 counts as success and anything else as failure. Bundle.getInt
            // returns 0 for a missing key, so a bundle without a code also counts as success.
            int errorCode=bundle.getInt("code");
            switch (errorCode){
                case 0:isSuccess=true;break;
                default:isSuccess=false;break;
            }
            if (shareCallback != null) {
                shareCallback.onShare(4, isSuccess);
            }
        }
    }

    /**
     * RequestListener回调
     */
    @Override
    public void onComplete(String response) {
        // Profile answer from UsersAPI.show. With an empty response or no network, nothing is
        // posted and no callback fires.
        if(!TextUtils.isEmpty(response)){
            if(!TextUtils.isEmpty(response) && NetWorkUtils.checkNetWorkAvailable
                    (mContext)){
                User userModel= User.parse(response);
                Logger.log(response);
                XUtilsNetHelper.clearParams();
                XUtilsNetHelper.put("type","5");
                XUtilsNetHelper.put("platform","2");
                XUtilsNetHelper.put("deviceno", DeviceUuidFactory.getInstance().getUuid(mContext));

                // Each profile field is sent only when non-empty.
                if(!TextUtils.isEmpty(userModel.id)) XUtilsNetHelper.put("social_id",userModel.id);
                if(!TextUtils.isEmpty(userModel.avatar_hd)) XUtilsNetHelper.put("avatar",userModel.avatar_hd);
                if(!TextUtils.isEmpty(userModel.name)) XUtilsNetHelper.put("nickname",userModel.name);
                if(!TextUtils.isEmpty(userModel.gender)) XUtilsNetHelper.put("sex", CommonUtils
                        .parseWbGender(userModel.gender));

                XUtilsNetHelper.put("channel",AppUtil.getChannel(mContext)+"");
                XUtilsNetHelper.postBody("/product/tlogin",new XUtilsNetHelper.SimpleCallback(mContext) {
                    @Override
                    public void onSucc(String response) {
                        // With error == 1, login succeeds only if data is non-null, and a null
                        // user gives no callback. Any other error value or an unparsable response
                        // reports a failed login.
                        BaseResponse<UserBean> bean=(BaseResponse<UserBean>) GsonHelper.Deserialize(response,new TypeToken<BaseResponse<UserBean>>(){}.getType());
                        if (bean != null){
                            if (!TextUtils.isEmpty(bean.msg)) Logger.log(bean.msg);
                            if (bean.error == 1){
                                UserBean user= bean.data;
                                if (user != null && loginCallback != null){
                                    loginCallback.onLogin(5,true,user);
                                }
                            } else if (loginCallback != null) {
                                loginCallback.onLogin(5,false, null);
                            }
                        } else if (loginCallback != null) {
                            loginCallback.onLogin(5,false, null);
                        }
                    }

                    @Override
                    public void onUnSucc(String response) {
                        if (loginCallback != null) {
                            loginCallback.onLogin(5,false, null);
                        }
                    }
                });
            }
        }
    }


    /**
     * WeiboAuthListener回调
     */
    @Override
    public void onWeiboException(WeiboException e) {
        // Serves both WeiboAuthListener and RequestListener, so a failed profile request also
        // lands here. While sIsLogin is set, it reports a failed login through onLogin rather than
        // onAuth.
        if (sIsLogin) {
            if (loginCallback != null) {
                loginCallback.onLogin(5,false, null);
            }
        } else if (shareCallback != null) {
            shareCallback.onShare(4, false);
        }
    }

    /**
     * WeiboAuthListener回调
     */
    @Override
    public void onCancel() {
        // Cancelling during login reports a failed login. Otherwise the share is reported as
        // failed.
        if (sIsLogin) {
            if (loginCallback != null) {
                loginCallback.onLogin(5,false, null);
            }
        } else if (shareCallback != null) {
            shareCallback.onShare(4, false);
        }
    }

    /**
     * 第三方分享回调
     */
    @Override
    public void onResponse(com.sina.weibo.sdk.api.share.BaseResponse baseResponse) {
        // errCode 0 is success and any other code is failure. The result always goes to
        // shareCallback, whatever sIsLogin holds.
        baseResponse.getType();
        boolean isSuccess=false;
        switch (baseResponse.errCode){
            case 0://成功
                isSuccess=true;
                break;
            default:
                break;
        }
        if (shareCallback != null) {
            shareCallback.onShare(4, isSuccess);
        }
    }
}
