/*
 * Runs a front-camera capture screen on top of the TuSDK camera fragment base: it configures the
 * still camera, wires the bound controls, and turns a captured or picked photo into a face-check
 * result that opens the beauty editor. A shutter tap or touch-area tap goes through takePic, which
 * may first run a three-digit countdown, and the capture callback hands the bitmap to a worker
 * that scales it and runs native face detection. Gallery picks go through AppUtil.detectFace
 * instead and come back as a FaceDetectEvent on the EventBus. Both paths end in a what-coded
 * message to the shared handler, which also drives the countdown and notice fades. ButterKnife
 * must bind the views in loadView before any listener or message touches them, and onDestroy
 * unregisters from EventBus and drops pending messages.
 */
package com.evvemex.visualglow.tusdk;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.BeautyPicActivity;
import com.evvemex.visualglow.activity.CommunityActivity;
import com.evvemex.visualglow.activity.HallowmasActivity;
import com.evvemex.visualglow.activity.MineActivity;
import com.evvemex.visualglow.activity.ShopDetailActivity;
import com.evvemex.visualglow.activity.UserInfoActivity;
import com.evvemex.visualglow.app.ConfigKeys;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.bean.AlertBean;
import com.evvemex.visualglow.callable.AnimationAdapterListener;
import com.evvemex.visualglow.callable.InspectListener;
import com.evvemex.visualglow.db.UserDao;
import com.evvemex.visualglow.dialog.HallowmasDialog;
import com.evvemex.visualglow.dialog.InspectDialog;
import com.evvemex.visualglow.event.FaceDetectEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.StatisticsManager;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.model.DataModel;
import com.evvemex.visualglow.model.DataResultModel;
import com.evvemex.visualglow.model.DetechFaceModel;
import com.evvemex.visualglow.model.JBmpInfo;
import com.evvemex.visualglow.model.statistic.StatisticManager;
import com.evvemex.visualglow.presenter.ICameraTouchListener;
import com.evvemex.visualglow.ui.dialog2.WaitDialog;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.GuideUtils;
import com.evvemex.visualglow.utils.MessageHelper;
import com.evvemex.visualglow.utils.NdkUtils;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;
import com.evvemex.visualglow.widget.CameraTouchView;
import com.zeus.core.ui.alpha.ImageButton;
import com.evvemex.visualglow.widget.SignalSliderView;
import com.google.gson.reflect.TypeToken;
import com.zeus.core.logger.ZeusLogger;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.ui.alpha.Button;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.activity.TuSdkFragmentActivity;
import org.lasque.tusdk.core.seles.SelesParameters;
import org.lasque.tusdk.core.seles.sources.SelesOutInput;
import org.lasque.tusdk.core.utils.ContextUtils;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.ThreadHelper;
import org.lasque.tusdk.core.utils.hardware.CameraConfigs;
import org.lasque.tusdk.core.utils.hardware.TuSdkStillCamera;
import org.lasque.tusdk.core.utils.hardware.TuSdkStillCamera2;
import org.lasque.tusdk.core.utils.hardware.TuSdkStillCameraAdapter;
import org.lasque.tusdk.core.utils.hardware.TuSdkStillCameraInterface;
import org.lasque.tusdk.core.view.TuSdkViewHelper;
import org.lasque.tusdk.impl.components.camera.TuFocusTouchView;
import org.lasque.tusdk.modules.components.camera.TuCameraFragmentBase;

/**
 * The fragment is its own click, camera-touch and inspect listener. The TuSdk activity event
 * methods near the end handle volume keys and pinch zoom.
 */
public class CameraFragment extends TuCameraFragmentBase implements TuSdkFragmentActivity.TuSdkFragmentActivityEventListener, View.OnClickListener, ICameraTouchListener, InspectListener {
    @Bind(R.id.iv_album)
    protected ImageButton mBtnAlbum;
    @Bind(R.id.ib_camera_change)
    protected ImageButton mBtnCamreaChanged;
    @Bind(R.id.iv_user_info)
    protected ImageButton mBtnUserInfo;
    @Bind(R.id.iv_home)
    protected ImageButton mBtnHome;
    @Bind(R.id.iv_setting)
    protected ImageView mIvSetting;
    @Bind(R.id.ll_setting_bar)
    protected LinearLayout mLlSettingBar;
    @Bind(R.id.ib_takepic)
    protected ImageView mIvTakePic;
    @Bind(R.id.cb_flash)
    protected CheckBox mCbFlash;
    @Bind(R.id.cb_delay)
    protected CheckBox mCbDelay;
    @Bind(R.id.cb_touch)
    protected CheckBox mCbTouch;
    @Bind(R.id.tv_center)
    protected TextView mTvCenter;
    @Bind(R.id.fl_touch)
    protected CameraTouchView mFrlTouch;
    @Bind(R.id.iv_back)
    protected ImageButton mIbBack;
    @Bind(R.id.tv_notice)
    protected TextView mTvNotice;
    @Bind(R.id.ll_community)
    protected LinearLayout mLlCommunity;
    @Bind(R.id.ll_album)
    protected LinearLayout mLlAlbum;
    @Bind(R.id.ll_beauty)
    protected LinearLayout mLlBeauty;
    @Bind(R.id.tv_beauty)
    protected TextView mTvBeauty;
    @Bind(R.id.ssv_beauty)
    protected SignalSliderView mBeauty;
    @Bind(R.id.rl_guilde)
    protected RelativeLayout mRlGuilde;
    @Bind(R.id.iv_guide_left)
    protected ImageView mIvGuideLeft;
    @Bind(R.id.iv_guide_right)
    protected ImageView mIvGuideRight;
    @Bind(R.id.iv_guide_hand)
    protected ImageView mIvGuideHand;
    @Bind(R.id.btn_center)
    protected Button mBtnCenter;

