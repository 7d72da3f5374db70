/*
 * Runs the bottom bar of the camera screen and reports each user action to a
 * CameraBottomBarListener. The bar has a capture button, an album button, a press-and-hold poster
 * button, a horizontally scrolling list of 3D hair styles loaded page by page from the server, and
 * a beauty slider. In 3D mode the hair list and its toggle are shown; otherwise the album button,
 * the poster button and a scrolling guide text take their place. The hair panel and the beauty
 * panel slide in and out. The tool bar lowers when a panel opens and rises when the last open
 * panel closes, and isAnima blocks new toggles until the running panel animation ends. A capture
 * happens at once or, with the delay option on, after a three-step countdown drawn on an external
 * text view through a chain of scale animations and a handler message; volume-down events from
 * EventBus also trigger a capture while the widget is attached to a window.
 */
package com.evvemex.visualglow.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.ThreeDAdapter;
import com.evvemex.visualglow.adapter.decoration.HorizontalItemDecoration;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.HairBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.MainHairStyleBean;
import com.evvemex.visualglow.callable.AnimationAdapterListener;
import com.evvemex.visualglow.db.UserDao;
import com.evvemex.visualglow.events.VolumeDownEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.presenter.CameraBottomBarListener;
import com.evvemex.visualglow.utils.ACache;
import com.evvemex.visualglow.utils.DeviceUuidFactory;
import com.evvemex.visualglow.utils.GlowUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.handler.HandleMessageListener;
import com.zeus.core.handler.ZeusHandler;
import com.zeus.core.logger.Logger;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.MarqueeView;
import com.zeus.core.utils.ViewUtils;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 相机的底栏
 */
public class CameraBottomBar extends BaseWidget implements BaseQuickAdapter.RequestLoadMoreListener, HandleMessageListener{

    /**
     * These thirteen fields are filled by the generated ViewBinder from the inflated layout. Each
     * is null before binding and again after unbind.
     */
    @Bind(R.id.fl_threed)
    protected FrameLayout mFlThreeD;

    @Bind(R.id.rv_threed_hair)
    protected RecyclerView mRvThreeD;

    @Bind(R.id.marquee_view)
    protected MarqueeView marqueeView;

    @Bind(R.id.ib_takepic)
    protected ImageButton mIbTakePic;

    @Bind(R.id.ib_album)
    protected ImageButton mIbAlbum;

    @Bind(R.id.seekbar)
    protected SeekBar mSeekbar;

    @Bind(R.id.tv_level)
    protected TextView mTvLevel;

    @Bind(R.id.ll_beauty)
    protected LinearLayout mLlBeauty;

    @Bind(R.id.ib_threed_hair)
    protected ImageButton mIbThreeDHair;

    @Bind(R.id.ib_beauty)
    protected ImageButton mIbBeauty;

    @Bind(R.id.fl_seekbar)
    protected FrameLayout mFlSeekBar;

    @Bind(R.id.ib_poster)
    protected ImageView mIbPoster;

    @Bind(R.id.rl_tool_bar)
    protected RelativeLayout mRlToolBar;

    /**
     * Text view supplied by the host through setCenterTextView that shows the countdown digits.
     * The countdown moves forward only through the animation callbacks on this view.
     */
    private TextView mTvCenter;

    /**
     * Adapter for the 3D hair list. It is created in initWidget, so setCameraBottomBarListener
     * must not run before that.
     */
    private ThreeDAdapter threeDAdapter;

    /**
     * Last page that loaded with data. Load-more requests ask for the page after it.
     */
    private int currentPage = 1;

    /**
     * enterAnim is shared by both panels, and its end only clears isAnima.
     */
    private Animation enterAnim,threeDBarExitAnim,beautyBarExitAnim;
    private ScaleAnimation mTextInAnim,mTextOutAnim;

