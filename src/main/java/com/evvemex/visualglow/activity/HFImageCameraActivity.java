/*
 * Shows a live camera preview with a beauty filter and lets the user pick a colour filter, set
 * screen brightness, switch cameras and take a photo, either at once or after a three-step
 * countdown. The inner CameraLoader owns the single open Camera and feeds it to one of two
 * HFImage/GL surface pairs, front or back, and mIsFrontCamera records which pair is live. All
 * shutter paths (button, volume-down key, tap on the open preview area) go through takePic, which
 * hands the JPEG callback to the shared CameraPicManager; that manager was given mMsgHandler in
 * initVars. Album picks run face detection on a worker thread and post success or error messages
 * to MyHandler, which reopens the camera and then opens the guide screen or a tip dialog. The
 * camera is released in onPause and reopened in onResume, and mCamera exists only after
 * onCreateFinish, so methods that dereference it rely on that having run.
 */
package com.evvemex.visualglow.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.FilterAdapter;
import com.evvemex.visualglow.adapter.WorksAdapter;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.annotation.OnClick;
import com.evvemex.visualglow.base.BaseActivity;
import com.evvemex.visualglow.callable.AnimationAdapterListener;
import com.evvemex.visualglow.filter.HFBeautyFilter;
import com.evvemex.visualglow.filter.HFImage;
import com.evvemex.visualglow.filter.HFImageBrightnessFilter;
import com.evvemex.visualglow.filter.HFImageFilter;
import com.evvemex.visualglow.filter.HFImageFilterHelper;
import com.evvemex.visualglow.manager.HttpListener;
import com.evvemex.visualglow.manager.HttpManager;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.model.BaseResponse;
import com.evvemex.visualglow.model.DetechFaceModel;
import com.evvemex.visualglow.model.MsgInfoModel;
import com.evvemex.visualglow.model.Properties;
import com.evvemex.visualglow.model.PropertiesDetialModel;
import com.evvemex.visualglow.model.PropertiesModel;
import com.evvemex.visualglow.model.statistic.StatisticManager;
import com.zeus.core.ui.widget.MarqueeView;
import com.evvemex.visualglow.ui.MyGLSurfaceView;
import com.evvemex.visualglow.ui.ToastTextView;
import com.evvemex.visualglow.ui.VerticalSeekBar;
import com.evvemex.visualglow.ui.dialog.FreshGuideDialogActivity;
import com.evvemex.visualglow.ui.dialog.RecommendDialog;
import com.evvemex.visualglow.ui.dialog2.TipsDialog;
import com.evvemex.visualglow.ui.masaic.Rotate3DAnimation;
import com.evvemex.visualglow.utils.ActivityUtils;
import com.evvemex.visualglow.utils.AndroidUtils;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.BitmapHelper;
import com.evvemex.visualglow.utils.CommonUtils;
import com.evvemex.visualglow.utils.DeviceUtil;
import com.evvemex.visualglow.utils.FileHelper;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.LogUtil;
import com.evvemex.visualglow.utils.NdkUtils;
import com.evvemex.visualglow.utils.PermissionUtils;
import com.evvemex.visualglow.utils.SharePreferenceHelper;
import com.evvemex.visualglow.utils.SystemBarConfig;
import com.evvemex.visualglow.utils.ToastHelper;
import com.evvemex.visualglow.utils.gpuimage.CameraHelper;
import com.evvemex.visualglow.utils.gpuimage.CameraPicManager;
import com.evvemex.visualglow.utils.log.LogUtils;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * 相机预览页面
 */
@InjectRes(R.layout.activity_gpuimage_camera)
public class HFImageCameraActivity extends BaseActivity implements View.OnTouchListener,SeekBar.OnSeekBarChangeListener {
    /** 检测成功提示用户是否查看教程或者拍摄照片*/
    public final static int MSG_SUCC_DETECH_DIALOG = 0x0100;
    /** 检测错误提示用户重新检测*/
    public final static int MSG_ERROR_DETECH_DIALOG = 0x0200;
    /** 保存用户图片拍摄和处理属性 */
    public final static int MSG_SAVE_PHOTO_PROPERTIES = 0x0300;
    /**
     * Carries a picture path in obj: MyHandler stores it in mPath and builds temporary properties
     * from brightProgress and the selected filter index. All MSG_ values must stay distinct
     * because MyHandler switches on msg.what, and the same handler is also passed to
     * CameraPicManager.
     */
    public final static int MSG_SAVE_PHOTO_PROPERTIES_TEMP = 0x0400;
    /** 文字淡出动画 */
    public final static int MSG_TEXT_FADEOUT = 0x0600;
    /** 暂停摄像头*/
    public final static int MSG_PAUSE_CAMERA = 0x0500;
    public final static int MSG_TAKE_PICTURE = 0x0700;
    /**
     * Sent 100 ms after the switch fade-in on iv_switch ends; MyHandler then hides iv_switch.
     */
    public final static int MSG_SWITCH_CAMERA_VISIBLE = 0x0800;
    /**
     * Obtained in initVars; onDestroy shuts it down and submits the critical and session-time
     * statistics.
     */
    private StatisticManager mStatisticManager;

    /**
     * Each of these ids has its own case in singleClick, which picks the action by view id.
     */
    @OnClick
    private FrameLayout fl_home,fl_user,fl_freshman,fl_camera_setting;
    /** 拍摄设置 */
    @OnClick
    private FrameLayout fl_delay,fl_touch;
    /**
     * ll_tool's on-screen top is the upper edge of the bottom region that dispatchTouchEvent keeps
     * away from the gesture detector, and its height sets the filter list and tool bar offsets in
     * the pre-draw setup.
     */
    private LinearLayout ll_tool,ll_setting;

