/*
 * Shares a ShareModel to a WeChat chat or the WeChat timeline and reports the result through
 * IShareCallback. The constructor registers the app with the WeChat API and registers mReciver for
 * the wechat_share broadcast action; shareByWx sends the request, and the result comes back as
 * that broadcast, not through doShareCallback. The mRegistered flag keeps the receiver registered
 * at most once: it is cleared when the receiver unregisters itself on a result and set again
 * before the next send.
 */
package com.evvemex.visualglow.platform.share.model;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.evvemex.visualglow.platform.IShareCallback;
import com.evvemex.visualglow.platform.ShareModel;
import com.evvemex.visualglow.utils.ToastHelper;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class WxShare  implements IShare {
    private Activity activity;
    private IWXAPI mWXApi;
    private IShareCallback callback;
    private ShareModel model;
    private boolean mRegistered;
    public WxShare(IShareCallback callback, Activity activity, ShareModel model) {
        this.callback=callback;
        this.activity=activity;
        this.model=model;
        mWXApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", true);
        mWXApi.registerApp("YOUR_WX_APP_ID");
        // mReciver is already assigned here because field initializers run before the constructor
        // body.
        activity.registerReceiver(mReciver, new IntentFilter("com.intent.action.wechat_share"));
        mRegistered = true;
    }

    @Override
    public void doShare(int type) {
        // scene: 0 chat session, 1 timeline
        switch (type){
            // The type is passed through unchanged as the scene; any other value sends nothing.
            case 0:
                shareByWx(0,model);
                break;
            case 1:
                shareByWx(1,model);
                break;
        }
    }

    BroadcastReceiver mReciver=new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.intent.action.wechat_share".equals(intent.getAction())) {
                // A missing errCode defaults to 1, which falls to the default branch and reports
                // failure.
                int errCode = intent.getIntExtra("errCode", 1);
                // The receiver removes itself after the first result, so a second broadcast for
                // the same share is not received.
                if (mRegistered) {
                    activity.unregisterReceiver(this);
                    mRegistered = false;
                }
                if (callback == null) {
                    return;
                }
                //这里可以获取到分享的结果
                switch (errCode) {
                    // Only 0 reports success; -2, -4 and any other code report failure, always
                    // with false as the second argument.
                    case 0:
                        callback.onShareCallback(context,false,true);
                        break;
                    case -2:
                        callback.onShareCallback(context,false,false);
                        break;
                    case -4:
                    default:
                        callback.onShareCallback(context,false,false);
                        break;
                }
            }
        }
    };

    public void shareByWx(int secne,ShareModel model){
        // When WeChat is not installed a toast is shown and nothing is sent.
        if(isWebchatAvaliable(activity)) {
            WXMediaMessage msg = new WXMediaMessage();

            if (!TextUtils.isEmpty(model.imagePath)) {
                WXImageObject imgObject = new WXImageObject();
                imgObject.imagePath = model.imagePath;
                msg.mediaObject = imgObject;
            }

            // A share URL replaces any image object set above, so a model with both is sent as a
            // web page.
            if (!TextUtils.isEmpty(model.shareUrl)) {
                WXWebpageObject wxWebpageObject = new WXWebpageObject();
                wxWebpageObject.webpageUrl = model.shareUrl;
                msg.mediaObject = wxWebpageObject;
            }

            if (!TextUtils.isEmpty(model.title)) {
                msg.title = model.title;
            }
            if (!TextUtils.isEmpty(model.text)) {
                msg.description = model.text;
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("share by wx");
            req.message = msg;
            req.scene = secne;

            // The thumbnail is always decoded from the drawable resource model.resId, whatever the
            // media type.
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), model.resId);
            msg.setThumbImage(bitmap);

            // Re-registers the receiver if a previous result unregistered it, so this send's
            // result is still received.
            if (!mRegistered) {
                activity.registerReceiver(mReciver, new IntentFilter("com.intent.action.wechat_share"));
                mRegistered = true;
            }
            mWXApi.sendReq(req);
        }
    }

    private String buildTransaction(final String type) {
        // Appends the current milliseconds to the prefix, so "share by wx" at time 12345 becomes
        // "share by wx12345"; a null prefix yields just the number.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public boolean doShareCallback(Intent intent) {
        return false;
    }


    private boolean isWebchatAvaliable(Context context) {
        try {
            // getPackageInfo throws when the package is absent; any exception here is treated as
            // WeChat missing.
            context.getPackageManager()
                    .getPackageInfo("com.tencent.mm",
                            PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            ToastHelper.showToast("请先安装微信");
            return false;
        }
        return true;
    }
}
