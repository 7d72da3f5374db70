/*
 * Sends a ShareModel to QQ chat or QQ zone through the Tencent SDK and reports the outcome through
 * IShareCallback. doShare picks the request builder, the SDK calls back into this object as its
 * IUiListener, and result intents from the activity are passed on by registerQQCallback or
 * doShareCallback. Every outcome reports false as the second callback argument; success sets the
 * third to true, while error and cancel set it to false.
 */
package com.evvemex.visualglow.platform.share.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evvemex.visualglow.platform.IShareCallback;
import com.evvemex.visualglow.platform.ShareModel;
import com.nostra13.universalimageloader.utils.L;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class TencentShare implements IShare,IUiListener {
    private IUiListener shareListener;
    private Tencent mTencent;
    private IShareCallback callback;
    private Activity context;
    private ShareModel model;
    public TencentShare(IShareCallback callback, Activity context,ShareModel model) {
        this.callback=callback;
        this.context=context;
        this.model=model;
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",context.getApplicationContext());
    }


    @Override
    public void doShare(int type) {
        // Type 0 goes to a QQ chat share and 1 to QQ zone; any other value sends nothing.
        switch (type){
            case 0:
                QQShare();
                break;
            case 1:
                QQZone();
                break;
        }
    }

    /**
     * Packs the activity-result codes into extras on the intent, creating an empty one when data
     * is null, so doShareCallback can read them back from a single argument.
     */
    public boolean registerQQCallback(int requestCode,int resultCode,Intent data){
        if(data==null)
            data=new Intent();
        data.putExtra("requestCode",requestCode);
        data.putExtra("resultCode",resultCode);
        return doShareCallback(data);
    }


    @Override
    public boolean doShareCallback(Intent intent) {
        // Missing extras read as -1, so an intent that did not pass through registerQQCallback
        // reaches the SDK with request and result codes of -1.
        int requestCode=intent.getIntExtra("requestCode",-1);
        int resultCode=intent.getIntExtra("resultCode",-1);
        return Tencent.onActivityResultData(requestCode,resultCode,intent,this);
    }



    private void QQShare(){
        final Bundle params = new Bundle();
        // Title, summary and target URL are set even when empty or null, unlike the zone request,
        // which skips empty values.
        params.putInt("req_type", 6);

        params.putString("title",model.title);
        params.putString("summary", model.text);
        params.putString("targetUrl", model.shareUrl);

        // imgType: 0 single local, 1 single remote, 2 multiple local, 3 multiple remote
        switch (model.imgType){
            case 0:
                params.putString("imageLocalUrl",model.imagePath);
                break;
            case 1:
                params.putString("imageUrl", model.imageUrl);
                break;
            case 2:
                params.putStringArrayList("imageLocalUrl",model.imagePaths);
                break;
            case 3:
                params.putStringArrayList("imageUrl", model.imageUrls);
                break;
        }



        params.putString("appName", "焕发，只为遇见更美丽的你");
        // Passing this as the listener routes the SDK's outcome to onComplete, onError or
        // onCancel.
        mTencent.shareToQQ(context,params,this);
    }

    private void QQZone(){

        final Bundle params = new Bundle();
        params.putInt("req_type", 1);

        // Each field is added only when non-empty, so the zone request carries just what the model
        // supplies.
        if(!TextUtils.isEmpty(model.title))
            params.putString("title", model.title);
        if(!TextUtils.isEmpty(model.text))
            params.putString("summary", model.text);
        if(!TextUtils.isEmpty(model.shareUrl))
            params.putString("targetUrl", model.shareUrl);

        // Same image mapping as the chat share, but each value is added only when non-empty; an
        // imgType outside 0 to 3 adds no image at all.
        switch (model.imgType){
            case 0:
                if(!TextUtils.isEmpty(model.imagePath))
                    params.putString("imageLocalUrl",model.imagePath);
                break;
            case 1:
                if(!TextUtils.isEmpty(model.imageUrl))
                    params.putString("imageUrl", model.imageUrl);
                break;
            case 2:
                if(model.imagePaths!=null&&!model.imagePaths.isEmpty())
                    params.putStringArrayList("imageLocalUrl",model.imagePaths);
                break;
            case 3:
                if(model.imageUrls!=null&&!model.imageUrls.isEmpty())
                    params.putStringArrayList("imageUrl", model.imageUrls);
                break;
        }



        mTencent.shareToQzone(context,params,this);
    }



    @Override
    public void onComplete(Object o) {
        L.i("qq share success",o.toString());
        if(callback!=null)
            callback.onShareCallback(context,false,true);
    }

    @Override
    public void onError(UiError uiError) {
        // Error and cancel both report plain failure; the error code, message and detail only
        // reach the log.
        L.i("qq share fail:code"+uiError.errorCode+"\tmessage:"+uiError.errorMessage+"\tdetail:"+uiError.errorDetail);
        if(callback!=null)
            callback.onShareCallback(context,false,false);
    }

    @Override
    public void onCancel() {
        L.i("qq share cancel");
        if(callback!=null)
            callback.onShareCallback(context,false,false);
    }
}
