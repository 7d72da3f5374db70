/*
 * Fills CameraFragment's view fields from the camera layout and clears them again. bind looks up
 * each id in source through ButterKnife's Finder, casts the view to the field's declared type and
 * assigns it to the target. unbind sets the same 24 fields back to null. The string passed with
 * each lookup names the field, so an error message points at the field that failed. The generic
 * bound on T lets any CameraFragment subclass reuse this binder.
 */
package com.evvemex.visualglow.tusdk;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.CameraTouchView;
import com.zeus.core.ui.alpha.ImageButton;
import com.evvemex.visualglow.widget.SignalSliderView;
import com.zeus.core.ui.alpha.Button;

/**
 * ButterKnife.bind(this, view) in CameraFragment.loadView reaches this binder, so every field it
 * sets is ready before loadView attaches listeners to them.
 */
public class CameraFragment$$ViewBinder<T extends CameraFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each of the 24 pairs below follows the same pattern. findRequiredView fails when the layout
     * has no view with that id. castView fails when the view is not of the field's type. Either
     * failure stops the binding instead of leaving a null field. The view local is only a scratch
     * slot reused by every pair.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_album, "field 'mBtnAlbum'");
        target.mBtnAlbum = (ImageButton) finder.castView(view, R.id.iv_album, "field 'mBtnAlbum'");
        view = (View) finder.findRequiredView(source, R.id.ib_camera_change, "field 'mBtnCamreaChanged'");
        target.mBtnCamreaChanged = (ImageButton) finder.castView(view, R.id.ib_camera_change, "field 'mBtnCamreaChanged'");
        view = (View) finder.findRequiredView(source, R.id.iv_user_info, "field 'mBtnUserInfo'");
        target.mBtnUserInfo = (ImageButton) finder.castView(view, R.id.iv_user_info, "field 'mBtnUserInfo'");
        view = (View) finder.findRequiredView(source, R.id.iv_home, "field 'mBtnHome'");
        target.mBtnHome = (ImageButton) finder.castView(view, R.id.iv_home, "field 'mBtnHome'");
        view = (View) finder.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting'");
        target.mIvSetting = (ImageView) finder.castView(view, R.id.iv_setting, "field 'mIvSetting'");
        view = (View) finder.findRequiredView(source, R.id.ll_setting_bar, "field 'mLlSettingBar'");
        target.mLlSettingBar = (LinearLayout) finder.castView(view, R.id.ll_setting_bar, "field 'mLlSettingBar'");
        view = (View) finder.findRequiredView(source, R.id.ib_takepic, "field 'mIvTakePic'");
        target.mIvTakePic = (ImageView) finder.castView(view, R.id.ib_takepic, "field 'mIvTakePic'");
        view = (View) finder.findRequiredView(source, R.id.cb_flash, "field 'mCbFlash'");
        target.mCbFlash = (CheckBox) finder.castView(view, R.id.cb_flash, "field 'mCbFlash'");
        view = (View) finder.findRequiredView(source, R.id.cb_delay, "field 'mCbDelay'");
        target.mCbDelay = (CheckBox) finder.castView(view, R.id.cb_delay, "field 'mCbDelay'");
        view = (View) finder.findRequiredView(source, R.id.cb_touch, "field 'mCbTouch'");
        target.mCbTouch = (CheckBox) finder.castView(view, R.id.cb_touch, "field 'mCbTouch'");
        view = (View) finder.findRequiredView(source, R.id.tv_center, "field 'mTvCenter'");
        target.mTvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'mTvCenter'");
        view = (View) finder.findRequiredView(source, R.id.fl_touch, "field 'mFrlTouch'");
        // The touch area is cast to the app's own CameraTouchView, so the layout must declare that
        // class for fl_touch. A plain frame layout would fail the cast.
        target.mFrlTouch = (CameraTouchView) finder.castView(view, R.id.fl_touch, "field 'mFrlTouch'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIbBack'");
        target.mIbBack = (ImageButton) finder.castView(view, R.id.iv_back, "field 'mIbBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
        target.mTvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
        view = (View) finder.findRequiredView(source, R.id.ll_community, "field 'mLlCommunity'");
        target.mLlCommunity = (LinearLayout) finder.castView(view, R.id.ll_community, "field 'mLlCommunity'");
        view = (View) finder.findRequiredView(source, R.id.ll_album, "field 'mLlAlbum'");
        target.mLlAlbum = (LinearLayout) finder.castView(view, R.id.ll_album, "field 'mLlAlbum'");
        view = (View) finder.findRequiredView(source, R.id.ll_beauty, "field 'mLlBeauty'");
        target.mLlBeauty = (LinearLayout) finder.castView(view, R.id.ll_beauty, "field 'mLlBeauty'");
        view = (View) finder.findRequiredView(source, R.id.tv_beauty, "field 'mTvBeauty'");
        target.mTvBeauty = (TextView) finder.castView(view, R.id.tv_beauty, "field 'mTvBeauty'");
        view = (View) finder.findRequiredView(source, R.id.ssv_beauty, "field 'mBeauty'");
        // ssv_beauty has to be a SignalSliderView, because the fragment installs a slide listener
        // on it and sets its initial index.
        target.mBeauty = (SignalSliderView) finder.castView(view, R.id.ssv_beauty, "field 'mBeauty'");
        view = (View) finder.findRequiredView(source, R.id.rl_guilde, "field 'mRlGuilde'");
        target.mRlGuilde = (RelativeLayout) finder.castView(view, R.id.rl_guilde, "field 'mRlGuilde'");
        view = (View) finder.findRequiredView(source, R.id.iv_guide_left, "field 'mIvGuideLeft'");
        target.mIvGuideLeft = (ImageView) finder.castView(view, R.id.iv_guide_left, "field 'mIvGuideLeft'");
        view = (View) finder.findRequiredView(source, R.id.iv_guide_right, "field 'mIvGuideRight'");
        target.mIvGuideRight = (ImageView) finder.castView(view, R.id.iv_guide_right, "field 'mIvGuideRight'");
        view = (View) finder.findRequiredView(source, R.id.iv_guide_hand, "field 'mIvGuideHand'");
        target.mIvGuideHand = (ImageView) finder.castView(view, R.id.iv_guide_hand, "field 'mIvGuideHand'");
        view = (View) finder.findRequiredView(source, R.id.btn_center, "field 'mBtnCenter'");
        target.mBtnCenter = (Button) finder.castView(view, R.id.btn_center, "field 'mBtnCenter'");
    }

    /**
     * Clears every field that bind set, in the same order, so the fragment holds no views after
     * its layout is released. Calling any listener that reads these fields after this point would
     * meet null.
     */
    @Override public void unbind(T target) {
        target.mBtnAlbum = null;
        target.mBtnCamreaChanged = null;
        target.mBtnUserInfo = null;
        target.mBtnHome = null;
        target.mIvSetting = null;
        target.mLlSettingBar = null;
        target.mIvTakePic = null;
        target.mCbFlash = null;
        target.mCbDelay = null;
        target.mCbTouch = null;
        target.mTvCenter = null;
        target.mFrlTouch = null;
        target.mIbBack = null;
        target.mTvNotice = null;
        target.mLlCommunity = null;
        target.mLlAlbum = null;
        target.mLlBeauty = null;
        target.mTvBeauty = null;
        target.mBeauty = null;
        target.mRlGuilde = null;
        target.mIvGuideLeft = null;
        target.mIvGuideRight = null;
        target.mIvGuideHand = null;
        target.mBtnCenter = null;
    }
}
