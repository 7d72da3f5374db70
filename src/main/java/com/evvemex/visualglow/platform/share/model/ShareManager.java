/*
 * Turns a chosen platform into a share: showSharePop opens a bottom popup of platform buttons,
 * each click calls share with the current model, and share builds a fresh QQ, WeChat or Weibo
 * share object and starts it with a scene number. The last object built is kept in shareObject so
 * a later result intent can be routed back to it through registerWBCallback. The callback field is
 * handed unchanged to every share object that is built.
 */
package com.evvemex.visualglow.platform.share.model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.platform.IShareCallback;
import com.evvemex.visualglow.platform.ShareModel;

public class ShareManager {
    private Activity activity;
    private IShare shareObject;
    private ShareModel mShareModel;
    private PopupWindow popupWindow;


    private IShareCallback callback;
    /**
     * Model used by the one-argument constructor; it carries a fixed title, summary and page
     * address.
     */
    private ShareModel mDefaultShareModel=new ShareModel("焕发，只为遇见更美丽的你", "真实发型设计，智能识别脸型，让每一款发型都为你定制", "", "", "http://203.0.113.10:10011/product/showpage",0);

    public ShareManager(Activity activity){
        this.activity=activity;
        this.mShareModel=mDefaultShareModel;
    }

    public ShareManager(Activity activity,ShareModel shareModel){
        this.activity=activity;
        this.mShareModel=shareModel;
    }


    public ShareModel getmShareModel() {
        return mShareModel;
    }

    public void setmShareModel(ShareModel mShareModel) {
        this.mShareModel = mShareModel;
    }

    public IShare getShareObject() {
        return shareObject;
    }

    /**
     * Each call replaces shareObject with a new instance, so only the most recent share can
     * receive a result; the int given to doShare selects the scene, 0 for the plain chat or friend
     * target and 1 for QQ zone or WeChat timeline, while Weibo always gets 0.
     */
    public void share(Type type, ShareModel model){
        switch (type){
            case QQ:
                shareObject=new TencentShare(callback, activity, model);
                shareObject.doShare(0);
                break;
            case QQ_ZONE:
                shareObject=new TencentShare(callback, activity, model);
                shareObject.doShare(1);
                break;
            case WX:
                shareObject=new WxShare(callback,activity,model);
                shareObject.doShare(0);
                break;
            case WX_CIRCLE:
                shareObject=new WxShare(callback,activity,model);
                shareObject.doShare(1);
                break;
            case WB:
                shareObject=new WbShare(callback,activity,model);
                shareObject.doShare(0);
                break;
            default:
                break;
        }

    }

    /**
     * Returns false when no share has been started yet; otherwise the current object decides, and
     * for a WeChat share that answer is always false.
     */
    public boolean registerWBCallback(Intent intent){
        return shareObject!=null&&shareObject.doShareCallback(intent);
    }

    public  enum Type{
        WX_CIRCLE,WX,WB,QQ,QQ_ZONE
    }

    public void showSharePop(){
        View contentView= LayoutInflater.from(activity).inflate(R.layout.dialog_share,null);

       LinearLayout ll= (LinearLayout) contentView.findViewById(R.id.ll_content);

        LinearLayout llQq= (LinearLayout) contentView.findViewById(R.id.ll_qq);
        LinearLayout llWx= (LinearLayout) contentView.findViewById(R.id.ll_wx);
        LinearLayout llWxCircle= (LinearLayout) contentView.findViewById(R.id.ll_wxcircle);
        LinearLayout llWb= (LinearLayout) contentView.findViewById(R.id.ll_wb);

         PopupWindow pop = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT );




        // The model is read when a button is clicked, so a setmShareModel call made after the
        // popup is shown still takes effect.
        View.OnClickListener click=new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()){
                    case R.id.ll_qq:
                        share(Type.QQ,mShareModel);
                        break;
                    case R.id.ll_wx:
                        share(Type.WX,mShareModel);
                        break;
                    case R.id.ll_wxcircle:
                        share(Type.WX_CIRCLE,mShareModel);
                        break;
                    case R.id.ll_wb:
                        share(Type.WB,mShareModel);
                        break;
                }

            }
        };

        llQq.setOnClickListener(click);
        llWx.setOnClickListener(click);
        llWxCircle.setOnClickListener(click);
        llWb.setOnClickListener(click);

        pop.setFocusable(true);

        // A non-null background together with focusable lets touches outside the popup and the
        // back key dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setAnimationStyle(R.style.AnimationBottomFade);

        pop.update();

       // Anchored to the activity's decor view so the popup sits at the bottom edge, centred
       // horizontally.
       pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);


    }


}