    @OnClick
    private ImageButton ib_filter,ib_takepic,ib_album;
    /** 图片滤镜选择界面  */
    private RecyclerView rv_filter;
    private FilterAdapter mFilterAdapter;
    private boolean filterVisible;
    /**
     * Both sets are empty until ll_tool's first pre-draw callback, which fills them with animators
     * built from measured heights; the listener added in bindListener hides rv_filter when the out
     * set ends.
     */
    private AnimatorSet mFilterAnimIn , mFilterAnimout;
    private LayoutTransition mFilterTransitioner;
    private RelativeLayout rl_tool_bar;
    private TextView tv_center,tv_delay,tv_tip;
    private RelativeLayout rl_camera;
    private RelativeLayout rl_operate;
    private MarqueeView mv_tips;
    private ToastTextView tv_setting_tips;
    /**
     * These two run as a chain: the end of the in animation schedules MSG_TEXT_FADEOUT, MyHandler
     * starts the out animation, and the end of the out animation either moves the countdown
     * forward or just hides the label.
     */
    private ScaleAnimation mTextInAnim, mTextOutAnim;
    /**
     * mSwitchInAnim plays on iv_switch after a camera switch; its end listener shows the active
     * surface again and then queues the overlay hide.
     */
    private AlphaAnimation mSwitchInAnim, mSwitchOutAnim;
    private Rotate3DAnimation mSwitchAnim;
    private VerticalSeekBar vsk_brightness;
    private Camera.Size preViewSize, picSize;
    /**
     * Index into HFImageFilterHelper.allFilterTypes(). Index 0 and the last index keep the
     * brightness bar visible, and the last index also puts the camera into its "mono" colour
     * effect.
     */
    private int mFileterSelectedIndex;
    private ImageView iv_works,iv_switch;
    private int mWorksSelectedIndex;
    private RecyclerView rv_works;
    /**
     * Holds the absolute paths of the files in the works folder, rebuilt by initWorksResources.
     */
    private List<String> picPaths;
    private List<Integer> worksResIds;
    private WorksAdapter.OnRecyclerViewListener mOnRecyclerViewListener;
    private Dialog mWorksDialog;
    private CameraPicManager mCameraPicManagerInstance;
    private SharedPreferences mSharedPreferences;
    /**
     * Read from the "first_camera" preference, which defaults to true; onCreateFinish clears and
     * saves it before it launches the guide.
     */
    private boolean mIsFirst;
    /**
     * The filter type applied last; clickFilter rebuilds the filters only when the chosen type
     * differs from this one.
     */
    private HFImageFilterHelper.FilterType mFilterType;
    /**
     * Set by setUpCamera (camera id 1 gives true, 0 gives false); pauseCamera, resumeCamera,
     * onResume and the switch fade-in use it to choose which surface to touch.
     */
    private boolean mIsFrontCamera;
    /**
     * One HFImage per surface. Each is bound to its own GLSurfaceView in onCreateFinish, and only
     * the one for the open camera receives it through setUpCamera.
     */
    private HFImage mFrontHFImage;
    private HFImage mBackHFImage;
    private HFImageFilter mFilter;
    private HFImageFilterHelper.FilterAdjuster mFilterAdjuster;
    /**
     * Set false when a tv_center label starts growing and true again when its fade-out ends;
     * clickFilter and onFling do nothing while it is false.
     */
    private boolean isTextAnimEnable;
    /**
     * isSettingSelected tracks whether the settings row is open, which changes the top region that
     * dispatchTouchEvent excludes. isTipsShow makes the tip view visible only on the first setting
     * tap after the row opens.
     */
    private boolean isSettingSelected, isTipsShow;
    private String mSettingTips;
    private boolean isDelayOn,isTouchOn;
    /**
     * Created at field initialisation, before initVars runs, because initVars hands this same
     * instance to CameraPicManager.
     */
    private Handler mMsgHandler = new MyHandler(this);
    private GestureDetector mGestureDetector;
    private MyGLSurfaceView sfv_camera_front, sfv_camera_back;
    private Bitmap mBitmap;
    private CameraHelper mCameraHelper;
    private int mOrientation;
    private Dialog mAlbumDialog;
    private Dialog mShareWorksDialog;
    private String mPath;
    private View contentView;
    private RelativeLayout rl_works_none;
    /**
     * Set before leaving for either album screen. onPause then restores the status bar, and the
     * next onResume hides it again and clears the flag.
     */
    private boolean isBootOutActivity;
    /**
     * True from the start of a delayed countdown until the picture is requested; with delay on,
     * dispatchTouchEvent drops every touch while it is true.
     */
    private boolean isProcessTime;
    /**
     * Last seek bar value, which is also written to the system brightness; it is stored in the
     * temporary photo properties.
     */
    private int brightProgress;
    /**
     * Set after a gallery image is picked. It keeps the active surface rendering only on demand in
     * onResume, selects the album wording in detechError, and lets the tip dialog's confirm button
     * reopen the album chooser.
     */
    private boolean fromAlbum;
    /**
     * Null until onCreateFinish creates it; onResume and onPause check for that, while other
     * callers dereference it directly.
     */
    private CameraLoader mCamera;
    private ObjectAnimator mSwitchCameraAnim;
    /**
     * True only when setUpCamera is reached through switchCamera, so the switch fade-in on
     * iv_switch plays; CameraLoader.onResume sets it false before reopening.
     */
    private boolean mIsSwitchCamera;