    /**
     * Read only through getCameraViewRatio, which turns a negative value into 0.
     */
    private float mCameraViewRatio;
    // 延时倒计时
    private int mCurrntDealyTime;
    // 是否开启延时拍摄
    private boolean mIsOpenDelay = false;
    // 是否开启触摸拍摄
    private boolean mIsOpenTouch= false;
    /**
     * Set in onAttach. It serves as the context for network calls, dialogs and launches made from
     * callbacks.
     */
    private Activity hostActivity;

    /**
     * lastClickView and currentClickTime are shared by onClick and isCkickIntervalOk to drop quick
     * repeats on the same view.
     */
    private View lastClickView;
    private long currentClickTime= 0;
    private WaitDialog mWaitDialog;
    /**
     * True for a shutter capture and false for a picked or passed-in picture. It travels to the
     * editor under form_camera.
     */
    private boolean mIsFormCamera=true;
    // 待检测面部图片路径
    private  String facePicPath;
    // 是否从主页进入
    private boolean mIsFromMain=true;
    //美颜index
    private  int mBeautyIndex=0;
    private StatisticManager mStatisticManager;
    /**
     * Set when a capture arrives and set again just before native detection, so the logged time
     * covers detection alone.
     */
    private long startTime;
    /**
     * Set when a capture is requested and cleared in onCameraTakedPictureImpl, so further shutter
     * requests before the result arrives are ignored.
     */
    private boolean mIsTakePicFromCamera=false;


    private RelativeLayout mCameraView;
    // 默认闪光灯模式
    private CameraConfigs.CameraFlash mDefaultFlashMode;
    // 聚焦视图 ID
    private int mFocusTouchViewId;
    // 静音聚焦
    private boolean mDisableFocusBeep;
    // 是否允许滑动聚焦
    private boolean mEnableFocalDistance = true;
    // 滑动聚焦范围
    private int mFocalDistanceScale = 0;
    // 是否允许音量键拍照
    private boolean mEnableCaptureWithVolumeKeys;
    /**
     * Built lazily by initBarAnim. The out animation's listener hides the setting bar when it
     * ends.
     */
    private Animation mTopBarInAnim;
    private Animation mTopBarOutAnim;
    /**
     * Built in initTextAnim. The in and out animations for a countdown digit chain into each other
     * through the handler.
     */
    private ScaleAnimation mTextInAnim;
    private ScaleAnimation mTextOutAnim;

