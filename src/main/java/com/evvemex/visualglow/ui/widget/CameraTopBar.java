/*
 * Runs the top bar of a camera screen. It forwards back, camera-switch, flash, strategy and
 * delay-timer actions to a CameraTopBarListener, slides a settings row in and out, and follows a
 * ScrollLayout so that the bar is made visible only when that layout finishes in its EXIT state.
 * initTopBar must come first, because it stores the scroll layout, type icon and listener that the
 * click and scroll callbacks read; show3DTopBar or show2DTopBar then choose which buttons appear.
 * onScrollFinished swaps the bar with the camera-type icon and posts ExitEvent or EnterEvent on
 * the default EventBus while isSendEvent is set; bind3DCamera turns that posting on and
 * bind2DCamera turns it off.
 */
package com.evvemex.visualglow.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.events.EnterEvent;
import com.evvemex.visualglow.events.ExitEvent;
import com.evvemex.visualglow.presenter.CameraTopBarListener;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.GuideUtils;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.scroll.OnScrollChangedListener;
import com.zeus.core.ui.scroll.ScrollLayout;
import com.zeus.core.ui.scroll.Status;
import com.zeus.core.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class CameraTopBar extends BaseWidget implements CompoundButton.OnCheckedChangeListener, OnScrollChangedListener {

    @Bind(R.id.ib_camera_back)
    protected ImageButton mIbBack;//返回按钮
    @Bind(R.id.ib_camera_type)
    protected ImageButton mIbCameraType;//拍摄类型按钮
    @Bind(R.id.ib_camera_setting)
    protected ImageButton mIbCameraSetting;//设置按钮
    @Bind(R.id.ib_camera_switch)
    protected ImageButton mIbCameraSwitch;//切换摄像头按钮
    @Bind(R.id.ll_setting_bar)
    protected LinearLayout mLlSettingBar;//设置选项栏
    @Bind(R.id.cb_camera_delay)
    protected CheckBox mCbCameraDelay;//延迟拍照
    @Bind(R.id.btn_camera_flash)
    protected Button mBtnCameraFlash;//闪光灯
    @Bind(R.id.btn_strategy)
    protected Button mBtnStrategy;//攻略
    @Bind(R.id.ll_tool_bar)
    protected LinearLayout mLlToolBar;
    @Bind(R.id.fl_strategy)
    protected FrameLayout mFfStrategy;//攻略模块
    @Bind(R.id.view_point)
    protected View mRedPoint;//攻略未读红点

    /**
     * The click and check handlers test this for null before each call; onScrollFinished does not,
     * so it must be set before any scroll finishes.
     */
    private CameraTopBarListener cameraListener;
    /**
     * Both animations are loaded lazily by initBarAnim. The out animation sets the settings bar to
     * GONE when it ends, so the bar only disappears after the slide finishes.
     */
    private Animation mTopBarInAnim;
    private Animation mTopBarOutAnim;
    private boolean is3DPage;
    /**
     * Local flash state. Only the flash button flips it, and only when cameraType is not 1;
     * updateCameraFlashBtn draws it.
     */
    private boolean isOpenFlash = false;
    private ScrollLayout mScrollLayout;
    private ImageView cameraTypeIcon;
    /**
     * Stays true until bindCamera overrides it; it gates the EnterEvent and ExitEvent posts in
     * onScrollFinished.
     */
    private boolean isSendEvent = true;
    private int cameraType = 1;//1 为前置摄像头

    /**
     * Only showBackIcon sets this. While it is false, the back button moves mScrollLayout instead
     * of finishing the activity.
     */
    private boolean isCanBack = false;

    public CameraTopBar(@NonNull Context context) {
        super(context);
    }

    public CameraTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
        if (GuideUtils.isWatchGudieVideo()) {
            mRedPoint.setVisibility(View.GONE);
        } else {
            mRedPoint.setVisibility(View.VISIBLE);
        }
        mIbBack.setOnClickListener(this);
        mIbCameraSetting.setOnClickListener(this);
        mIbCameraSwitch.setOnClickListener(this);
        mBtnCameraFlash.setOnClickListener(this);
        mBtnStrategy.setOnClickListener(this);
        mCbCameraDelay.setOnCheckedChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        // Stacks the bar's children vertically.
        setOrientation(VERTICAL);
        return R.layout.widget_camrea_top_bar;
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            // After showBackIcon, the cast assumes the widget's context is an Activity and throws
            // otherwise. Before that, the button moves the scroll layout: a previous state of
            // CLOSED leads to scrollToClose, and any other previous state leads to scrollToOpen.
            // Nothing happens until initTopBar has supplied the layout.
            case R.id.ib_camera_back:
                if (isCanBack) {
                    AppUtil.finishActivity((Activity) getContext());
                } else {
                    if (null != mScrollLayout) {
                        if (mScrollLayout.getPreState() == Status.CLOSED) {
                            mScrollLayout.scrollToClose();
                        } else {
                            mScrollLayout.scrollToOpen();
                        }
                    }
                }
                break;
            case R.id.ib_camera_switch:
                if (cameraListener != null) {
                    cameraListener.onCameraChange();
                }
                break;
            case R.id.ib_camera_setting:
                toggleSettingBar();
                break;
            // The settings bar is hidden first, even when the flash is then refused. With
            // cameraType 1 the click only shows the toast saying the front camera has no flash,
            // and the flash state is left alone. Otherwise the state flips, for example from off
            // to on; the icon switches to the selected image and the listener receives true.
            case R.id.btn_camera_flash:
                hideSettintBar();
                //前置是否支持闪关灯
                if (cameraType == 1) {
                    toast("前置摄像头不支持闪光灯！");
                    break;
                }
                //切换闪光灯状态
                isOpenFlash = !isOpenFlash;
                updateCameraFlashBtn();
                if (cameraListener != null) {
                    cameraListener.onCameraFlash(isOpenFlash);
                }
                break;
            // The listener hears first. The guide is then marked watched, so initWidget hides the
            // red point on the next inflation. Finally the settings bar is toggled, which opens it
            // if it was gone.
            case R.id.btn_strategy:
                if (cameraListener != null) {
                    cameraListener.onStrategy();
                }
                //关闭指示灯
                GuideUtils.setWatchedGuideVideo();
                toggleSettingBar();

                mRedPoint.setVisibility(View.GONE);
                break;
            default:
        }
    }


    /**
     * setCompoundDrawables draws with the drawable's own bounds, so setBounds to the intrinsic
     * size is required; without it the icon would have empty bounds and not appear. The selected
     * icon pairs with white text and the rest icon with half_white.
     */
    private void updateCameraFlashBtn() {
        if (isOpenFlash) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_shanguangdeng_selected);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mBtnCameraFlash.setCompoundDrawables(null, drawable, null, null);
            mBtnCameraFlash.setTextColor(getResources().getColor(R.color.white));
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_shanguangdeng_rest);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mBtnCameraFlash.setCompoundDrawables(null, drawable, null, null);
            mBtnCameraFlash.setTextColor(getResources().getColor(R.color.half_white));
        }
    }

    /**
     * Switches the back button to finishing the host activity and gives it the left-arrow image.
     * Nothing in this class sets isCanBack back to false.
     */
    public void showBackIcon() {
        isCanBack = true;
        mIbBack.setImageResource(R.drawable.icon_arrow_left_back_white);
    }


    /**
     * When the bar is visible, the out animation runs and its end listener sets GONE. The bar
     * therefore stays VISIBLE during the slide, and a second tap then restarts the out animation
     * instead of showing the bar again.
     */
    private void toggleSettingBar() {
        initBarAnim();
        if (mLlSettingBar.getVisibility() == View.GONE) {
            mLlSettingBar.setVisibility(View.VISIBLE);
            mLlSettingBar.startAnimation(mTopBarInAnim);
        } else {
            mLlSettingBar.startAnimation(mTopBarOutAnim);
        }
    }

    /**
     * Starts the out animation only while the bar is VISIBLE, so a call while the bar is gone does
     * nothing.
     */
    private void hideSettintBar() {
        initBarAnim();
        if (mLlSettingBar.getVisibility() == View.VISIBLE) {
            mLlSettingBar.startAnimation(mTopBarOutAnim);
        }
    }

    /**
     * 初始化动画
     */
    private void initBarAnim() {
        // Each animation is created once. The end listener is attached only to the out animation,
        // because that is the one that hides the bar.
        if (mTopBarOutAnim == null) {
            mTopBarOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.popwindow_top_slide_out);
            mTopBarOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLlSettingBar.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        if (mTopBarInAnim == null) {
            mTopBarInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.popwindow_top_slide_in);
        }
    }

    /**
     * Limits the scroll layout to offsets from 0 up to 120 dp converted to pixels, enables the
     * exit state at offset 0 and blocks horizontal scrolling. It then registers this widget for
     * the layout's callbacks and starts the layout open, with the bar itself hidden. Returns this
     * so that a show2DTopBar or show3DTopBar call can follow.
     */
    public CameraTopBar initTopBar(ScrollLayout scrollLayout, ImageView cameraTypeIcon, CameraTopBarListener cameraListener) {
        this.cameraTypeIcon = cameraTypeIcon;
        mScrollLayout = scrollLayout;
        this.cameraListener = cameraListener;
        scrollLayout.setMinOffset(0);
        scrollLayout.setMaxOffset(ViewUtils.dp2px(120.0F));
        scrollLayout.setExitOffset(0);
        scrollLayout.setIsSupportExit(true);
        scrollLayout.setAllowHorizontalScroll(false);
        scrollLayout.setOnScrollChangedListener(this);
        scrollLayout.setToOpen();
        setVisibility(View.GONE);//初始状态为隐藏
        return this;
    }

    /**
     * Hides the camera-type button, the strategy block and the settings bar. show2DTopBar restores
     * the first two and resets the type icon to the 2D image.
     */
    public CameraTopBar show3DTopBar() {
        is3DPage = true;
        mIbCameraType.setVisibility(View.GONE);
        mFfStrategy.setVisibility(View.GONE);
        mLlSettingBar.setVisibility(View.GONE);
        return this;
    }

    public CameraTopBar show2DTopBar() {
        is3DPage = false;
        mIbCameraType.setVisibility(View.VISIBLE);
        mFfStrategy.setVisibility(View.VISIBLE);
        mLlSettingBar.setVisibility(View.GONE);
        mIbCameraType.setImageResource(R.drawable.icon_2_paishe);
        return this;
    }

    public void bind3DCamera(ScrollLayout scrollLayout, ImageView cameraTypeIcon, CameraTopBarListener cameraListener) {
        bindCamera(scrollLayout, cameraTypeIcon, true, false, cameraListener, true);
    }

    public void bind2DCamera(ScrollLayout scrollLayout, ImageView cameraTypeIcon, boolean is3DHair, CameraTopBarListener cameraListener) {
        bindCamera(scrollLayout, cameraTypeIcon, false, is3DHair, cameraListener, false);
    }

    /**
     * In 3D mode the bar is hidden and the scroll layout is set open. In 2D mode the type button
     * and strategy block are shown, the type icon is the 3D-hair image when is3DHair is true, and
     * the layout is set to exit.
     */
    private void bindCamera(ScrollLayout scrollLayout, ImageView cameraTypeIcon, boolean is3DPage, boolean is3DHair, CameraTopBarListener cameraListener, boolean isSendEvent) {
        this.isSendEvent = isSendEvent;
        this.is3DPage = is3DPage;
        if (is3DPage) {
            mIbCameraType.setVisibility(View.GONE);
            mFfStrategy.setVisibility(View.GONE);
            setVisibility(View.GONE);
            scrollLayout.setToOpen();
        } else {
            mIbCameraType.setVisibility(View.VISIBLE);
            mFfStrategy.setVisibility(View.VISIBLE);
            if (is3DHair) {
                mIbCameraType.setImageResource(R.drawable.icon_3_paishe);
            } else {
                mIbCameraType.setImageResource(R.drawable.icon_2_paishe);
            }
            scrollLayout.setToExit();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any check change first hides the settings bar; the delay checkbox then reports its new
        // state to the listener.
        hideSettintBar();
        switch (buttonView.getId()) {
            case R.id.cb_camera_delay:
                if (cameraListener != null) {
                    cameraListener.onCameraDelay(isChecked);
                }
                break;
            default:
        }
    }

    @Override
    public void onScrollProgressChanged(float currentProgress) {
        // Darkens the scroll layout's background as progress falls, with alpha equal to (1 -
        // progress) * 127 truncated. For example, progress 0.25 gives 95 and progress 1 gives 0,
        // and values above 1 clamp to 0. Progress 0 is skipped, which leaves the last colour in
        // place.
        if (currentProgress > 0) {
            float precent = 1 - currentProgress;
            if (precent < 0) {
                precent = 0;
            } else if (precent > 1) {
                precent = 1;
            }
            mScrollLayout.setBackgroundColor(Color.argb((int) (precent * 127f), 0, 0, 0));
        }
    }

    @Override
    public void onScrollFinished(Status currentStatus) {
        // EXIT shows the bar and hides the camera-type icon, while OPENED and CLOSED do the
        // reverse; any other status changes nothing. Both branches read cameraTypeIcon and
        // cameraListener without a null check, so initTopBar must have supplied them.
        if (currentStatus.equals(Status.EXIT)) {
            setVisibility(View.VISIBLE);
            cameraTypeIcon.setVisibility(View.GONE);
            if (isSendEvent) {
                EventBus.getDefault().post(new ExitEvent());
            }
            cameraListener.onCloseDetail();
        } else if (currentStatus.equals(Status.OPENED) || currentStatus.equals(Status.CLOSED)) {
            setVisibility(View.GONE);
            cameraTypeIcon.setVisibility(View.VISIBLE);
            if (isSendEvent) {
                EventBus.getDefault().post(new EnterEvent());
            }
            cameraListener.onOpenDetail();
        }
    }

    @Override
    public void onChildScroll(int top) {

    }

    /**
     * The flash button refuses to toggle while this is 1; any other value lets it toggle.
     */
    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public void setCameraListener(CameraTopBarListener cameraListener) {
        this.cameraListener = cameraListener;
    }
}
