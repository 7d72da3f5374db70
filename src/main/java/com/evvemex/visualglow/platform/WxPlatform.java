/*
 * Drives WeChat login and sharing through one lazily created instance whose IWXAPI is built and
 * registered in the constructor. Each share method first checks that the WeChat package is
 * installed. It then builds a WXMediaMessage and sends it to the timeline or to a chat, as chosen
 * by the static sIsCircle flag. Login runs in stages: login(Activity) sends an auth request, and
 * onGettingUser takes the SendAuth.Resp. It exchanges the code for a token, fetches the profile,
 * posts it to the app server and reports the result through loginCallback.
 */
package com.evvemex.visualglow.platform;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.bean.WxTokenBean;
import com.evvemex.visualglow.bean.WxUserBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zeus.core.Zeus;
import com.zeus.core.logger.Logger;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.utils.BitmapUtils;

import java.lang.reflect.Type;

public class WxPlatform extends PlatForm {

    /**
     * Static, so the context passed to the two-argument getInstance is also the one used by the
     * constructor, every HTTP call and the openid save; the no-argument getInstance leaves it as
     * last set.
     */
    private static Context mContext;
    private static WxPlatform mInstance;
    private IWXAPI mWXApi;

    /**
     * Chooses the share target for every send: true posts to WXSceneTimeline, false to
     * WXSceneSession; it is overwritten on each two-argument getInstance call.
     */
    public static boolean sIsCircle;

    private final String APPID = "appid";
    private final String SECRET = "secret";
    private final String CODE = "code";

    private final String ACCESS_TOKEN = "access_token";
    private final String OPENID = "openid";

    private final String GRANT_TYPE = "grant_type";
    private final String GRANT_TYPE_CONTENT = "authorization_code";

    private static boolean sIsLogin;

    /**
     * Private so instances come only from getInstance; calling init here means the SDK handle is
     * created and registered once per instance.
     */
    private WxPlatform() {
        init(mContext);
    }

    /**
     * Context and share flag are updated on every call, but only the first call creates the
     * instance, so the IWXAPI keeps the context given then while later contexts reach only the
     * HTTP calls.
     */
    public static WxPlatform getInstance(Context context, boolean isCircle) {
        mContext = context;
        sIsCircle = isCircle;
        if (mInstance == null)
            mInstance = new WxPlatform();
        return mInstance;
    }

    public static WxPlatform getInstance() {
        if (mInstance == null)
            mInstance = new WxPlatform();
        return mInstance;
    }

    public IWXAPI getmWXApi() {
        return mWXApi;
    }

    @Override
    public void init(Context context) {
        // The third argument is the SDK's signature-check flag; registerApp with the same app id
        // must run before any sendReq call.
        mWXApi = WXAPIFactory.createWXAPI(context, Zeus.getWxAppId(), true);
        mWXApi.registerApp(Zeus.getWxAppId());
    }

    @Override
    public void login(Activity activity) {
        if (isWebchatAvaliable(activity)) {
            final SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope lets the token obtained later read the profile in
            // getUserInfo; the result comes back asynchronously, not from this call.
            req.scope = "snsapi_userinfo";
            req.state = "none";
            mWXApi.sendReq(req);
        }
    }

    @Override
    public void share(ShareModel model, Activity activity) {
        if (isWebchatAvaliable(activity)) {
            final WXMediaMessage message = new WXMediaMessage();
            // When both imagePath and shareUrl are set, the webpage object assigned below replaces
            // the image, so the URL wins.
            if (!TextUtils.isEmpty(model.imagePath)) {
                final WXImageObject imgObject = new WXImageObject();
                imgObject.imagePath = model.imagePath;
                message.mediaObject = imgObject;
            }
            if (!TextUtils.isEmpty(model.shareUrl)) {
                final WXWebpageObject wxWebpageObject = new WXWebpageObject();
                wxWebpageObject.webpageUrl = model.shareUrl;
                message.mediaObject = wxWebpageObject;
            }

            if (!TextUtils.isEmpty(model.title))
                message.title = model.title;

            if (!TextUtils.isEmpty(model.text))
                message.description = model.text;

            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("share by wx");
            req.message = message;
            req.scene = sIsCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            // The thumbnail is decoded from the drawable model.resId; setting it after req is
            // built still works because req refers to the same message object.
            Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), model.resId);
            message.setThumbImage(thumb);