    /**
     * The handler is created without a looper argument, so its messages run on the thread that
     * constructed the fragment and the worker never touches views. Codes: 0 opens the editor with
     * the face bitmap in msg.obj, 1 reports a failed detection, 2 plays a countdown digit's exit,
     * 3 fades the notice out.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message that arrives after the screen is gone, such as a detection result from the
            // worker, finds no activity and is dropped.
            if (!isAdded()) return;
            switch (msg.what){
                case 0:
                    hideWaitDialog();
                    // The capture-source and beauty flags reach BeautyPicActivity through the
                    // fragment's own arguments bundle.
                    Bundle bundle=getArguments();
                    bundle.putBoolean("form_camera",mIsFormCamera);
                    bundle.putInt("beauty_index",mBeautyIndex);
                    // The take-photo count is submitted only while StatisticManager.sIsGlow is
                    // false.
                    if(!StatisticManager.sIsGlow) {
                        StatisticManager.sIsGlow=false;
                        mStatisticManager.submitTakePhotoCnt(getActivity(), StatisticManager.sPhotoCnt);
                    }
                    // The bitmap goes through the Configurator store under FACE_BITMAP, not
                    // through the bundle.
                    Configurator.getInstance().setConfig(ConfigKeys.FACE_BITMAP, msg.obj);
                    AppUtil.launchActivity(getActivity(), BeautyPicActivity.class, bundle);
                    // When the screen was not opened from the main screen, it closes once the
                    // editor starts.
                    if (!mIsFromMain) {
                        getActivity().finish();
                    }
                    break;
                case 1:
                    // A failed check still counts in sPhotoCnt. Capture must be restarted here
                    // because configCamera releases the camera after each shot.
                    StatisticManager.sPhotoCnt++;
                    hideWaitDialog();
                    if (getCamera() != null)
                        getCamera().startCameraCapture();
                    MessageHelper.showTips(getActivity(), getString(R.string.dialog_takepic_notice), getString(R.string.dialog_btn_iknow));
                    break;
                case 2:
                    mTvCenter.startAnimation(mTextOutAnim);
                    break;
                case 3:
                    // Fades the notice from 1 to 0 and then sets it GONE. This message is posted
                    // one second after a fade-in ends.
                    alphaAnim(mTvNotice,1.0f,0,true);
                    break;
                case 4:
                    if (mIsFromMain) {
                    }
                    break;
            }
        }
    };

    private void checkActivity() {
        // The anonymous TypeToken subclass keeps the generic type, so the client can parse the
        // reply as DataResultModel of AlertBean.
        Type type = new TypeToken<DataResultModel<AlertBean>>() {
        }.getType();

        HttpClient.getCurrent().postData(hostActivity, "/product/HairActivityPop", null, type,
                false, new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DataResultModel<AlertBean> dataModel = (DataResultModel<AlertBean>)result;
                        AlertBean bean = dataModel.getData();
                        // A non-null bean shows the center button and stores its id under
                        // ACTIVITY_ID. A missing bean hides the button.
                        if (bean != null) {
                            mBtnCenter.setVisibility(View.VISIBLE);
                            Configurator.getInstance().setConfig(ConfigKeys.ACTIVITY_ID, bean.getId());
                        } else {
                            mBtnCenter.setVisibility(View.GONE);
                        }
                        // Code 1 together with a bean opens the event dialog. Any other code shows
                        // the in-camera guide, and so does a failed request.
                        if (dataModel.getCode() == 1) {
                            if (bean != null) {
                                HallowmasDialog hallowmasDialog = new HallowmasDialog(hostActivity);
                                hallowmasDialog.show();
                            }
                        } else {
                            GuideUtils.showGuideInCamera(hostActivity, mRlGuilde, mIvGuideHand);
                        }
                    }

                    @Override
                    public void onFailture(Object result) {
                        super.onFailture(result);
                        GuideUtils.showGuideInCamera(hostActivity, mRlGuilde, mIvGuideHand);
                    }
                });
    }


    private void cheeckInspect() {

        HttpClient.getCurrent().postData(hostActivity, "/product/IsHairVote", null, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataModel dataModel=(DataModel)result;
                // An is_vote of 0 opens the inspect dialog with this fragment as its listener, so
                // finishing it lands in onInspectComplete. Any other value shows the guide, as a
                // failed request also does.
                if(dataModel.getIs_vote()==0){
                    InspectDialog inspectDialog=new InspectDialog(hostActivity);
                    inspectDialog.setInspectListener(CameraFragment.this);
                    inspectDialog.show();
                }else {
                    GuideUtils.showGuideInCamera(hostActivity,mRlGuilde, mIvGuideHand);
                }
            }

            @Override
            public void onFailture(Object result) {
                super.onFailture(result);
                GuideUtils.showGuideInCamera(hostActivity,mRlGuilde, mIvGuideHand);
            }
        });

        InspectDialog inspectDialog=new InspectDialog(hostActivity);
        inspectDialog.setInspectListener(this);
        inspectDialog.show();
    }

    @Override
    public void onInspectComplete() {
        AppUtil.launchActivityZoom(hostActivity, HallowmasActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so face-detect events reach the fragment
        // for its whole life, including while it is paused.
        EventBus.getDefault().register(this);
    }

    public static int getLayoutId() {
        return R.layout.fragment_camera;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is set only when none was chosen earlier, so a caller can pick a different
        // root layout before the view is created.
        if (getRootViewLayoutId() == 0)
            setRootViewLayoutId(getLayoutId());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RelativeLayout getCameraView() {
        // The camera container is looked up by name once and then cached.
        if (mCameraView == null)
            mCameraView = (RelativeLayout) getViewById("lsq_cameraView");
        return mCameraView;
    }

    @Override
    protected void loadView(ViewGroup view) {
        super.loadView(view);
        // Without arguments, or without the key, the screen behaves as if opened from the main
        // screen.
        Bundle bundle=getArguments();
        if(bundle!=null)
            mIsFromMain=bundle.getBoolean("is_from_main",true);
        // This must run before any bound field is touched below, since it fills them through the
        // generated view binder.
        ButterKnife.bind(this,view);
        // Opened from main, the back button is hidden and the user, community and album entries
        // are shown. Otherwise the reverse applies.
        if(mIsFromMain){
            mIbBack.setVisibility(View.GONE);
            mBtnUserInfo.setVisibility(View.VISIBLE);
            mLlCommunity.setVisibility(View.VISIBLE);
            mLlAlbum.setVisibility(View.VISIBLE);
        }else {
            mIbBack.setVisibility(View.VISIBLE);
            mBtnUserInfo.setVisibility(View.GONE);
            mLlCommunity.setVisibility(View.GONE);
            mLlAlbum.setVisibility(View.GONE);
        }
        // The touch view reports slide offsets to onOffsetChanged and the end of a touch to
        // onStopTouch.
        mFrlTouch.setCameraTouchListener(this);
        mIvSetting.setOnClickListener(this);
        mIvTakePic.setOnClickListener(this);
        mBtnAlbum.setOnClickListener(this);
        mBtnUserInfo.setOnClickListener(this);
        mBtnHome.setOnClickListener(this);
        mRlGuilde.setOnClickListener(this);
        mBtnCenter.setOnClickListener(this);
        mIbBack.setOnClickListener(this);
        mBtnCamreaChanged.setOnClickListener(this);
        mBeauty.setOnSlideListener(new SignalSliderView.OnSlideListener() {
            @Override
            public void onSlide(int index) {
                mBeautyIndex=index;
                float value=0f;
                if(index==0) {
                    value = 0f;
                    mTvBeauty.setText("美颜已关闭");
                }else {
                    mTvBeauty.setText("美颜强度");
                    value=index*20/100f;
                }
                changeFiltePrecentValue(value);
            }
        });
        mCbFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The chosen mode is also the default that a restarted camera gets back.
                if(isChecked){
                    mDefaultFlashMode = CameraConfigs.CameraFlash.On;
                    handleFlashModel(CameraConfigs.CameraFlash.On);
                }else {
                    mDefaultFlashMode = CameraConfigs.CameraFlash.Off;
                    handleFlashModel(CameraConfigs.CameraFlash.Off);
                }

                showFlashSettingNotcie(isChecked);
                hideSettintBar();
            }
        });
        mCbDelay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // takePic reads this flag to decide whether to run the countdown.
                mIsOpenDelay=isChecked;
                showDelaySettingNotcie(isChecked);
                hideSettintBar();
            }
        });
        mCbTouch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Read by the fl_touch click, which shoots only while this is on.
                mIsOpenTouch=isChecked;
                showTouchSettingNotcie(isChecked);
                hideSettintBar();
            }
        });

        // The setting bar starts GONE, which toggleSettingBar reads as the signal to slide it in.
        mLlSettingBar.setVisibility(View.GONE);
        setCurrentRatioType(8);

        initTextAnim();
        mStatisticManager=StatisticManager.getInstance(getActivity());

        handler.sendEmptyMessageDelayed(4,750);
    }

    /**
     * The in animation grows the digit from 0.5x to 2x about its centre in 200 ms and keeps that
     * state. Its end posts message 2 after 600 ms. Message 2 starts the out animation, which
     * shrinks the digit from 2x to 0.5x in 200 ms and then calls delayTakePic for the next digit.
     * Each digit therefore lasts about one second.
     */
    private void initTextAnim(){
        mTextOutAnim=new ScaleAnimation(2, 0.5f, 2,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        mTextOutAnim.setInterpolator(new AccelerateInterpolator());
        mTextOutAnim.setDuration(200);
        mTextOutAnim.setAnimationListener(new AnimationAdapterListener(){
            @Override
            public void onAnimationEnd(Animation animation) {
                delayTakePic();
                mTvCenter.setVisibility(View.GONE);
            }
        });
        mTextInAnim=new ScaleAnimation(0.5f, 2, 0.5f,2,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        mTextInAnim.setInterpolator(new AccelerateInterpolator());
        mTextInAnim.setFillAfter(true);
        mTextInAnim.setDuration(200);
        mTextInAnim.setAnimationListener(new AnimationAdapterListener(){
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handler.sendEmptyMessageDelayed(2,600);
            }
        });
    }


    /**
     * With delay on, the counter starts at 3, so the digits 3, 2 and 1 appear before the shot.
     * Otherwise the capture starts at once.
     */
    private void takePic(){
        // 是否开启延时拍照
        if(mIsOpenDelay){
            mCurrntDealyTime=3;
            delayTakePic();
        }else{
            takePicFromCamera();
        }
    }


    /**
     *  3s倒计时
     */
    private void delayTakePic(){
        // Shows the current count and decrements it, and the animation chain calls back here. For
        // example, 3 is shown and leaves 2, then 2 leaves 1, then 1 leaves 0, and the fourth call
        // shoots.
        if(mCurrntDealyTime>0){
            mTvCenter.setText(""+mCurrntDealyTime);
            mTvCenter.setVisibility(View.VISIBLE);
            mTvCenter.startAnimation(mTextInAnim);
            mCurrntDealyTime--;
        }else {
            takePicFromCamera();
        }
    }

    /**
     *  拍照
     */
    private void takePicFromCamera(){
        // Requests a capture only when none is pending and marks the picture as coming from the
        // camera.
        if(!mIsTakePicFromCamera) {
            mIsTakePicFromCamera=true;
            mIsFormCamera=true;
            handleCaptureButton();
        }
    }

    /**
     * 显示等待 Dialog
     */
    private void showWaitDialog(int notice) {
        // One dialog instance is reused, and only its notice text changes between shows.
        if (mWaitDialog == null)
            mWaitDialog = new WaitDialog();
        mWaitDialog.setNotice(getString(notice));
        mWaitDialog.show(getActivity().getSupportFragmentManager(), "WaitDialog");
    }

    /**
     * 隐藏等待 Dialog
     */
    private void hideWaitDialog() {
        if (mWaitDialog != null)
            mWaitDialog.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so the host must be an Activity.
        hostActivity=(Activity)context;
    }


    /**
     * 显示设置通知
     */
    private void showFlashSettingNotcie(boolean isChoose){
        // The three notice methods differ only in their text. Each fades the notice in over 500
        // ms, and alphaAnim then schedules the fade-out.
        if(isChoose){
            mTvNotice.setText(R.string.main_open_flash);
        }else {
            mTvNotice.setText(R.string.main_close_flash);
        }
        mTvNotice.setVisibility(View.VISIBLE);
        alphaAnim(mTvNotice,0f,1.0f,false);
    }

    private void showDelaySettingNotcie(boolean isChoose){
        if(isChoose){
            mTvNotice.setText(R.string.main_open_delay);
        }else {
            mTvNotice.setText(R.string.main_close_delay);
        }
        mTvNotice.setVisibility(View.VISIBLE);
        alphaAnim(mTvNotice,0f,1.0f,false);
    }

    private void showTouchSettingNotcie(boolean isChoose){
        if(isChoose){
            mTvNotice.setText(R.string.main_open_touch);
        }else {
            mTvNotice.setText(R.string.main_close_touch);
        }
        mTvNotice.setVisibility(View.VISIBLE);
        alphaAnim(mTvNotice,0f,1.0f,false);
    }

    private void alphaAnim(final View view, float from, float to, final boolean isGone){

        // Animates alpha between the two values over 500 ms. With isGone set, the view becomes
        // GONE at the end. Otherwise message 3 is posted after 1000 ms and calls back here to fade
        // out with isGone true.
        ValueAnimator anim = ValueAnimator.ofFloat(from, to);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setAlpha((Float)animation.getAnimatedValue());
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(isGone)
                    view.setVisibility(View.GONE);
                else {
                    handler.sendEmptyMessageDelayed(3,1000);

                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.setDuration(500);
        anim.start();
    }

    @Override
    public CameraConfigs.CameraFacing getAvPostion() {
        // The camera opens on the front-facing lens.
        return CameraConfigs.CameraFacing.Front;
    }


    @Override
    protected void configCamera(TuSdkStillCameraInterface camera) {
        // 输出照片比例
        camera.setOutputPictureRatio(1.3333334f);
        // 预览比例
        camera.setPreviewRatio(1.3333334f);
        // 滤镜处理比例
        camera.setPreviewEffectScale(1.3333334f);
        // 相机视图剪切区
        camera.adapter().setRegionRatio(0.75f);
        // 聚焦视图 ID
        camera.adapter().setFocusTouchView(getFocusTouchViewId());
        // 禁用长按拍摄
        camera.adapter().setEnableLongTouchCapture(false);
        // 静音聚焦
        camera.adapter().setDisableFocusBeep(false);
        // 开启连续聚焦
        camera.adapter().setDisableContinueFoucs(false);
        // 不输出拍摄的原始数据
        camera.adapter().setOutputImageData(false);
        // 禁用拍照声音
        camera.adapter().setDisableCaptureSound(true);

        // 拍摄后自动释放相机
        camera.setAutoReleaseAfterCaptured(true);

        camera.setUnifiedParameters(false);

        // 不显示辅助网格线
        camera.adapter().setDisplayGuideLine(false);
        // 不启用滤镜配置
        camera.adapter().setEnableFilterConfig(false);
        // 是否禁用前置摄像头输出时默认需要镜像的功能
        camera.setDisableMirrorFrontFacing(false);
        camera.setEnableFaceDetection(false);
    }

    @Override
    protected void viewDidLoad(ViewGroup view) {
        super.viewDidLoad(view);

        // Without permission the camera is not started here. onPermissionGrantedResult starts it
        // once permission is granted.
        if (!hasRequiredPermission())
            requestRequiredPermissions();
        else {
            // 初始化相机视图
            ThreadHelper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initCameraView();
                }
            }, 0);
        }
    }


    private void changeFiltePrecentValue(float precent){
        // Applies one strength to every argument of the last filter target in the camera's chain,
        // then submits it. An empty chain does nothing, and so does a camera of neither type. Both
        // branches run the same steps for their camera class.
        if (getCamera() == null)
            return;
        if (getCamera() instanceof TuSdkStillCamera) {
            TuSdkStillCamera camera = (TuSdkStillCamera) getCamera();
            if (camera.targets().size() < 1) return;
            // The last target is taken as the active filter, and the cast expects it to be a
            // SelesOutInput.
            SelesOutInput filter = (SelesOutInput) camera.targets().get(camera.targets().size() - 1);

            SelesParameters params = filter.getParameter();
            for (SelesParameters.FilterArg arg : params.getArgs()) {
                arg.setPrecentValue(precent);
            }

            filter.submitParameter();
        }else if (getCamera() instanceof TuSdkStillCamera2) {
            TuSdkStillCamera2 camera = (TuSdkStillCamera2) getCamera();
            if (camera.targets().size() < 1) return;
            SelesOutInput filter = (SelesOutInput) camera.targets().get(camera.targets().size() - 1);

            SelesParameters params = filter.getParameter();
            for (SelesParameters.FilterArg arg : params.getArgs()) {
                arg.setPrecentValue(precent);
            }

            filter.submitParameter();
        }
    }

    @Override
    protected void initCameraView() {
        // After base setup, zoom is reset to 0, the SkinPowder filter is selected and the slider
        // is placed at index 2. Any exception during this shows a toast telling the user to grant
        // camera permission.
        try {
            super.initCameraView();
            handleFocalDistance(0,false);
            handleSwitchFilter("SkinPowder");
            mBeauty.setInitialIndex(2);
        }catch (Exception e){
            ZeusToast.show("相机开启失败，请到设置中心授权相机权限");
        }
    }





    /**
     * 图片已捕获
     *
     * @param result 拍摄结果
     */
    @Override
    protected void onCameraTakedPictureImpl(TuSdkStillCameraInterface camera, final TuSdkResult result) {
        // The flag is cleared first, so the shutter works again even when the result carries no
        // bitmaps.
        mIsTakePicFromCamera=false;
       if(result!=null&&result.bitmaps!=null) {
           showWaitDialog(R.string.dialog_loading_notice);
           startTime=System.currentTimeMillis();
           // Detection runs on the executor because pixel copying and native detection are slow.
           // Its result comes back through the handler.
           ExecutorHelper.execute(new Runnable() {
               @Override
               public void run() {
                   // The first bitmap is stored under RESOUCE_BITMAP before detection. The
                   // result's image and bitmap list are dropped once detection returns.
                   Configurator.getInstance().setConfig(ConfigKeys.RESOUCE_BITMAP, result.bitmaps.get(0));
                   faceRecognition(result.image);
                   result.image=null;
                   result.bitmaps.clear();
               }
           });
       }
    }


    @Override
    public void onClick(View v) {
        // A rejected click shows a toast. lastClickView is updated either way, so a rejected
        // repeat still counts as the last click.
        if(isCkickIntervalOk(v))
            onEffectiveClick(v);
        else
            ZeusToast.show(getString(R.string.tips_no_click));
        lastClickView=v;


    }

    @Override
    public void onOffsetChanged(int offset, boolean isAdd) {
        // The first offset reveals the beauty panel. The offset then moves the slider in the
        // direction given by isAdd.
        shopBeautyTool();
        mBeauty.updateIndex(offset,isAdd);
    }

    @Override
    public void onStopTouch() {
        // The panel slides out only if it is shown, and it is left INVISIBLE rather than GONE, so
        // it keeps its layout space.
        if(mLlBeauty.getVisibility()==View.VISIBLE){
            Animation animation = AnimationUtils.loadAnimation(hostActivity, R.anim.popup_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLlBeauty.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLlBeauty.startAnimation(animation);
        }
    }

    private void shopBeautyTool(){
        // Reveals the panel only when it is not already visible, so a stream of offsets does not
        // restart the popup animation.
        if(mLlBeauty.getVisibility()!=View.VISIBLE) {
            mLlBeauty.setVisibility(View.VISIBLE);
            mLlBeauty.startAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.popup_in));
        }
    }

    /**
     * A click passes if it hits a different view than the previous click. A repeat on the same
     * view passes only when more than 500 ms have gone by since currentClickTime, which every
     * accepted click updates.
     */
    private boolean isCkickIntervalOk(View view){
        if(lastClickView==null || lastClickView != view) {
            currentClickTime = System.currentTimeMillis();
            return true;
        } else {
            if (System.currentTimeMillis()-currentClickTime>500) {
                currentClickTime = System.currentTimeMillis();
                return true;
            } else
                return false;
        }
    }

    private void onEffectiveClick(View v){
        switch (v.getId()) {
            case R.id.iv_user_info:
                // A logged-in user whose isStylist value is 3 opens their shop page. Other
                // logged-in users open their user page, and without a login the mine screen opens.
                if (UserManager.isLogin(getContext())) {
                    UserDao userDao=UserManager.getUserInfo(getContext());
                    if(userDao.getIsStylist()==3)
                        AppUtil.launchActivity(hostActivity, ShopDetailActivity.class,"shop_id",userDao.getShopId());
                    else
                        AppUtil.launchActivity(getActivity(), UserInfoActivity.class,"user_id",userDao.getUserId());
                }
                else
                    AppUtil.launchActivity(getActivity(),MineActivity.class);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ib_takepic:
                takePic();
                break;
            case R.id.fl_touch:
                // A tap on the touch area closes the setting bar, and it shoots only when touch
                // capture is on.
                ZeusLogger.log("fl_touch");
                hideSettintBar();
                if(mIsOpenTouch) {
                    takePic();
                }
                break;
            case R.id.rl_guilde:
                mRlGuilde.setVisibility(View.GONE);
                break;
            case R.id.iv_album:
                ZeusLogger.log("pickIntent");
                Intent pickIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The gallery picker's answer returns to onActivityResult under request code 0x30.
                startActivityForResult(pickIntent, 0x30);
                break;
            case R.id.iv_home:
                AppUtil.flipActivity(getActivity(), CommunityActivity.class);
                StatisticsManager.recUVAndPV(getContext(), null, StatisticsManager.UVPV_HOME_ENTER_CAMERA);
                break;
            case R.id.ib_camera_change:
                handleSwitchButton();
                break;
            case R.id.iv_setting:
                toggleSettingBar();
                break;
            case R.id.btn_center:
                AppUtil.launchActivityZoom(hostActivity, HallowmasActivity.class);

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only RESULT_OK is handled. For 0x30 the picked URI is resolved to a file path through
        // its DATA column. For 0x40 the path arrives in the path extra.
        if (resultCode == Activity.RESULT_OK ) {
            if(requestCode == 0x30){
                if(data!=null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String[] proj = {MediaStore.Images.Media.DATA};// 选择图片数据的列名

                        // 查询所选图片的路径
                        Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int column_index = cursor.getColumnIndex(proj[0]);
                            // facePicPath is kept so onMainThreadEvent can match the detection
                            // event to this pick.
                            facePicPath = cursor.getString(column_index);

                            if (!TextUtils.isEmpty(facePicPath)) {
                                File file = new File(facePicPath);
                                // 判断文件是否存在
                                if (!file.exists()) {
                                    ZeusToast.show("文件不存在！");

                                } else {
                                    showWaitDialog(R.string.hint_deteching);
                                    // The picture is marked as not from the camera before
                                    // detection starts. The result returns as a FaceDetectEvent.
                                    mIsFormCamera=false;
                                    AppUtil.detectFace(hostActivity, facePicPath);
                                }

                            }else {
                                ZeusToast.show(getString(R.string.file_not_exist));
                            }
                        }
                        // The cursor is closed whether or not it returned a row.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }else if(requestCode == 0x40) {
                facePicPath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(facePicPath)){
                    showWaitDialog(R.string.hint_deteching);
                    mIsFormCamera = false;
                    AppUtil.detectFace(hostActivity, facePicPath);
                }
            }
        }
    }

    /**
     * Scales a bitmap to exactly the given size, with separate x and y factors and filtering on.
     * For example, 1440x1920 to 1080x1440 gives 0.75 on both axes. A new bitmap is returned.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth,int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);

        return newbm;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(FaceDetectEvent event) {
        // Events for any path other than the last picked one are ignored, so a stale detection
        // cannot open the editor.
        if (event == null  || !TextUtils.equals(facePicPath, event.getPicPath()))
            return;

        hideWaitDialog();
        // The outcome becomes the same 0 or 1 message the camera path sends, so both paths finish
        // in the handler.
        Message message=new Message();
        if(event.isSuccess()) {
            message.what=0;
            message.obj=event.getBitmap();
        }else {

            message.what=1;

        }
        handler.sendMessage(message);
    }


    /**
     * 人脸识别
     */
    private void faceRecognition(Bitmap bitmap) {
       // This runs on the worker thread. A bitmap that is not as wide as the screen is scaled to
       // screen width, keeping its aspect. With a screen of 1080 and a 1440x1920 bitmap, newHeight
       // = (int)(1080*1920*1.0f/1440) = 1440.
       if(bitmap!=null) {
           try {
               ZeusLogger.log("................人脸识别开始...........................................................................");
               ZeusLogger.log("bitmap width="+bitmap.getWidth());
               ZeusLogger.log("bitmap height="+bitmap.getHeight());
               int screen=AppUtil.getScreenWidth(getContext());
               ZeusLogger.log("screen="+screen);
               Bitmap faceBitmap;
               if(bitmap.getWidth()!=screen){
                   int newWidth=screen;
                   int newHeight=(int)(newWidth*bitmap.getHeight()*1.0f/bitmap.getWidth());
                   faceBitmap=zoomImg(bitmap,newWidth,newHeight);
               }else
                   faceBitmap=bitmap;
               startTime=System.currentTimeMillis();
               JBmpInfo jbiFace = new JBmpInfo(faceBitmap.getWidth(), faceBitmap.getHeight(), 4);
               // The buffer is sized by getByteCount, matching what copyPixelsToBuffer writes, and
               // its backing array becomes the native detector's input.
               int bytes = faceBitmap.getByteCount();
               ByteBuffer buf = ByteBuffer.allocate(bytes);
               faceBitmap.copyPixelsToBuffer(buf);
               jbiFace.bmpdata = buf.array();
               jbiFace.width = faceBitmap.getWidth();
               jbiFace.height = faceBitmap.getHeight();
               ZeusLogger.log("jbiFace.width="+jbiFace.width);
               String json = NdkUtils.detectFace(getActivity(),jbiFace);
               DetechFaceModel model = GsonHelper.Deserialize(json, DetechFaceModel.class);
               Message message=new Message();
               // succ true sends message 0 with the scaled bitmap. A false succ, or a null model
               // from unparsable JSON, sends message 1.
               if(model!=null) {
                   if (model.succ) {
                       message.what=0;
                       message.obj=faceBitmap;
                   }else
                       message.what=1;
               } else
                   message.what=1;
               handler.sendMessage(message);
               ZeusLogger.log(json);
               ZeusLogger.log("人脸识别结束.............耗时："+(System.currentTimeMillis()-startTime)/1000f+" s");
           } catch (Exception e) {
               ZeusLogger.log(e.getLocalizedMessage());
               Message message=new Message();
               message.what=1;
               handler.sendMessage(message);
           }
       }else {
           // A null image also reports failure through message 1.
           Message message=new Message();
           message.what=1;
           handler.sendMessage(message);
       }
    }

    private void toggleSettingBar(){
        // Slides the bar in when it is GONE, otherwise slides it out. The out animation's end sets
        // it GONE, so during that animation the bar still counts as visible.
        initBarAnim();
        if(mLlSettingBar.getVisibility()==View.GONE) {
            mLlSettingBar.setVisibility(View.VISIBLE);
            mLlSettingBar.startAnimation(mTopBarInAnim);
        }else
            mLlSettingBar.startAnimation(mTopBarOutAnim);
    }

    private void hideSettintBar(){
        initBarAnim();
        if(mLlSettingBar.getVisibility()==View.VISIBLE)
            mLlSettingBar.startAnimation(mTopBarOutAnim);
    }

    private void initBarAnim(){
        // Loads both animations once. Only the out animation carries the listener that hides the
        // bar.
        if (mTopBarOutAnim == null) {
            mTopBarOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_top_slide_out);
            mTopBarOutAnim.setAnimationListener(new Animation.AnimationListener(){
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
        if (mTopBarInAnim== null) {
            mTopBarInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_top_slide_in);
        }
    }

    /**
     * 默认闪光灯模式
     *
     * @return
     */
    public CameraConfigs.CameraFlash getDefaultFlashMode() {
        // The mode is Off until a flash box change sets it. onCameraStateChangedImpl applies it
        // each time the camera starts.
        if (mDefaultFlashMode == null)
            mDefaultFlashMode = CameraConfigs.CameraFlash.Off; // 默认关闭闪光灯
        return mDefaultFlashMode;
    }

    /**
     * 获取聚焦视图绑定 ID
     *
     * @return
     */
    public int getFocusTouchViewId() {
        // A value of 0 means unset, and the TuFocusTouchView layout is the fallback. configCamera
        // reads this value.
        if (mFocusTouchViewId == 0)
            mFocusTouchViewId = TuFocusTouchView.getLayoutId();
        return mFocusTouchViewId;
    }


    /**
     * 设置聚焦视图绑定 ID
     */
    public void setFocusTouchViewId(int mFocusTouchViewId) {
        this.mFocusTouchViewId = mFocusTouchViewId;
    }
    /**
     * 相机视图比例
     */
    @Override
    public float getCameraViewRatio() {
        if (mCameraViewRatio < 0)
            mCameraViewRatio = 0;
        return mCameraViewRatio;
    }

    /**
     * 滑动聚焦
     *
     * @return 聚焦范围(默认0 - 焦距范围)
     */
    public int getFocalDistanceScale() {
        return mFocalDistanceScale;
    }

    /**
     * 是否允许滑动聚焦
     *
     * @return 默认：true
     */
    public boolean isEnableFocalDistance() {
        // Starts true, so onActivityTouchMotionDispatcher handles pinch zoom by default.
        return mEnableFocalDistance;
    }

    /**
     * 是否允许音量键拍照
     *
     * @return
     */
    public boolean isEnableCaptureWithVolumeKeys() {
        // Starts false, so onActivityKeyDispatcher passes volume keys on unless this changes.
        return mEnableCaptureWithVolumeKeys;
    }
    /**
     * 请求权限的回调方法
     *
     * @param permissionGranted
     *            是否授予权限
     */
    @Override
    protected void onPermissionGrantedResult(boolean permissionGranted) {
        ZeusLogger.log("permissionGranted="+permissionGranted);
        // When granted, initCameraView is posted rather than run inline. When denied, an alert
        // built from SDK strings offers close and settings buttons through
        // permissionAlertDelegate.
        if (permissionGranted) {
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    initCameraView();
                }
            });
        } else {
            String msg = TuSdkContext.getString("lsq_carema_no_access", ContextUtils.getAppName(getContext()));
            TuSdkViewHelper.alert(permissionAlertDelegate, getContext(), TuSdkContext.getString("lsq_carema_alert_title"), msg, TuSdkContext.getString("lsq_button_close"),
                    TuSdkContext.getString("lsq_button_setting"));
        }
    }


    @Override
    public void onResume() {
        ZeusLogger.log("CameraFragment onResume");
        super.onResume();
        // Nothing restarts while the base class reports the fragment as paused. Otherwise capture
        // restarts, and failures are only logged.
        if (isFragmentPause()) return;
        if (getCamera() != null){
            try{
                getCamera().startCameraCapture();
            }catch (Exception e){
                ZeusLogger.log(e.getLocalizedMessage());
            }
        }

    }

    @Override
    public void onPause() {
        ZeusLogger.log("CameraFragment onPause");
        super.onPause();
        // The preview stops while the screen is hidden, and onResume starts it again.
        if (getCamera() != null)
            getCamera().stopCameraCapture();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes pending messages, such as the delayed countdown and notice steps, so none of
        // them fire after destroy.
        handler.removeCallbacksAndMessages(null);
        if (getCamera() != null)
            getCamera().destroy();
        ZeusLogger.log("CameraFragment onDestroy");
    }








    /**
     * 相机状态改变
     *
     * @param camera
     * @param state
     */
    @Override
    protected void onCameraStateChangedImpl(TuSdkStillCameraInterface camera, TuSdkStillCameraAdapter.CameraState state) {
        // The flash mode is applied only once the camera has started, and only when the camera
        // supports flash.
        if (state == TuSdkStillCameraAdapter.CameraState.StateStarted && camera.canSupportFlash()) // 相机启动成功，设置闪光灯模式
            camera.setFlashMode(getDefaultFlashMode());
    }



    @Override
    protected void notifyProcessing(TuSdkResult result) {

    }

    @Override
    protected boolean asyncNotifyProcessing(TuSdkResult result) {
        // Returns false for every result, and notifyProcessing does nothing.
        return false;
    }

    /**
     * 按键事件分发，开启音量键拍照时由音量键触发拍照
     *
     * @param activity
     * @param keyCode
     * @return
     */
    @Override
    public boolean onActivityKeyDispatcher(TuSdkFragmentActivity activity, int keyCode) {
        boolean handled = false;
        if (isEnableCaptureWithVolumeKeys()) {
            // Either volume key captures and is consumed. Any other key leaves handled false.
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    handleCaptureWithVolume();
                    handled = true;
                    break;
            }
        }
        return handled;
    }



    /**
     * 触摸缩放事件分发
     *
     * @param activity
     * @param isZoomIn
     * @return
     */
    @Override
    public boolean onActivityTouchMotionDispatcher(TuSdkFragmentActivity activity, boolean isZoomIn) {
        boolean handled = false;
        ZeusLogger.log("onActivityTouchMotionDispatcher");
        if (isEnableFocalDistance()) {
            // Each pinch event moves zoom by one step through handleFocalDistance with scale -1.
            if (isZoomIn) {
                handleFocalDistance(-1,true);
            } else {
                handleFocalDistance(-1,false);
            }
            handled = true;
        }

        return handled;
    }


    /**
     * 调整焦距
     *
     * @param scale 目标缩放值，小于0时按 isZoomIn 逐级调整
     * @param isZoomIn 是否放大
     *
     */
    private void handleFocalDistance(int scale, boolean isZoomIn) {
        if (!(getCamera() instanceof TuSdkStillCamera)) return;
        // Zoom goes through the raw camera parameters, which the setParameters call below writes
        // back. This needs the camera to be a TuSdkStillCamera; the other kind is not zoomed.
        Camera.Parameters params = ((TuSdkStillCamera)getCamera()).inputCameraParameters();
        if (params == null) return;
        if (params.isZoomSupported()) {
            int innerValue = 0;
            int maxZoom = params.getMaxZoom();
            int value = params.getZoom();
            // A negative scale steps one level. For example, zoom 5 of max 10 goes to 6 when
            // zooming in and to 4 when zooming out, and 0 stays 0 when zooming out. A scale from 0
            // to maxZoom sets that level directly, as initCameraView does with 0.
            if (scale < 0) {
                if (isZoomIn && value < maxZoom)
                    innerValue = value + 1;
                else {
                    innerValue = value > 0 ? value - 1 : 0;
                }
            }else if (scale >= 0 && scale <= params.getMaxZoom())
                innerValue = scale;

            params.setZoom(innerValue);

            ((TuSdkStillCamera)getCamera()).inputCamera().setParameters(params);
        } else {
            // Without zoom support the parameters are left untouched and an error is logged.
            TLog.e("Device not support Zoom");
        }
    }
}