    @Override
    protected void initVars() {
        // Defaults: front camera preferred, delay off, touch-to-shoot on, first filter selected,
        // no works item selected (-1). It also builds all 200 ms view animations and connects
        // CameraPicManager to the app context and the message handler.
        super.initVars();
        isProcessTime = false;
        mIsSwitchCamera = false;
        isTextAnimEnable = true;
        mIsFrontCamera = true;
        mWorksSelectedIndex = -1;
        mFileterSelectedIndex = 0;
        isDelayOn = false;
        isTouchOn = true;
        mFilterType = HFImageFilterHelper.FilterType.PRIMARY;
        picPaths = new ArrayList<String>();
        mStatisticManager = StatisticManager.getInstance(mAppContext);
        worksResIds = new ArrayList<Integer>();
        mCameraPicManagerInstance = CameraPicManager.getCameraPicManagerInstance();
        // Grows the label from half to double size around its centre. fillAfter keeps it at double
        // size until the out animation, which starts at 2.0, takes over.
        mTextInAnim = new ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mTextInAnim.setInterpolator(new AccelerateInterpolator());
        mTextInAnim.setFillAfter(true);
        mTextInAnim.setDuration(200);
        mSwitchInAnim = new AlphaAnimation(0.5f, 1.0f);
        mSwitchInAnim.setInterpolator(new AccelerateInterpolator());
        mSwitchInAnim.setDuration(200);
        // The out animation has no fillAfter; its end listener hides tv_center instead.
        mTextOutAnim = new ScaleAnimation(2.0f, 0.5f, 2.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mTextOutAnim.setInterpolator(new AccelerateInterpolator());
        mTextOutAnim.setDuration(200);
        mSwitchOutAnim = new AlphaAnimation(1.0f, 0.5f);
        mSwitchOutAnim.setInterpolator(new AccelerateInterpolator());
        mSwitchOutAnim.setDuration(200);
        // 切换滤镜动画效果
        mFilterAnimIn = new AnimatorSet();
        mFilterAnimIn.setDuration(200);
        mFilterAnimout = new AnimatorSet();
        mFilterAnimout.setDuration(200);
        // CameraPicManager is the JPEG callback for every takePicture call, so it must have its
        // context and delivery handler before any shot.
        mCameraPicManagerInstance.setContext(mAppContext);
        mCameraPicManagerInstance.setDeliverHandler(mMsgHandler);
        mSharedPreferences = SharePreferenceHelper.getInstance(mAppContext).getSharedPreferences();
        mIsFirst = mSharedPreferences.getBoolean("first_camera", true);
    }

    /**
     * Counts down from 3 during a delayed shot; the fade-out end listener decrements it and takes
     * the picture when it reaches 0.
     */
    private int mCountDownTime;
    /**
     * One fifth of this, 600 ms, is how long a countdown number stays at full size before fading,
     * against 200 ms for a filter name.
     */
    private final long DEFAULT_DELAY_MILLIS = 3000;
    private final long DEFAULT_ANIM_DURATION = 200;

    /**
     * 触摸点不在工具栏、顶部栏和亮度条区域时交给手势检测处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a delayed countdown runs, every touch is consumed and dropped, so neither a second
        // shot nor a settings change can begin.
        if (isDelayOn && isProcessTime) {
            return true;
        } else {
            // isOut counts how many of the three protected regions contain the point; only whether
            // it is zero matters.
            int isOut = 0;
            int x = (int) ev.getX(), y = (int) ev.getY();
            int[] location = new int[2];
            ll_tool.getLocationOnScreen(location);
            Rect toolRect = new Rect();
            // Bottom region: the full width from ll_tool's top to the bottom of the screen. For
            // example, if ll_tool starts at y = 1500 on a 1920 px screen, a touch at y = 1600 goes
            // to the views.
            toolRect.set(0, location[1], BaseConstants.sScreenWidth,
                    BaseConstants.sScreenHeight);
            if (toolRect.contains(x, y)) {
                isOut++;
            }
            // The location array is reused; from here on it holds the position of the settings row
            // when open, or of fl_freshman otherwise.
            if (isSettingSelected) {
                ll_setting.getLocationOnScreen(location);
            } else {
                fl_freshman.getLocationOnScreen(location);
            }
            Rect topRect = new Rect();
            topRect.set(0, 0, BaseConstants.sScreenWidth,
                    location[1] + (isSettingSelected ? ll_setting.getHeight() : fl_freshman.getHeight()) +  (int) AndroidUtils.dp2px(20));
            if (topRect.contains(x, y)) {
                isOut++;
            }
            vsk_brightness.getLocationOnScreen(location);
            Rect vskRect = new Rect();
            // Brightness region: the seek bar's bounds widened by 20 dp to the left, above and
            // below, reaching to the right screen edge.
            vskRect.set((int)(location[0]-AndroidUtils.dp2px(20)), (int)(location[1]-AndroidUtils.dp2px(20)), BaseConstants.sScreenWidth,
                    (int)(location[1] + vsk_brightness.getHeight()+AndroidUtils.dp2px(20)));
            if (vskRect.contains(x,y)){
                isOut++;
            }
            // A touch outside all three regions goes only to the gesture detector and is never
            // dispatched to views, which is how a tap on the preview reaches onSingleTapConfirmed.
            if (isOut == 0) {
                return mGestureDetector.onTouchEvent(ev);
            } else {
                return super.dispatchTouchEvent(ev);
            }
        }
    }

    private void initTransition() {
        // 切换滤镜动画
        mFilterTransitioner = new LayoutTransition();
        PropertyValuesHolder pvhInScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.85f);
        PropertyValuesHolder pvhInScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.85f);
        ObjectAnimator in = ObjectAnimator.ofPropertyValuesHolder(this, pvhInScaleX, pvhInScaleY);
        mFilterTransitioner.setAnimator(LayoutTransition.APPEARING, in);
        PropertyValuesHolder pvhOutScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.85f, 1.0f);
        PropertyValuesHolder pvhOutScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.85f, 1.0f);
        // The target is null here because LayoutTransition supplies the view for each animated
        // child; the duration is copied from the transition's own disappearing duration.
        ObjectAnimator out = ObjectAnimator.ofFloat(null, "rotationX", 0.0f, 90.0f, 0.0f).setDuration(mFilterTransitioner.getDuration(LayoutTransition.DISAPPEARING));
        out.addListener(new AnimatorListenerAdapter() {
            // On cancel the target view's scale is reset to 1.0, so an interrupted transition does
            // not leave an item shrunk.
            @Override
            public void onAnimationCancel(Animator animation) {
                final View view = (View) ((ObjectAnimator) animation).getTarget();
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
            }
        });
        mFilterTransitioner.setAnimator(LayoutTransition.DISAPPEARING, out);
        mFilterTransitioner.setStagger(LayoutTransition.CHANGE_APPEARING, 30);
        mFilterTransitioner.setStagger(LayoutTransition.CHANGE_DISAPPEARING, 30);
    }

    private void initWorksResources() {
        // Rebuilds picPaths from the works folder after asking the media scanner to scan it and
        // running mk2ndscanDir on it. If listFiles returns null (no folder or read error) the list
        // stays empty, and the order is whatever listFiles returns.
        picPaths.clear();
        final String dir = BaseConstants.SD_ALBUM_WORKS_PATH;
        MediaScannerConnection.scanFile(mAppContext, new String[]{dir}, new String[]{"image/*"}, null);
        FileHelper.mk2ndscanDir(dir,mAppContext);
        File file = new File(dir);
        File[] files = file.listFiles();
        if (files != null) {
            picPaths.clear();
            for (File f : files) {
                picPaths.add(f.getAbsolutePath());
            }
        }
    }

    private void ifNoneWorksVisibility() {
        // The empty placeholder is shown only for an empty list; a null list hides it.
        if (picPaths!=null && picPaths.isEmpty()) {
            rl_works_none.setVisibility(View.VISIBLE);
        } else {
            rl_works_none.setVisibility(View.GONE);
        }
    }

    private void pauseCamera() {
        // Switching the live surface to RENDERMODE_WHEN_DIRTY stops continuous redraws. The camera
        // is only stopped, not released as CameraLoader.onPause does, so resumeCamera can restart
        // the same instance.
        if (mIsFrontCamera && sfv_camera_front != null) {
            sfv_camera_front.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        } else if (!mIsFrontCamera && sfv_camera_back != null) {
            sfv_camera_back.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }
        if (mCamera.mCameraInstance != null) {
            mCamera.mCameraInstance.stopPreview();
        }
    }

    private void resumeCamera() {
        // Reverses pauseCamera: continuous rendering on the live surface and startPreview on the
        // still-open camera.
        if (mIsFrontCamera && sfv_camera_front != null) {
            sfv_camera_front.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        } else if (!mIsFrontCamera && sfv_camera_back != null) {
            sfv_camera_back.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }
        if (mCamera.mCameraInstance != null) {
            mCamera.mCameraInstance.startPreview();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from an album screen: hide the status bar again and clear the flag so this
        // runs once per trip.
        if (isBootOutActivity) {
            isBootOutActivity = false;
            hideStatusBar();
        }
        // Reopens the camera, which onPause released.
        if (mCamera != null) {
            mCamera.onResume();
        }
        // After a gallery pick the surface renders only on demand while face detection runs; the
        // MSG_PAUSE_CAMERA message is posted to the base class's mHandler, not to mMsgHandler.
        if (fromAlbum) {
            if (mIsFrontCamera && sfv_camera_front != null) {
                sfv_camera_front.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            } else if (!mIsFrontCamera && sfv_camera_back != null) {
                sfv_camera_back.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Permission request runs on every start; results come back through
        // onRequestPermissionsResult and go to PermissionUtils as well.
        PermissionUtils.requestPermission(mActivity, 4,null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.requestPermissionsResult(mActivity,requestCode,permissions,grantResults,null);
    }

    @Override
    protected void onPause() {
        // The status bar is restored only when leaving for an album screen. The camera is released
        // on every pause, and onResume opens it again.
        super.onPause();
        if (isBootOutActivity) {
            showStatusBar();
        }
        if (mCamera != null) {
            mCamera.onPause();
        }
    }

    /**
     * Deal with the SystemUI display and hide.
     */
    private void hideStatusBar() {
        // Sets FLAG_FULLSCREEN with a bitwise OR; showStatusBar clears only that bit with AND-NOT,
        // so the other window flags are kept.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }

    private void showStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
    }

    @Override
    protected void onDestroy() {
        // Removing all pending messages stops a delayed fade-out, countdown step or overlay hide
        // from running against a destroyed activity. The session time sent to statistics is the
        // time since sBootTime, in minutes.
        super.onDestroy();
        mMsgHandler.removeCallbacksAndMessages(null);
        closeLoadingDialog();
        closeTipDialog();
        closeAlbumDialog();
        mStatisticManager.shutdown(this);
        mStatisticManager.submitCriticalStatistic1to3(this);
        mStatisticManager.submitAverageTime(this,CommonUtils.millis2Minute(System.currentTimeMillis()-BaseConstants.sBootTime));
    }

    @Override
    protected void onCreateFinish() {
        // Order matters here: the HFImages need their surfaces bound, and mCameraHelper must exist
        // before CameraLoader, whose constructor queries it.
        fl_touch.setSelected(true);
        // Auto brightness is turned off and the system brightness set to 127, about the middle of
        // Android's 0–255 scale. The seek bar is then loaded from the setting read back after that
        // write.
        if (DeviceUtil.isAutoBrightness(mActivity)) {
            DeviceUtil.stopAutoBrightness(mActivity);
        }
        DeviceUtil.setSystemScreenBrightness(mAppContext,127);
        mFrontHFImage = new HFImage(this);
        mBackHFImage = new HFImage(this);
        mFrontHFImage.setGLSurfaceView(sfv_camera_front);
        mBackHFImage.setGLSurfaceView(sfv_camera_back);
        // One beauty filter instance at level 5 is shared by both images until the first filter
        // change gives each its own.
        HFBeautyFilter hfBeautyFilter = new HFBeautyFilter(mAppContext);
        hfBeautyFilter.setBeautyLevel(5);
        mFrontHFImage.setFilter(hfBeautyFilter);
        mBackHFImage.setFilter(hfBeautyFilter);
        mHFImageBrightnessFilter = new HFImageBrightnessFilter(0.2f);
        mBrightnessFilterAdjuster = new HFImageFilterHelper.FilterAdjuster(mHFImageBrightnessFilter);
        vsk_brightness.setProgress(getSystemBrightness());
        mFilterAdapter = new FilterAdapter(Arrays.asList(HFImageFilterHelper.allFilterTypes()));
        rv_filter.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mAppContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_filter.setLayoutManager(layoutManager);
        rv_filter.setAdapter(mFilterAdapter);
        mFilterAdapter.setFilterSelectedIndex(mFileterSelectedIndex);
        mFilterAdapter.setOnRecyclerViewListener(new FilterAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the item that is already selected does nothing; a new position is stored
                // and shown before clickFilter applies it.
                if (position != mFileterSelectedIndex) {
                    mFileterSelectedIndex = position;
                    mFilterAdapter.setFilterSelectedIndex(position);
                    clickFilter();
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
        mCameraHelper = new CameraHelper(mAppContext);
        mCamera = new CameraLoader();
        mGestureDetector = new GestureDetector(mAppContext, mGestureListener);
        initAlbumDialog();
        // On first launch the flag is saved with a synchronous commit, and the guide opens with
        // request code 64. Its result in onActivityResult triggers the push fetch, so first runs
        // fetch after the guide and later runs fetch at once. sIsPush limits the fetch to once per
        // process.
        if (mIsFirst) {
            mIsFirst = false;
            SharedPreferences.Editor editor =mSharedPreferences.edit();
            editor.putBoolean("first_camera",mIsFirst);
            editor.commit();
            startActivityForResult(new Intent(mAppContext, FreshGuideDialogActivity.class),64);
        } else {
            if (!BaseConstants.sIsPush) {
                BaseConstants.sIsPush=true;
                getPushDatas();
            }
        }
        // Without a navigation bar, the filter list and tool bar get margins of one sixth of its
        // height instead.
        if (!SystemBarConfig.sHasNavigationBar){
            LinearLayout.LayoutParams filterLp = (LinearLayout.LayoutParams) rv_filter.getLayoutParams();
            filterLp.topMargin = BaseConstants.sNavigationBarHeight / 6;
            filterLp.bottomMargin = BaseConstants.sNavigationBarHeight / 6;
            rv_filter.setLayoutParams(filterLp);
            LinearLayout.LayoutParams toolLp = (LinearLayout.LayoutParams) rl_tool_bar.getLayoutParams();
            toolLp.bottomMargin = BaseConstants.sNavigationBarHeight / 6;
            rl_tool_bar.setLayoutParams(toolLp);
        }
        ActivityUtils.checkUpdate(mActivity,false,null);
    }

    /**
     * 获取推送的推荐信息
     */
    private void getPushDatas() {
        // Only the first message of the response is considered. The recommendation dialog opens
        // only when its type is "2" or "3", and the model is passed to it as JSON under
        // "push_info".
        Type type = new TypeToken<BaseResponse<List<MsgInfoModel>>>(){
        }.getType();
        HttpManager.postData(this, "/product/msgPush", null, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                BaseResponse<List<MsgInfoModel>> resultModel = (BaseResponse<List<MsgInfoModel>>) result;
                List<MsgInfoModel> models = resultModel.getData();
                if (models!=null && models.size()>0) {
                    MsgInfoModel model = models.get(0);
                    String type = model.getType();
                    if (!TextUtils.isEmpty(type) && (TextUtils.equals(type,"2") || TextUtils.equals(type,"3"))) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("push",true);
                        bundle.putString("push_info", GsonHelper.Serialize(model));
                        AppUtil.launchActivity(HFImageCameraActivity.this,RecommendDialog.class,bundle);
                    }
                }
            }
        });
    }