    /**
     * True in 3D mode. It decides whether opening or closing the beauty panel also touches the 3D
     * panel or the guide text.
     */
    private boolean isThreeD = true;
    /**
     * Set when a panel toggle starts, and cleared only by the end listeners of the panel
     * animations. While it is true, taps on the 3D and beauty buttons are ignored.
     */
    private boolean isAnima = false;

    private boolean isThreeDBarShow = true;// 是否3d发型显示
    private boolean isBeautyBarShow = false;// 是否美颜显示

    private boolean isOpenDelayCamera = false;//是否打开定时拍照功能
    private boolean isProfile = false;//为true时相册按钮不可用
    /**
     * Digits still to show in the countdown. takePicture starts it at 3, and delayTakePic counts
     * it down to 0.
     */
    private int mCurrntDealyTime ;//当前倒计时时间

    /**
     * what-code of the handler message that starts the exit animation of the countdown digit.
     */
    private static final int MESSAGE_START_OUT_ANIMAL = 11;

    /**
     * Built with this widget as its HandleMessageListener. The countdown posts its delayed message
     * through it.
     */
    private ZeusHandler zeusHandler;

    private CameraBottomBarListener cameraBottomBarListener;

    /**
     * Read through isLower(). goLowerAnima sets it and goRiseAnima clears it when their animations
     * start, not when they end.
     */
    private boolean isLower = true;//工具栏当前是否处于下降位置

    public CameraBottomBar(@NonNull Context context) {
        super(context);
    }

