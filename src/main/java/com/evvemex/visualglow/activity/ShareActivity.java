/*
 * Shows the photo named by the current_pic_path extra and lets the user share it to one of four
 * platforms through PlatformManager, go back, or continue shooting. The static
 * PlatformManager.isShareBySaveCnt flag is set when the activity initialises and cleared in
 * onDestroy, so it stays true only while this screen exists.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.annotation.OnClick;
import com.evvemex.visualglow.base.BaseActivity;
import com.evvemex.visualglow.platform.PlatformConfig;
import com.evvemex.visualglow.platform.PlatformManager;
import com.evvemex.visualglow.ui.RoundedImageView;
import com.evvemex.visualglow.utils.ToastHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 分享页面
 */
@InjectRes(R.layout.activity_share)
public class ShareActivity extends BaseActivity {
    //返回
    @OnClick
    private ImageButton ib_back;
    private RoundedImageView riv_share;
    //继续拍照
    @OnClick
    private TextView tv_continue;
    //返回
    @OnClick
    private LinearLayout ll_back;
    //微信朋友圈
    @OnClick
    private LinearLayout ll_wxcircle;
    //微信
    @OnClick
    private LinearLayout ll_wx;
    //微博
    @OnClick
    private LinearLayout ll_wb;
    //QQ空间
    @OnClick
    private LinearLayout ll_qq_zone;

    private PlatformManager mPlatformManager;
    //分享到第三方的URL
    private String mShareUrl;
    private String picUriFromIntent;

    @Override
    protected void onCreateFinish() {
        picUriFromIntent = getIntent().getStringExtra("current_pic_path");
        if (!TextUtils.isEmpty(picUriFromIntent)) {
            ToastHelper.showToast(getString(R.string.hint_save_tele_album));
            ImageLoader.getInstance().displayImage("file://" + picUriFromIntent, riv_share);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPlatformManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化
     */
    @Override
    protected void initVars() {
        super.initVars();
        PlatformManager.isShareBySaveCnt = true;
        mPlatformManager = PlatformManager.getInstance(mAppContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlatformManager.isShareBySaveCnt = false;
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void singleClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back://返回
                finish();
                break;
            case R.id.tv_continue://继续拍照
                // Only this path sets RESULT_OK; the back paths finish without setting a result.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_back:
                finish();
                // Unlike ib_back, this opens a new camera screen after finishing instead of just
                // returning to the caller.
                startActivity(new Intent(mAppContext, HFImageCameraActivity.class));
                break;
            case R.id.ll_wxcircle:
                // Each share row sets its own platform type on the shared manager and then makes
                // the same shareImg call with the fixed image title, so the type must be set
                // first.
                mPlatformManager.setPlatformType(3);
                mPlatformManager.shareImg(PlatformConfig.IMG_TITLE, picUriFromIntent, mActivity);
                break;
            case R.id.ll_wx:
                mPlatformManager.setPlatformType(1);
                mPlatformManager.shareImg(PlatformConfig.IMG_TITLE, picUriFromIntent, mActivity);
                break;
            case R.id.ll_wb:
                mPlatformManager.setPlatformType(4);
                mPlatformManager.shareImg(PlatformConfig.IMG_TITLE, picUriFromIntent, mActivity);
                break;
            case R.id.ll_qq_zone:
                mPlatformManager.setPlatformType(2);
                mPlatformManager.shareImg(PlatformConfig.IMG_TITLE, picUriFromIntent, mActivity);
                break;
        }
    }
}