    private HFImageBrightnessFilter mHFImageBrightnessFilter;
    private HFImageFilterHelper.FilterAdjuster mBrightnessFilterAdjuster;

    private void switchFilterTo(HFImageFilterHelper.FilterType filterType) {
        // Each image gets its own newly created filter of the chosen type, and the type's name is
        // shown on tv_center, which starts the grow and fade chain.
        if (filterType != null) {
            mFrontHFImage.setFilter(HFImageFilterHelper.createFilterForBeauty(mAppContext, filterType));
            mBackHFImage.setFilter(HFImageFilterHelper.createFilterForBeauty(mAppContext, filterType));
            switchFilterTextAnimation(filterType);
            mFilterAdjuster = new HFImageFilterHelper.FilterAdjuster(mFilter);
        }
    }

    private void switchFilterTextAnimation(HFImageFilterHelper.FilterType filterType) {
        // The label shows the filter type's name and starts the text animation chain.
        tv_center.setText(filterType.getName());
        tv_center.setVisibility(View.VISIBLE);
        tv_center.startAnimation(mTextInAnim);
    }

    private void delayCountdown() {
        // Only positive counts are shown; when the count reaches 0 the fade-out listener takes the
        // picture instead.
        if (mCountDownTime > 0) {
            tv_center.setText("" + mCountDownTime);
            tv_center.setVisibility(View.VISIBLE);
            tv_center.startAnimation(mTextInAnim);
        }
    }