    public CameraBottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraBottomBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        // Sets the vertical orientation as a side effect before the layout id is returned.
        setOrientation(VERTICAL);
        return R.layout.widget_camera_bottom_bar;
    }

    @Override
    public void initWidget(Context context) {
        // The widget itself is the click listener for these four buttons, and onEffectiveClick
        // tells them apart by id. The poster button is handled separately by the touch listener
        // below.
        mIbTakePic.setOnClickListener(this);
        mIbBeauty.setOnClickListener(this);
        mIbThreeDHair.setOnClickListener(this);
        mIbAlbum.setOnClickListener(this);
        zeusHandler = new ZeusHandler(this);
        threeDAdapter = new ThreeDAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRvThreeD.setLayoutManager(linearLayoutManager);
        mRvThreeD.addItemDecoration(new HorizontalItemDecoration(16,16));
        threeDAdapter.bindToRecyclerView(mRvThreeD);
        threeDAdapter.setOnLoadMoreListener(this, mRvThreeD);
        // Load-more starts disabled and is switched on in onFinish of a data request, so the list
        // cannot ask for another page before a request has finished.
        threeDAdapter.setEnableLoadMore(false);
        // Set before the change listener is attached, so this start value of 50 neither updates
        // the level text nor reaches the listener.
        mSeekbar.setProgress(50);

        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Divides the progress by 100. For example, progress 73 gives 0.73, which is shown
                // as text and passed on as the beauty level.
                float level = (float)progress * 1.0f/100;
                mTvLevel.setText(""+level);
                if (cameraBottomBarListener != null){
                    cameraBottomBarListener.onChangeBeautyLevel(level);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        initAnim();
        // Press-and-hold preview: the listener is told to show the poster on finger down and to
        // hide it on finger up. Other actions, such as moves, are ignored.
        mIbPoster.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.log("onTouch..........................");
                switch (event.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:
                        if (cameraBottomBarListener != null){
                            cameraBottomBarListener.onShowPoster(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (cameraBottomBarListener != null){
                            cameraBottomBarListener.onShowPoster(false);
                        }
                        break;
                    default:
                        break;
                }
                // Consuming every event is what lets the view receive the ACTION_UP that follows
                // its ACTION_DOWN.
                return true;
            }
        });
        //初始化时工具栏处于下降位置
        goLowerAnima();
    }

    /**
     * 获取3D发型 主页数据
     * @param page 页数
     */
    public void onGetThreeDData(final int page) {

        // Captures the full generic type so it can be passed to postData together with the
        // request.
        Type type = new TypeToken<DataResultBean<MainHairStyleBean>>() {}.getType();
        RequestParams params = new RequestParams();
        params.put("3d_page", page);

        // A signed-in user is identified by user id; otherwise the device UUID is sent instead.
        UserDao userDao = UserManager.getUserInfo();
        if (userDao != null){
            params.put("userid",userDao.getUserId());
        }else{
            params.put("device_no", DeviceUuidFactory.getInstance().getUuid(getContext()));
        }

        HttpClient.getCurrent().postData(getContext(), "/newApi/HairEntry", params, type, false,
                new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DataResultBean<MainHairStyleBean> resultBean = (DataResultBean<MainHairStyleBean>) result;
                        MainHairStyleBean mainHairStyleBean = resultBean.getData();
                        if (mainHairStyleBean != null) {
                            // Page 1 replaces the list, and any later page is appended. A null
                            // list on a later page leaves the adapter unchanged.
                            if (page == 1){
                                List<HairInfoBean> hairInfoBeans = mainHairStyleBean.getTreed_list();
                                threeDAdapter.setNewData(hairInfoBeans);
                                //带第一页数据的时候，要自动加载第一条中第一个hair数据
                                if (cameraBottomBarListener != null && hairInfoBeans != null && hairInfoBeans.size() > 0){
                                    HairInfoBean infoBean = hairInfoBeans.get(0);
                                    List<HairBean> hairBeans = infoBean.getHair();
                                    if (hairBeans != null && hairBeans.size() > 0){
                                        // Only the first hair of the first style is loaded, and
                                        // only when a listener is set and both lists are
                                        // non-empty.
                                        loadFrist3DHair(infoBean.getId(), hairBeans.get(0).getThreeD().getUrl());
                                    }
                                }
                            }else{
                                if (mainHairStyleBean.getTreed_list() != null){
                                    threeDAdapter.addData(mainHairStyleBean.getTreed_list());
                                }
                            }
                            // Updated only when the response carries data. After a response
                            // without data, the next load-more asks for the same page again.
                            currentPage = page;
                            ViewUtils.checkIfHavaMoreData(page, mainHairStyleBean.getThreeD_total_page(), threeDAdapter);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Re-enables the load-more that initWidget turned off once this request
                        // finishes.
                        if (threeDAdapter != null){
                            threeDAdapter.setEnableLoadMore(true);
                        }
                    }
                });
    }

    /**
     * 设置相册按钮是否可用
     */
    public CameraBottomBar setIsProfile(boolean isProfile) {
        // While this is true, album taps are ignored in onEffectiveClick and the album icon shows
        // its disabled image.
        this.isProfile = isProfile;
        if (isProfile){
            mIbAlbum.setImageResource(R.drawable.icon_xiangce_disabled);
        }else{
            mIbAlbum.setImageResource(R.drawable.icon_xiangce_rest);
        }
        return this;
    }

    /**
     * Hands the raw data of one 3D hair to the listener. The data comes from the ACache entry
     * keyed by its URL when that entry exists, and otherwise from a download. The boolean passed
     * along is true for a cache hit and false for a download, and downloaded data is then saved
     * under the URL through GlowUtil. A failed download only shows a toast.
     */
    private void loadFrist3DHair(final String hairId, final String hairUrl) {
        //首先判断缓存中是否存在
        final byte[] hairData = ACache.get(getContext()).getAsBinary(hairUrl);
        if (hairData != null){
            if (cameraBottomBarListener != null) {
                cameraBottomBarListener.onGet3DHair(hairId, hairData, true);
            }
        }else{
            HttpClient.getCurrent().download(getContext(), hairUrl, new BinaryHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                    if (cameraBottomBarListener != null) {
                        cameraBottomBarListener.onGet3DHair(hairId, binaryData, false);
                    }
                    //返回发型数据，保存
                    GlowUtil.AsyncSaveHairData(getContext(), hairUrl, binaryData);
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                    toast("发型数据下载失败！");
                }
            });
        }
    }

    /**
     * Switches between 3D mode and plain mode without animation. An open beauty panel is closed
     * first, without its exit animation.
     */
    public CameraBottomBar setThreeDModel(boolean threeDModel) {
        this.isThreeD = threeDModel;

        if (isBeautyBarShow){
            isBeautyBarShow = false;
            mFlSeekBar.setVisibility(GONE);
            mIbBeauty.setImageResource(R.drawable.icon_meiyan_rest);
        }

        // 3D mode shows the hair list and its toggle and marks the list as shown. Plain mode shows
        // the album button, the poster button and the guide marquee filled from the camera_guide
        // strings, and leaves isThreeDBarShow unchanged.
        if (threeDModel){
            mIbThreeDHair.setVisibility(VISIBLE);
            mFlThreeD.setVisibility(VISIBLE);
            mIbAlbum.setVisibility(GONE);
            mIbPoster.setVisibility(GONE);
            marqueeView.setVisibility(GONE);
            marqueeView.stop();
            isThreeDBarShow = true;
        }else{
            mIbThreeDHair.setVisibility(GONE);
            mFlThreeD.setVisibility(GONE);
            mIbAlbum.setVisibility(VISIBLE);
            mIbPoster.setVisibility(VISIBLE);
            marqueeView.setVisibility(VISIBLE);
            marqueeView.startWithArray(getResources().getStringArray(R.array.camera_guide));
        }
        return this;
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()){
            case R.id.ib_album:
                if (!isProfile && cameraBottomBarListener != null){
                    cameraBottomBarListener.onChoosePicture();
                }
                break;
            case R.id.ib_takepic:
                takePicture();
                break;
            case R.id.ib_threed_hair:
                // The end listener of whichever panel animation runs clears the flag again, so a
                // second tap during the animation is dropped.
                if (!isAnima){
                    isAnima = true;
                    // Closing the 3D panel: its exit animation hides the panel and clears
                    // isThreeDBarShow when it ends. The tool bar rises at once because no panel
                    // stays open.
                    if (isThreeDBarShow){
                        mFlThreeD.startAnimation(threeDBarExitAnim);
                        mIbThreeDHair.setImageResource(R.drawable.icon_3list_rest);
                        //准备上升动画
                        goRiseAnima();
                    }else{
                        // Opening the 3D panel: the flag is set at once. An open beauty panel is
                        // replaced without moving the tool bar, and the tool bar lowers only when
                        // no panel was open.
                        isThreeDBarShow = true;
                        //美颜栏显示时先将其收起，否则执行下降动画
                        if (isBeautyBarShow){
                            mFlSeekBar.startAnimation(beautyBarExitAnim);
                        }else{
                            goLowerAnima();
                        }
                        mFlThreeD.setVisibility(VISIBLE);
                        mFlThreeD.startAnimation(enterAnim);
                        mIbThreeDHair.setImageResource(R.drawable.icon_3list_selected);
                    }
                }
                break;
            case R.id.ib_beauty:
                if (!isAnima){
                    isAnima = true;
                    // Closing the beauty panel: in plain mode the guide marquee restarts, and the
                    // tool bar rises because no panel is left open.
                    if (isBeautyBarShow){
                        mFlSeekBar.startAnimation(beautyBarExitAnim);
                        mIbBeauty.setImageResource(R.drawable.icon_meiyan_rest);
                        if (!isThreeD){
                            //打开字幕
                            marqueeView.setVisibility(VISIBLE);
                            marqueeView.startWithArray(getResources().getStringArray(R.array.camera_guide));
                        }
                        //准备上升动画
                        goRiseAnima();
                    }else{
                        // Opening the beauty panel: in 3D mode an open hair panel is swapped out
                        // without moving the tool bar. Otherwise the tool bar lowers. In plain
                        // mode the marquee is hidden and stopped while the slider is open.
                        isBeautyBarShow = true;                        
                        if (isThreeD){
                            if (isThreeDBarShow){                                
                                mFlThreeD.startAnimation(threeDBarExitAnim);
                            }else{
                                goLowerAnima();                                
                            }
                        }else{
                            goLowerAnima();
                        }
                        mFlSeekBar.setVisibility(VISIBLE);
                        mFlSeekBar.startAnimation(enterAnim);
                        mIbBeauty.setImageResource(R.drawable.icon_meiyan_selected);
                        if (!isThreeD){
                            marqueeView.setVisibility(GONE);
                            marqueeView.stop();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Lowering starts from translationY 0 rather than from the current offset.
     * Lowering shifts the toolbar 15dp down and shrinks the capture button from 1 to 0.95 over 250
     * ms.
     */
    public void goLowerAnima(){
        isLower =  true;
        //准备下降动画
        ObjectAnimator mAnimHide = new ObjectAnimator();
        mAnimHide = ObjectAnimator.ofFloat(mRlToolBar, "translationY", 0, ViewUtils.dp2px(15));
        mAnimHide.setDuration(250);
        mAnimHide.start();

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mIbTakePic, "scaleX", 1f, 0.95f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mIbTakePic, "scaleY", 1f, 0.95f);
        AnimatorSet animatorSetsuofang = new AnimatorSet();
        animatorSetsuofang.setDuration(250);//执行时间
        animatorSetsuofang.play(animatorX).with(animatorY);//两个动画同时开始
        animatorSetsuofang.start();//开始
    }

    /**
     * Mirror of goLowerAnima: moves the tool bar from 15dp back to 0 and grows the capture button
     * from 0.95 to 1 over 250 ms, always starting from the lowered values.
     */
    public void goRiseAnima(){
        isLower = false;
        //准备上升动画
        ObjectAnimator mAnimHide = new ObjectAnimator();
        mAnimHide = ObjectAnimator.ofFloat(mRlToolBar, "translationY", ViewUtils.dp2px(15), 0);
        mAnimHide.setDuration(250);
        mAnimHide.start();

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mIbTakePic, "scaleX", 0.95f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mIbTakePic, "scaleY", 0.95f, 1f);
        AnimatorSet animatorSetsuofang = new AnimatorSet();
        animatorSetsuofang.setDuration(250);//执行时间
        animatorSetsuofang.play(animatorX).with(animatorY);//两个动画同时开始
        animatorSetsuofang.start();//开始
    }

    /**
     * With the delay option on, starts a countdown that ends in onTakePicture. Otherwise the
     * capture is reported to the listener at once.
     */
    private void takePicture() {
        if (isOpenDelayCamera) {
            // Trace: delayTakePic shows 3 and leaves 2. A 200 ms grow, a 600 ms hold and a 200 ms
            // shrink then call delayTakePic again for 2 and then 1. The call after 1 finds 0 and
            // captures, about 3 seconds after the tap.
            mCurrntDealyTime = 3;

            delayTakePic();

        } else {
            if (cameraBottomBarListener != null)
                cameraBottomBarListener.onTakePicture();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one that loaded with data.
        onGetThreeDData(currentPage + 1);
    }

    /**
     * Must run before any panel toggle or countdown, because those start the animations built
     * here; initWidget calls it.
     */
    private void initAnim() {

        enterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_dialog_enter);
        enterAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Ends the toggle guard once a panel has slid in.
                isAnima = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        // Two separate instances of the same exit animation, so each one can carry its own end
        // listener that hides the right panel.
        threeDBarExitAnim = AnimationUtils.loadAnimation(getContext(),R.anim.bottom_dialog_exit);
        beautyBarExitAnim = AnimationUtils.loadAnimation(getContext(),R.anim.bottom_dialog_exit);

        threeDBarExitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The 3D panel's state is committed only when its exit ends, so isThreeDBarShow
                // stays true while the panel slides out.
                mFlThreeD.setVisibility(GONE);
                mIbThreeDHair.setImageResource(R.drawable.icon_3list_rest);
                isThreeDBarShow = false;
                isAnima = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        beautyBarExitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // In the same way, isBeautyBarShow stays true until the slider has fully slid out.
                mFlSeekBar.setVisibility(GONE);
                isBeautyBarShow = false;
                mIbBeauty.setImageResource(R.drawable.icon_meiyan_rest);
                isAnima = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        // Exit of a countdown digit: shrinks it from 2x to 0.5x around the view's centre in 200
        // ms, then moves the countdown to its next step.
        mTextOutAnim = new ScaleAnimation(2.0f, 0.5f, 2.0f, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mTextOutAnim.setInterpolator(new AccelerateInterpolator());
        mTextOutAnim.setDuration(200);
        mTextOutAnim.setAnimationListener(new AnimationAdapterListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                delayTakePic();
                if (mTvCenter != null) mTvCenter.setVisibility(GONE);
            }
        });

        // Entry of a countdown digit: grows it from 0.5x to 2x around the view's centre in 200 ms.
        mTextInAnim = new ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mTextInAnim.setInterpolator(new AccelerateInterpolator());
        // Keeps the 2x scale after the entry ends, so the digit stays enlarged during the pause
        // before its exit.
        mTextInAnim.setFillAfter(true);
        mTextInAnim.setDuration(200);
        mTextInAnim.setAnimationListener(new AnimationAdapterListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The 600 ms pause runs through the handler, not an animation; onHandleMessage
                // then starts the exit.
                zeusHandler.sendEmptyMessageDelayed(MESSAGE_START_OUT_ANIMAL, 600);
            }
        });
    }

    /**
     * One countdown step: while digits remain, it shows the current digit, starts its entry
     * animation and counts down by one. At 0 it reports the capture. After the first step, each
     * call comes from the end of the exit animation.
     */
    private void delayTakePic() {
        if (mCurrntDealyTime > 0) {
            if (mTvCenter != null) {
                mTvCenter.setText("" + mCurrntDealyTime);
                mTvCenter.setVisibility(VISIBLE);
                mTvCenter.startAnimation(mTextInAnim);
            }
            mCurrntDealyTime--;
        } else {
            if (cameraBottomBarListener != null) {
                cameraBottomBarListener.onTakePicture();
            }
        }
    }


    /**
     * 设置底栏监听
     */
    public CameraBottomBar setCameraBottomBarListener(CameraBottomBarListener cameraBottomBarListener) {
        // Also hands the listener to the adapter, so list items report to the same listener.
        // threeDAdapter must already exist, which requires that initWidget has run.
        this.cameraBottomBarListener = cameraBottomBarListener;
        threeDAdapter.setCameraBottomBarListener(cameraBottomBarListener);
        return this;
    }

    /**
     * 设置是否开启定时拍照
     */
    public CameraBottomBar setOpenDelayCamera(boolean openDelayCamera) {
        // takePicture reads this on each capture. delayTakePic does not check it, so changing it
        // does not stop a countdown that is already running.
        isOpenDelayCamera = openDelayCamera;
        return this;
    }

    /**
     * 设置中间提示文字
     */
    public CameraBottomBar setCenterTextView(TextView tvCenter) {
        this.mTvCenter = tvCenter;
        return this;
    }

    @Override
    public void onHandleMessage(Message msg) {
        // Starts the exit of the digit that delayTakePic showed; other message codes are ignored.
        switch (msg.what) {
            case MESSAGE_START_OUT_ANIMAL:
                if (mTvCenter != null) {
                    mTvCenter.startAnimation(mTextOutAnim);
                }
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment, so volume-down events reach this widget only
        // while it is attached. Detaching unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 音量下键拍照事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onMainThreadEvent(VolumeDownEvent event) {
        // Delivered on the main thread, so takePicture can touch views. The event acts exactly
        // like a tap on the capture button.
        takePicture();
    }

    /**
     * True after goLowerAnima and false after goRiseAnima. Because the flag is set when the
     * animation starts, it reports the target position even while the animation is still running.
     */
    public boolean isLower() {
        return isLower;
    }
}