            mWXApi.sendReq(req);
        }
    }

    public void shareText(Activity activity, String text) {
        if (isWebchatAvaliable(activity)) {
            final WXMediaMessage message = new WXMediaMessage();

            // An empty text leaves mediaObject unset, and the request is still sent.
            if (!TextUtils.isEmpty(text)) {
                final WXTextObject textObject = new WXTextObject();
                textObject.text = text;
                message.mediaObject = textObject;
            }

            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("text");
            req.message = message;
            req.scene = sIsCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            mWXApi.sendReq(req);
        }
    }

    @Override
    public void shareImg(String title, String imgPath, Activity activity) {
        if (isWebchatAvaliable(activity)) {
            final WXMediaMessage message = new WXMediaMessage();

            if (!TextUtils.isEmpty(imgPath)) {
                final WXImageObject imgObject = new WXImageObject();
                imgObject.imagePath = imgPath;
                message.mediaObject = imgObject;
            }

            // Compresses a thumbnail from the same file and stores it as JPEG bytes in thumbData,
            // whereas share() sets a bitmap decoded from a resource.
            Bitmap thumb = PlatformConfig.compressThumbImg(activity, imgPath);
            message.thumbData = BitmapUtils.bitmap2Bytes(thumb, Bitmap.CompressFormat.JPEG);

            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = message;
            req.scene = sIsCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            mWXApi.sendReq(req);
        }
    }

    @Override
    public void shareAppCLient(String title, String description, String targetUrl, Activity activity) {
        Logger.log("targetUrl=" + targetUrl);
        if (isWebchatAvaliable(activity)) {
            final WXMediaMessage message = new WXMediaMessage();
            if (!TextUtils.isEmpty(targetUrl)) {
                final WXWebpageObject textObject = new WXWebpageObject();
                textObject.webpageUrl = targetUrl;
                message.mediaObject = textObject;
            }
            // Uses the thumbnail that PlatformConfig returns for the flag true.
            message.setThumbImage(PlatformConfig.getThumbImg(activity, true));
            if (!TextUtils.isEmpty(title))
                message.title = title;
            if (!TextUtils.isEmpty(description))
                message.description = description;

            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("share client");
            req.message = message;
            req.scene = sIsCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            mWXApi.sendReq(req);
        }
    }

    // wx login callback
    @Override
    public void onGettingUser(Object callParam) {
        // The cast assumes an auth response; its code is posted together with the app id and
        // secret as an authorization_code grant.
        final SendAuth.Resp sendResp = (SendAuth.Resp) callParam;
        String code = sendResp.code;
        Type type = new TypeToken<WxTokenBean>() {
        }.getType();

        RequestParams params = new RequestParams();
        params.put(APPID, Zeus.getWxAppId());
        params.put(CODE, code);
        params.put(SECRET, Zeus.getWxAppSecret());
        params.put(GRANT_TYPE, GRANT_TYPE_CONTENT);

        // Only success is handled here; a token and an openid must both be present before the
        // openid is saved and the profile request starts, otherwise login fails with code 3.
        HttpClient.getCurrent().postThirdData(mContext, "https://api.weixin.qq.com/sns/oauth2/access_token", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                WxTokenBean tokenModel = (WxTokenBean) result;
                if (!TextUtils.isEmpty(tokenModel.getAccess_token()) && !TextUtils.isEmpty(tokenModel.getOpenid())) {
                    BaseConstants.saveUnicode(mContext, tokenModel.getOpenid());
                    getUserInfo(tokenModel.getAccess_token(), tokenModel.getOpenid());
                } else if (loginCallback != null) {
                    loginCallback.onLogin(3, false, null);
                }

            }
        });
    }

    @Override
    public void logout() {
        // The callback reports true without checking anything.
        mWXApi.unregisterApp();
        if (loginCallback != null)
            loginCallback.onLogout(true);
    }

    private void getUserInfo(String access_token, String openid) {
        Type type = new TypeToken<WxUserBean>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put(ACCESS_TOKEN, access_token);
        params.put(OPENID, openid);

        // Sends the token and openid as form params; the reply is parsed into WxUserBean and
        // passed to the private login overload.
        HttpClient.getCurrent().postThirdData(mContext, "https://api.weixin.qq.com/sns/userinfo?access_token", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                login((WxUserBean) result);
            }
        });
    }

    /**
     * A private overload separate from login(Activity): it posts the WeChat profile to
     * /product/tlogin, using the openid as social_id and the fixed type "4".
     */
    private void login(final WxUserBean bean) {
        Type type = new TypeToken<DataResultBean<UserBean>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("type", "4");
        params.put("social_id", bean.getOpenid());
        params.put("avatar", bean.getHeadimgurl());
        params.put("nickname", bean.getNickname());
        params.put("sex", bean.getSex());

        HttpClient.getCurrent().postData(mContext, "/product/tlogin", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<UserBean> resultModel = (DataResultBean) result;
                // A null data field counts as failure; success and failure are both reported with
                // code 3.
                if (resultModel.getData() != null) {
                    if (loginCallback != null)
                        loginCallback.onLogin(3, true, resultModel.getData());
                } else if (loginCallback != null) {
                    loginCallback.onLogin(3, false, null);
                }
            }
        });
    }

    /**
     * Installation is tested by looking up the WeChat package; any exception, such as the package
     * not being found, gives false after a toast.
     */
    private boolean isWebchatAvaliable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
        }

        ZeusToast.show("请先安装微信！");
        return false;
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the label, e.g. "img" at 12345 ms gives
        // "img12345"; an empty label gives just the milliseconds.
        return TextUtils.isEmpty(type) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