    @Override
    protected void bindListener() {
        // These touch listeners only dim the pressed view. Clicks still go through, because
        // onTouch returns false.
        fl_user.setOnTouchListener(this);
        fl_freshman.setOnTouchListener(this);
        ib_album.setOnTouchListener(this);
        ib_takepic.setOnTouchListener(this);
        ib_filter.setOnTouchListener(this);
        mTipDialog.setConfirmCallable(new TipsDialog.ConfirmCallable() {
            @Override
            public void onPositvie(String msg) {
                // After a failed album detection, confirming reopens the album chooser; either
                // button clears fromAlbum.
                if (fromAlbum) {
                    fromAlbum = false;
                    showAlbumDialog();
                }
            }

            @Override
            public void onNegative() {
                fromAlbum = false;
            }
        });
        vsk_brightness.setOnSeekBarChangeListener(this);
        mTextOutAnim.setAnimationListener(new AnimationAdapterListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // During a countdown, each fade-out ends one countdown step. Starting from 3, it
                // shows 2, then 1, and when the count reaches 0 it takes the picture instead of
                // showing another number.
                if (!isProcessTime) {
                    // A filter name label only fades out.
                } else if (--mCountDownTime > 0) {
                    delayCountdown();
                } else {
                    // Reached when the third fade-out ends; this assumes the camera is still open.
                    // The loading dialog stays up until the result comes back, and clearing
                    // isProcessTime lets touches through again.
                    mCamera.mCameraInstance.takePicture(null, null, mCameraPicManagerInstance);
                    showLoadingDialog(mActivity.getString(R.string.dialog_loading_notice));
                    isProcessTime = false;
                }
                // Re-enabling filter switches and flings only when the label has fully faded keeps
                // a new label from cutting into this chain.
                isTextAnimEnable = true;
                tv_center.setVisibility(View.GONE);
            }
        });
        mTextInAnim.setAnimationListener(new AnimationAdapterListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isTextAnimEnable = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Hold time before fading: 600 ms for a countdown number, 200 ms for a filter
                // name. A countdown step is therefore about 200 + 600 + 200 = 1000 ms, so 3, 2, 1
                // and the shot take about three seconds.
                mMsgHandler.sendEmptyMessageDelayed(MSG_TEXT_FADEOUT, isProcessTime?DEFAULT_DELAY_MILLIS/5:DEFAULT_ANIM_DURATION);
            }
        });
        mSwitchInAnim.setAnimationListener(new AnimationAdapterListener() {
            @Override
            public void onAnimationEnd(Animation animation) {

                // Once the switch fade-in on iv_switch ends, the surface for the new camera is
                // shown, and 100 ms later MSG_SWITCH_CAMERA_VISIBLE hides the overlay.
                if (mIsFrontCamera) {
                    sfv_camera_front.setVisibility(View.VISIBLE);
                } else {
                    sfv_camera_back.setVisibility(View.VISIBLE);
                }
                mMsgHandler.sendEmptyMessageDelayed(MSG_SWITCH_CAMERA_VISIBLE,100);
            }
        });
        rl_camera.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first so this setup runs once, after rl_camera is
                // laid out. The rotation animator turns the front surface through 180 degrees in
                // 200 ms, and when it ends it resets rl_camera's rotation and switches the camera.
                rl_camera.getViewTreeObserver().removeOnPreDrawListener(this);
                mSwitchCameraAnim = ObjectAnimator.ofFloat(sfv_camera_front,"rotationY",0,180);
                mSwitchCameraAnim.setDuration(200);
                mSwitchCameraAnim.setInterpolator(new AccelerateInterpolator());
                mSwitchCameraAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        rl_camera.setRotationY(0);
                        mCamera.switchCamera();
                    }
                });
                return true;
            }
        });
        ll_tool.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs once after the first layout, when heights are known. The filter list is
                // moved up by its own height (plus a third of the navigation bar height when there
                // is none), and the tool bar by half the leftover space. For example, with ll_tool
                // 400 px, rl_tool_bar 250 px and a navigation bar present, the offset is -(400 -
                // 250) / 2 = -75 px.
                ll_tool.getViewTreeObserver().removeOnPreDrawListener(this);
                rv_filter.setTranslationY(-rv_filter.getHeight()-(SystemBarConfig.sHasNavigationBar?0:BaseConstants.sNavigationBarHeight/3));
                rl_tool_bar.setTranslationY(-(ll_tool.getHeight()-rl_tool_bar.getHeight()-(SystemBarConfig.sHasNavigationBar?0:BaseConstants.sNavigationBarHeight/3))/2);
                // 滤镜列表切入动画
                ObjectAnimator tranIn = ObjectAnimator.ofFloat(rv_filter, "translationY", -rv_filter.getHeight()-(SystemBarConfig.sHasNavigationBar?0:BaseConstants.sNavigationBarHeight/3) , 0);
                // 拍摄按钮动画
                ObjectAnimator photoBtnIntScaleX = ObjectAnimator.ofFloat(ib_takepic, "scaleX", 1.0f , 0.8f);
                ObjectAnimator photoBtnInScaleY = ObjectAnimator.ofFloat(ib_takepic, "scaleY", 1.0f , 0.8f);
                ObjectAnimator photoBtnInTranInY = ObjectAnimator.ofFloat(rl_tool_bar, "translationY", -(ll_tool.getHeight()-rl_tool_bar.getHeight()-(SystemBarConfig.sHasNavigationBar?0:BaseConstants.sNavigationBarHeight/3))/2 , 0.0f);
                // The in set brings the list and tool bar back to offset 0 and shrinks the shutter
                // to 0.8; the out set below does the reverse.
                mFilterAnimIn.playTogether(tranIn, photoBtnIntScaleX, photoBtnInScaleY, photoBtnInTranInY);
                // 滤镜列表切出动画
                ObjectAnimator tranOut = ObjectAnimator.ofFloat(rv_filter, "translationY", 0, -rv_filter.getHeight()-(SystemBarConfig.sHasNavigationBar?0:BaseConstants.sNavigationBarHeight/3));
                // 拍摄按钮动画
                ObjectAnimator photoBtnOutScaleX = ObjectAnimator.ofFloat(ib_takepic, "scaleX", 0.8f , 1.0f);
                ObjectAnimator photoBtnOutScaleY = ObjectAnimator.ofFloat(ib_takepic, "scaleY", 0.8f , 1.0f);
                ObjectAnimator photoBtnOutTranOutY = ObjectAnimator.ofFloat(rl_tool_bar, "translationY", 0.0f, -(ll_tool.getHeight()-rl_tool_bar.getHeight()-(SystemBarConfig.sHasNavigationBar?0:BaseConstants.sNavigationBarHeight/3))/2 );
                mFilterAnimout.playTogether(tranOut, photoBtnOutScaleX, photoBtnOutScaleY, photoBtnOutTranOutY);
                return true;
            }
        });

        // INVISIBLE rather than GONE keeps the list's space in the layout, so the translation
        // offsets computed above stay valid.
        mFilterAnimout.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rv_filter.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void clickFilter() {
        // Applied only when no label animation is running.
        if (isTextAnimEnable) {
            switchVskVisibility();
            // The last filter uses the camera's "mono" colour effect. Any other selection calls
            // defaultEffect, which writes parameters only if mono had been set.
            if (mFileterSelectedIndex == HFImageFilterHelper.allFilterTypes().length-1) {
                if (mCamera != null) {
                    mCamera.setBlackWhiteEffect();
                }
            } else {
                if (mCamera != null) {
                    mCamera.defaultEffect();
                }
            }
            HFImageFilterHelper.FilterType type = HFImageFilterHelper.allFilterTypes()[mFileterSelectedIndex];
            // This condition is true exactly when the new type is non-null and differs from the
            // one applied last.
            if (type != null && (mFilterType == null || (mFilterType != null && (type != null && mFilterType != type)))) {
                mFilterType = type;
                switchFilterTo(mFilterType);
            }
        }
    }

    private void switchVskVisibility() {
        //原图  黑白
        if (mFileterSelectedIndex ==0 || mFileterSelectedIndex == HFImageFilterHelper.allFilterTypes().length-1) {
            vsk_brightness.setVisibility(View.VISIBLE);
        } else { //其他
            vsk_brightness.setVisibility(View.GONE);
        }
    }

    @Override
    public void singleClick(View view) {
        // Dispatch by view id. ib_filter switches the camera here; filters are chosen through
        // rv_filter.
        switch (view.getId()) {
            case R.id.ib_filter:
                switchCamera();
                break;
            case R.id.ib_album:
                showAlbumDialog();
                break;
            case R.id.ib_takepic:
                takePic();
                break;
            case R.id.fl_home:
                startActivity(new Intent(this, CommunityActivity.class));
                break;
            case R.id.fl_user:
                startActivity(new Intent(mActivity, MyActivity.class));
                break;
            case R.id.fl_freshman:
                startActivity(new Intent(mActivity, MessageCenterActivity.class));
                break;
            case R.id.fl_camera_setting:
                // The old isSettingSelected is used before the toggle: when the row is closed, the
                // button becomes selected and the row visible, and then the flag flips. Resetting
                // isTipsShow lets the next setting tap show the tip view again.
                fl_camera_setting.setSelected(!isSettingSelected);
                ll_setting.setVisibility(isSettingSelected?View.GONE:View.VISIBLE);
                isTipsShow = false;
                isSettingSelected = !isSettingSelected;
                break;
            case R.id.fl_delay:
                if (!isTipsShow) {
                    isTipsShow = true;
                    tv_setting_tips.setVisibility(View.VISIBLE);
                }
                // Label and tip describe the new state: when delay was on, the closed text is
                // shown and then isDelayOn becomes false.
                if (isDelayOn) {
                    tv_delay.setText(getString(R.string.delay_close));
                    mSettingTips = getString(R.string.delay_three_second_close);
                    fl_delay.setSelected(false);
                } else {
                    tv_delay.setText(getString(R.string.delay_on));
                    mSettingTips = getString(R.string.delay_three_second_on);
                    fl_delay.setSelected(true);
                }
                tv_setting_tips.show(mSettingTips);
                isDelayOn = !isDelayOn;
                break;
            case R.id.fl_touch:
                if (!isTipsShow) {
                    isTipsShow = true;
                    tv_setting_tips.setVisibility(View.VISIBLE);
                }
                if (isTouchOn) {
                    mSettingTips = getString(R.string.touch_shot_close);
                    fl_touch.setSelected(false);
                } else {
                    mSettingTips = getString(R.string.touch_shot_on);
                    fl_touch.setSelected(true);
                }
                tv_setting_tips.show(mSettingTips);
                isTouchOn = !isTouchOn;
                break;
            case R.id.ib_dismiss:
                closeAlbumDialog();
                break;
            case R.id.ib_album_telephone:
                closeAlbumDialog();
                // Marking the exit makes onPause restore the status bar. Request code 0x30 is
                // matched in onActivityResult.
                isBootOutActivity = true;
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickIntent, 0x30);
                break;
            case R.id.ib_album_glow:
                closeAlbumDialog();
                isBootOutActivity = true;
                startActivity(new Intent(mAppContext, AlbumActivity.class));
                break;
            default:
                break;
        }
    }

    private void switchCamera() {
        // The overlay shown here is hidden by the delayed message after the switch fade-in, or at
        // once by CameraLoader.switchCamera when fewer than two cameras exist.
        iv_switch.setVisibility(View.VISIBLE);
        mCamera.switchCamera();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing volume-down takes a picture. onKeyDown consumes the press so the system volume
        // does not change.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                takePic();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private GestureDetector.OnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {

            // Returns true only for a fling that is mostly horizontal and faster than the touch
            // slop, and only when no label is animating. For example, velocityX 1200 and velocityY
            // 300 return true; the result triggers no further action here.
            if (isTextAnimEnable) {
                //判断触摸滑动速度
                if (Math.abs(velocityX) < ViewConfiguration.get(mAppContext).getScaledTouchSlop())
                    return false;
                //根据X，Y轴的速度判断用户左右滑动屏幕
                if (Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Reached only for taps outside the protected regions. It closes the settings row and,
            // if touch-to-shoot is on, takes a picture.
            LogUtil.log("onSingleTapConfirmed");
            fl_camera_setting.setSelected(false);
            ll_setting.setVisibility(View.GONE);
            isSettingSelected = false;
            if (isTouchOn) {
                takePic();
            }
            return true;
        }
    };

    public Bitmap capture() throws InterruptedException {
        // Blocks the calling thread until the GL thread has read the front surface's pixels. It
        // must not be called on that GL thread, which would then wait on itself.
        final Semaphore waiter = new Semaphore(0);

        final int width = sfv_camera_front.getMeasuredWidth();
        final int height = sfv_camera_front.getMeasuredHeight();

        // 创建int数组，把RGBA像素保存在数组中
        final int[] pixelMirroredArray = new int[width * height];

        // 在OpenGL线程上下文中截取并保存纹理中像素
        mFrontHFImage.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                IntBuffer pixelBuffer = IntBuffer.allocate(width * height);
                GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                        pixelBuffer);

                final int pixelArray[] = pixelBuffer.array();

                // 翻转
                for (int i = 0; i < height; i++) {
                    for (int j = 0; j < width; j++) {
                        pixelMirroredArray[(height - i - 1) * width + j] = pixelArray[i * width + j];
                    }
                }
                // Releasing the permit only after the copy lets the waiting thread read
                // pixelMirroredArray safely.
                waiter.release();
            }
        });

        // Asks for a frame so the queued runnable runs even when the surface renders only on
        // demand.
        sfv_camera_front.requestRender();

        waiter.acquire(); // 请注意阻塞线程，不要锁死OpenGL线程以免死锁

        // The buffer's bytes are copied as they are into an ARGB_8888 bitmap of the surface's
        // measured size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(IntBuffer.wrap(pixelMirroredArray));
        return bitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Gallery result: the content URI is resolved to a file path through the DATA column.
            // If the file exists, the camera is paused and the work moves to a background thread.
            case 0x30:
                if (resultCode == RESULT_OK) {
                    if (intent != null) {
                        fromAlbum = true;
                        Uri uri = intent.getData();
                        if (uri != null) {
                            String path = null;
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                                if (!TextUtils.isEmpty(path)) {
                                    File file = new File(path);
                                    if (file.exists()) {
                                        showLoadingDialog(getString(R.string.hint_deteching));
                                        mHandler.sendEmptyMessage(MSG_PAUSE_CAMERA);
                                        // A final copy of the path is needed for the anonymous
                                        // Runnable to capture it.
                                        final String finalPath = path;

                                        ExecutorHelper.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // On the worker thread: decode the image, pass it
                                                // through create4Ratio3Bitmap, save it under
                                                // SD_CAMERA_PATH with the same file name, then run
                                                // face detection on the saved copy.
                                                Bitmap bitmap = BitmapHelper.decodeBitmapFromSd(finalPath);
                                                Bitmap screenBitmap = BitmapHelper.create4Ratio3Bitmap(mActivity, bitmap);
                                                String savePath = BaseConstants.SD_CAMERA_PATH + File.separator + FileHelper.getFileWholeName(finalPath);
                                                BitmapHelper.saveBitmap2Sd(savePath, screenBitmap);
                                                String json = NdkUtils.detectFace(mAppContext, savePath);
                                                if (!TextUtils.isEmpty(json)) {
                                                    DetechFaceModel model = GsonHelper.Deserialize(json, DetechFaceModel.class);
                                                    Message msg = new Message();
                                                    if (model.succ) {
                                                        fromAlbum = false;
                                                        msg.what = MSG_SUCC_DETECH_DIALOG;
                                                        msg.obj = savePath;
                                                        // Integer.MIN_VALUE in arg1 marks this result as
                                                        // coming from the album; MyHandler checks it to pick
                                                        // the guide's "from" value.
                                                        msg.arg1 = Integer.MIN_VALUE;
                                                    } else {
                                                        msg.what = MSG_ERROR_DETECH_DIALOG;
                                                        // The detector's error number travels in arg1 to
                                                        // detechError.
                                                        msg.arg1 = model.errnumber;

                                                    }
                                                    mMsgHandler.sendMessage(msg);
                                                } else {
                                                    // Cleared on the worker thread when no
                                                    // result is sent.
                                                    fromAlbum = false;
                                                }
                                            }
                                        });
                                    } else {
                                        ToastHelper.showToast("文件不存在！");
                                    }
                                } else {
                                    ToastHelper.showToast(getString(R.string.file_not_exist));
                                }
                            }
                            // The cursor is closed whether or not a row was read.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }
                break;
            case 64:
                // The first-run guide has closed, so the push fetch that onCreateFinish skipped
                // runs now, once per process.
                if (!BaseConstants.sIsPush) {
                    BaseConstants.sIsPush=true;
                    getPushDatas();
                }
                break;
            default:
                break;
        }
    }

    private void initAlbumDialog() {
        // Built once. Its three buttons use this activity as their click listener, and their ids
        // are handled in singleClick.
        if (mAlbumDialog == null) {
            View contentView = LayoutInflater.from(mAppContext).inflate(R.layout.dialog_choose_album, null);
            ImageButton ibGlowAlbum = (ImageButton) contentView.findViewById(R.id.ib_album_glow);
            ImageButton ib_dismiss = (ImageButton) contentView.findViewById(R.id.ib_dismiss);
            ImageButton ibTelephoneAlbum = (ImageButton) contentView.findViewById(R.id.ib_album_telephone);
            ibTelephoneAlbum.setOnClickListener(this);
            ibGlowAlbum.setOnClickListener(this);
            ib_dismiss.setOnClickListener(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mAlbumDialog = new Dialog(mActivity, R.style.Dialog);
            mAlbumDialog.addContentView(contentView, params);
            Window window = mAlbumDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            WindowManager windowManager = mActivity.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            lp.width = display.getWidth();
        }
    }

    private void showAlbumDialog() {
        // Builds the dialog if needed and shows it only when it is not already showing.
        initAlbumDialog();
        if (mAlbumDialog != null && !mAlbumDialog.isShowing()) {
            mAlbumDialog.show();
        }
    }

    private void closeAlbumDialog() {
        // Dismisses the dialog only when it is showing, so repeated calls do nothing.
        if (mAlbumDialog != null && mAlbumDialog.isShowing()) {
            mAlbumDialog.dismiss();
        }
    }


    public void takePic() {
        // Does nothing when no camera is open. Clearing fromAlbum makes a later detection failure
        // show the take-photo wording.
        if (mCamera.mCameraInstance != null) {
            fromAlbum = false;
            // With delay on, only the countdown starts here (3, 2, 1, about one second each); the
            // fade-out listener takes the shot. Otherwise takePicture runs at once with
            // CameraPicManager as its JPEG callback.
            if (isDelayOn) {
                isProcessTime = true;
                mCountDownTime = 3;
                delayCountdown();
            } else {
                mCamera.mCameraInstance.takePicture(null, null, mCameraPicManagerInstance);
                showLoadingDialog(getString(R.string.dialog_loading_notice));
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A FrameLayout passes the effect to its first child. Alpha drops to 0.4 on press and
        // returns to 1.0 on release, outside or cancel, and false is returned so click handling
        // still happens.
        LogUtils.e("sfv:width-- " + sfv_camera_front.getWidth() + ", sfv:height-- " + sfv_camera_front.getHeight());
        final int action = motionEvent.getAction();
        if (view instanceof FrameLayout) {
            view = ((FrameLayout)view).getChildAt(0);
        }
        if (action == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.4f);
        } else if ((MotionEvent.ACTION_UP == action) || (MotionEvent.ACTION_OUTSIDE == action || MotionEvent.ACTION_CANCEL == action)) {
            view.setAlpha(1.0f);
        }
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change, including the programmatic setProgress in onCreateFinish, is written
        // straight to the system brightness and remembered for the photo properties.
        brightProgress = progress;
        DeviceUtil.setSystemScreenBrightness(mAppContext, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private int getSystemBrightness() {
        // Returns 0 if the brightness setting cannot be found.
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(getContentResolver(),Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // An intent with extra "exit" set to true closes this activity.
            boolean isExit = intent.getBooleanExtra("exit",false);
            if (isExit) {
                finish();
            }
        }
    }

    private static class MyHandler extends Handler {

        /**
         * Holds the activity only weakly so queued or delayed messages do not keep it in memory.
         * The handler was created on the main thread, so messages are handled there.
         */
        private WeakReference<Context> reference;

        public MyHandler(Context context) {
            reference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            HFImageCameraActivity mActivity = (HFImageCameraActivity) reference.get();
            switch (msg.what) {
                case MSG_SUCC_DETECH_DIALOG:
                    // Detection finished: close the loading dialog and reopen the camera released
                    // by the earlier pause, then go on to the next screen or the error tip.
                    mActivity.closeLoadingDialog();
                    mActivity.mCamera.onResume();
                    String path =(String)msg.obj;
                    mActivity.detechSucc(path,msg.arg1==Integer.MIN_VALUE);
                    break;
                case MSG_ERROR_DETECH_DIALOG:
                    mActivity.closeLoadingDialog();
                    mActivity.mCamera.onResume();
                    int errornum = msg.arg1;
                    mActivity.detechError(errornum);
                    break;
                case MSG_SAVE_PHOTO_PROPERTIES:
                    // Saves the temporary properties set up by MSG_SAVE_PHOTO_PROPERTIES_TEMP.
                    Properties.getInstance().saveTempProperties();
                    break;
                case MSG_SAVE_PHOTO_PROPERTIES_TEMP:
                    mActivity.mPath = (String) msg.obj;
                    if (!TextUtils.isEmpty(mActivity.mPath)) {
                        // Temporary properties record the brightness and filter index that were
                        // current when the message arrived, keyed by the picture's file name.
                        PropertiesDetialModel detialModel = new PropertiesDetialModel(mActivity.brightProgress,mActivity.mFileterSelectedIndex,-1);
                        PropertiesModel model = new PropertiesModel(FileHelper.getFileName(mActivity.mPath),detialModel);
                        Properties.getInstance().setTempProperties(model);
                    }
                    break;
                case MSG_PAUSE_CAMERA:
                    // Releases the camera through CameraLoader, unlike pauseCamera, which only
                    // stops the preview.
                    mActivity.mCamera.onPause();
                    break;
                case MSG_TEXT_FADEOUT:
                    mActivity.tv_center.startAnimation(mActivity.mTextOutAnim);
                    break;
                case MSG_SWITCH_CAMERA_VISIBLE:
                    mActivity.iv_switch.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    private void detechSucc(String path,boolean fromtelephone) {
        // The photo count is sent only when sIsGlow is false. The guide screen then gets the
        // picture path and "from" = 32 when arg1 was Integer.MIN_VALUE, which the album path sets,
        // and 16 otherwise.
        if (!StatisticManager.sIsGlow) {
            StatisticManager.sIsGlow = false;
            mStatisticManager.submitTakePhotoCnt(mAppContext, StatisticManager.sPhotoCnt);
        }
        Intent intent = new Intent(mAppContext, GuideActivity.class);
        if (!TextUtils.isEmpty(path)) {
            intent.putExtra("current_pic_path",path);
        }
        intent.putExtra("from",fromtelephone?32:16);
        startActivity(intent);
    }

    private void detechError(int errornum) {
        // Each failure increments the shared photo count. Codes -1 to -7 choose a log message
        // only; the user sees one of two general messages, picked by whether the image came from
        // the album.
        StatisticManager.sPhotoCnt++;
        String error= null;
        switch (errornum) {
            case -1:
                error = "人脸检测失败（需要调整相机距离）";
                break;
            case -2:
                error = "人脸向左旋转过大";
                break;
            case -3:
                error = "人脸向右旋转过大";
                break;
            case -4:
                error = "头部向左偏转角度过大";
                break;
            case -5:
                error = "头部向右偏转角度过大";
                break;
            case -6:
                error = "头部向上仰角过大";
                break;
            case -7:
                error = "头部向下俯角过大";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(error)) {
            LogUtil.log(error);
        }
        String msg = null;
        if (fromAlbum) {
            msg = getString(R.string.hint_detech_failed);
        } else {
            msg = getString(R.string.dialog_takepic_notice);
        }
        showTipDialog(msg,R.drawable.icon_dialog_takepic);

    }

    private class CameraLoader {
        /**
         * Owns the single open Camera. Id 1 is treated as front and id 0 as back; if neither
         * camera exists the id keeps its default of 0 and a toast is shown.
         */
        private int mCurrentCameraId;
        private Camera mCameraInstance;
        private boolean isBlackWhite;

        public CameraLoader() {
            if (mCameraHelper.hasFrontCamera()) {
                mCurrentCameraId = 1;
            } else if (mCameraHelper.hasBackCamera()) {
                mCurrentCameraId = 0;
                ToastHelper.showToast(getString(R.string.without_front_camera));
            } else {
                ToastHelper.showToast(getString(R.string.without_camera));
            }
        }

        public void onResume() {

            // If the camera for the current id is missing, only a toast is shown and nothing
            // opens. Otherwise any open instance is released first, because an open Camera cannot
            // be opened again.
            if (mCurrentCameraId == 1 && !mCameraHelper.hasFrontCamera()) {
                ToastHelper.showToast(getString(R.string.without_front_camera));
            } else if (mCurrentCameraId == 0 && !mCameraHelper.hasBackCamera()) {
                ToastHelper.showToast(getString(R.string.without_back_camera));
            } else {
                if (checkCamera()) {
                    releaseCamera();
                }
                // Clearing the flag keeps the switch fade-in from playing on a plain resume.
                mIsSwitchCamera = false;
                setUpCamera(mCurrentCameraId);
            }
        }

        public void onPause() {

            releaseCamera();
        }

        public void switchCamera() {

            // With fewer than two cameras a toast is shown and the overlay hidden right away.
            if (mCameraHelper.getNumberOfCameras() < 2) {
                ToastHelper.showToast(getString(R.string.without_switch_camera));
                iv_switch.setVisibility(View.GONE);
                return;
            }

            releaseCamera();
            // The id cycles modulo the camera count; with two cameras, 1 becomes 0 and 0 becomes
            // 1.
            mCurrentCameraId = (mCurrentCameraId + 1) % mCameraHelper.getNumberOfCameras();
            mIsSwitchCamera = true;
            setUpCamera(mCurrentCameraId);
        }

        public boolean checkCamera() {
            return mCameraInstance != null;
        }

        /**
         * 设置相机只能记录黑白照
         */
        public void setBlackWhiteEffect() {
            // Needs an open camera. isBlackWhite records that "mono" is set, so defaultEffect
            // writes parameters only when it must undo it.
            Camera.Parameters parameters = mCameraInstance.getParameters();
            isBlackWhite = true;
            parameters.setColorEffect("mono");
            mCameraInstance.setParameters(parameters);
        }

        /**
         * 设置相机拍摄默认效果
         */
        public void defaultEffect() {
            if (isBlackWhite) {
                isBlackWhite = false;
                Camera.Parameters parameters = mCameraInstance.getParameters();
                parameters.setColorEffect("none");
                mCameraInstance.setParameters(parameters);
            }
        }

        private void setUpCamera(final int id) {
            // Opens the camera, configures it, and gives its display orientation and id to
            // CameraPicManager, which receives the shots. Then it hides the other camera's surface
            // and binds this camera to the matching HFImage, mirrored when it faces front.
            mCameraInstance = getCameraInstance(id);
            /* 配置相机 */
            mCameraHelper.setCameraParams(mCameraInstance);

            mOrientation = mCameraHelper.getCameraDisplayOrientation(mActivity, mCurrentCameraId);

            mCameraPicManagerInstance.setOrientation(mOrientation);
            mCameraPicManagerInstance.setCurrentCameraId(id);

            CameraHelper.CameraInfo2 cameraInfo = new CameraHelper.CameraInfo2();
            mCameraHelper.getCameraInfo(mCurrentCameraId, cameraInfo);
            boolean flipHorizontal = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;

            if (mCurrentCameraId == 1) {// 原生输出为前置镜像，修正为非镜像方向
                mIsFrontCamera = true;

                sfv_camera_back.setVisibility(View.GONE);
                mFrontHFImage.setUpCamera(mCameraInstance, mOrientation, flipHorizontal, false);
            } else if (mCurrentCameraId == 0) {
                mIsFrontCamera = false;

                sfv_camera_front.setVisibility(View.GONE);
                mBackHFImage.setUpCamera(mCameraInstance, mOrientation, flipHorizontal, false);
            }
            // Only a switch plays the fade-in; its end listener shows the new surface and queues
            // the overlay hide.
            if (mIsSwitchCamera) {
                iv_switch.startAnimation(mSwitchInAnim);
            }
        }

        private Camera getCameraInstance(final int id) {
            // A newly opened camera starts without the mono effect, so the flag is reset. Any open
            // failure is caught and null is returned.
            isBlackWhite = false;
            Camera c = null;
            try {
                c = mCameraHelper.openCamera(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return c;
        }

        private void releaseCamera() {
            // Stops the preview, drops the preview callback and releases the camera, then sets the
            // field to null so checkCamera and takePic see it as closed; the mono flag is reset
            // with it.
            if (mCameraInstance != null) {
                mCameraInstance.stopPreview();
                mCameraInstance.setPreviewCallback(null);
                mCameraInstance.release();
                mCameraInstance = null;
                isBlackWhite = false;
            }
        }
    }
}
