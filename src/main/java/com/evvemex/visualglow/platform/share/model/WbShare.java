/*
 * Posts a ShareModel to Weibo through the Weibo share SDK and turns the reply into an
 * IShareCallback result. The constructor creates and registers the API once; doShare ignores its
 * type and calls the string overload of shareByWb, which builds a multi-part message of text,
 * image and web page and sends it with auth info and any stored access token. A reply intent given
 * to doShareCallback is handed to the SDK, which delivers it to onResponse; authorization results
 * arrive on onComplete, onWeiboException or onCancel, and a token from onComplete is saved for the
 * next share.
 */
package com.evvemex.visualglow.platform.share.model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.evvemex.visualglow.platform.AccessTokenKeeper;
import com.evvemex.visualglow.platform.IShareCallback;
import com.evvemex.visualglow.platform.ShareModel;
import com.evvemex.visualglow.utils.LogHelper;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;

public class WbShare implements IShare,IWeiboHandler.Response,WeiboAuthListener {
    private Activity activity;
    private IWeiboShareAPI mWeiboShareAPI;
    private IShareCallback callback;
    private ShareModel model;
    public WbShare(IShareCallback callback, Activity activity, ShareModel model) {
        this.callback=callback;
        this.activity=activity;
        this.model=model;
        mWeiboShareAPI=WeiboShareSDK.createWeiboAPI(activity,"YOUR_WB_APP_KEY");
        mWeiboShareAPI.registerApp();
    }

    @Override
    public void doShare(int type) {
        // The type argument plays no part, so every Weibo share takes this same path.
        shareByWb(model.title,model.text,model.imagePath,model.imageUrl,model.shareUrl);
    }


    /**
     * Builds the same multi-part message but takes its image and web page thumbnail from the
     * drawable resource model.resId, and sends without auth info, so no authorization listener is
     * involved.
     */
    private void shareByWb(ShareModel model) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        if(!TextUtils.isEmpty(model.text)) {
            TextObject textObject = new TextObject();
            textObject.text = model.text;
            weiboMessage.textObject = textObject;
        }

        // decodeResource returns null when the resource cannot be decoded, and then the message
        // carries no image part.
        Bitmap bitmap=BitmapFactory.decodeResource(activity.getResources(),model.resId);
        if(bitmap!=null) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(bitmap);
            weiboMessage.imageObject=imageObject;
        }

        if(!TextUtils.isEmpty(model.shareUrl)){
            // 用户可以分享其它媒体资源（网页、音乐、视频、声音中的一种）
            WebpageObject mediaObject = new WebpageObject();
            mediaObject.identify = Utility.generateGUID();
            mediaObject.title = model.title;
            mediaObject.description = TextUtils.isEmpty(model.text) ? "description" : model.text;

            // 设置 Bitmap 类型的缩略图到网页对象里
            Bitmap bip=BitmapFactory.decodeResource(activity.getResources(),model.resId);
             mediaObject.setThumbImage(bip);

            mediaObject.actionUrl = model.shareUrl;
            mediaObject.defaultText = "Webpage 默认文案";
            weiboMessage.mediaObject = mediaObject;
        }

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;


        AuthInfo authInfo = new AuthInfo(activity, "YOUR_WB_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(activity.getApplicationContext());
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }

        boolean result=mWeiboShareAPI.sendRequest(activity,request);
        LogHelper.log("shareByWb:result = "+result);
    }

    /**
     * Sends one image, decoded from the local file at model.imagePath, as a single-object message
     * with the older request type, without text or a web page.
     */
    private void shareByWbSingle(ShareModel model) {
        WeiboMessage weiboMessage = new WeiboMessage();



        ImageObject imageObject = new ImageObject();
        Bitmap bitmap=BitmapFactory.decodeFile(model.imagePath);

        imageObject.setImageObject(bitmap);
        weiboMessage.mediaObject = imageObject;

        // 初始化从第三方到微博的消息请求
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;

        mWeiboShareAPI.sendRequest(activity,request);
    }

    @Override
    public boolean doShareCallback(Intent intent) {
        // Returns false when the API was never created; otherwise the SDK reads the reply from the
        // intent and delivers it to onResponse.
        return mWeiboShareAPI!=null&&mWeiboShareAPI.handleWeiboResponse(intent,this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        int type=baseResponse.getType();

        // No result is reported without a callback; per the codes below, only 0 counts as success,
        // 1 and 2 report failure, and any other code reports nothing.
        if(baseResponse!=null&&callback!=null){
            // errCode: 0 ok, 1 cancel, 2 fail
            switch (baseResponse.errCode){
                case 0:
                    callback.onShareCallback(activity,false,true);
                    break;
                case 1:
                    callback.onShareCallback(activity,false,false);
                    break;
                case 2:
                    callback.onShareCallback(activity,false,false);
                    break;
            }

        }
    }


    @Override
    public void onComplete(Bundle bundle) {
        // Parses the token from the authorization bundle and stores it, so the next share's
        // readAccessToken call can send it with its request.
        Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
        AccessTokenKeeper.writeAccessToken(activity.getApplicationContext(), newToken);
        LogHelper.log("onComplete token = "+newToken.getToken());
    }

    /**
     * Authorization errors and cancellation are only logged and never reach the share callback.
     */
    @Override
    public void onWeiboException(WeiboException e) {
        LogHelper.log("onWeiboException:"+e.getMessage());
    }

    @Override
    public void onCancel() {
        LogHelper.log("onNegative");
    }

    /**
     * Builds a Weibo multi-message from text and url, with the image taken from the model's
     * imagePath rather than the imgPath or imgUrl arguments; each part is added only when its
     * value is non-empty.
     */
    private void shareByWb(String title, String text, String imgPath, String imgUrl,String url) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        if(!TextUtils.isEmpty(text)) {
            TextObject textObject = new TextObject();
            textObject.text = text;
            weiboMessage.textObject = textObject;
        }


        // The image is set by file path rather than as a decoded bitmap.
        if(!TextUtils.isEmpty(model.imagePath)) {
            ImageObject imageObject = new ImageObject();
            imageObject.imagePath=model.imagePath;
            weiboMessage.imageObject=imageObject;

        }

        // A web page part is attached only when a share URL exists; its description falls back to
        // the literal "description" when the text is empty.
        if(!TextUtils.isEmpty(url)){
            // 用户可以分享其它媒体资源（网页、音乐、视频、声音中的一种）
            WebpageObject mediaObject = new WebpageObject();
            mediaObject.identify = Utility.generateGUID();
            mediaObject.title = title;
            mediaObject.description = TextUtils.isEmpty(text) ? "description" : text;

            mediaObject.actionUrl = url;
            mediaObject.defaultText = "Webpage 默认文案";
            weiboMessage.mediaObject = mediaObject;
        }

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds, as a string, identifies this transaction.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;


        AuthInfo authInfo = new AuthInfo(activity, "YOUR_WB_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // A stored token is sent when one exists; otherwise the empty string is passed, and the
        // SDK is also given authInfo and this listener for authorization.
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(activity.getApplicationContext());
        String   token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }

      // The returned flag is only logged; the share outcome itself is reported later through
      // onResponse.
      boolean result=mWeiboShareAPI.sendRequest(activity, request,authInfo, token,this);
        LogHelper.log("shareByWb:result = "+result);

    }



}
