/*
 * Runs a hairstyle try-on camera screen. It shows the camera preview on a GL surface with a 2D or
 * 3D hair effect, captures a frame or takes an album photo, fits the hair to the face, and passes
 * the bitmap and match data to the next screen through Configurator. onLoadData must run first: it
 * registers for EventBus, reads the hair info argument, starts the async hair and poster image
 * loads, and fetches the first page of user posts. Bar, dialog and scroll-layout callbacks mostly
 * set flags or pause and clear the effect. onGLDrawFrame reads the flags on each frame and does
 * the capture, match and navigation.
 */
package com.evvemex.visualglow.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.CameraPicActivity;
import com.evvemex.visualglow.activity.CompleteActivty;
import com.evvemex.visualglow.activity.GlowActivty;
import com.evvemex.visualglow.activity.UShowPublishActivity;
import com.evvemex.visualglow.activity.VideoGuideActivity;
import com.evvemex.visualglow.adapter.MainUShowAdapter;
import com.evvemex.visualglow.adapter.decoration.CommonDecoration;
import com.evvemex.visualglow.app.ConfigKeys;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.HairBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.dialog.UShowDialog;
import com.evvemex.visualglow.events.HairEvent;
import com.evvemex.visualglow.events.PosterEvent;
import com.evvemex.visualglow.faceunitysdk.FaceUnityFragment;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.model.MatchHairModel;
import com.evvemex.visualglow.presenter.CameraBottomBarListener;
import com.evvemex.visualglow.presenter.CameraTopBarListener;
import com.evvemex.visualglow.presenter.UShowListener;
import com.evvemex.visualglow.ui.CameraGLSurfaceView;
import com.evvemex.visualglow.ui.widget.CameraBottomBar;
import com.evvemex.visualglow.ui.widget.CameraTopBar;
import com.evvemex.visualglow.ui.widget.empty.HeaderEmpty;
import com.evvemex.visualglow.ui.widget.header.CameraHeader;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.GlowUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.ui.alpha.AlphaFrameLayout;
import com.zeus.core.ui.alpha.AlphaLinearLayout;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.scroll.MultiScrollLayout;
import com.zeus.core.ui.scroll.OnMultiListener;
import com.zeus.core.ui.scroll.OnScrollChangedListener;
import com.zeus.core.ui.scroll.ScrollLayout;
import com.zeus.core.ui.scroll.Status;
import com.zeus.core.ui.widget.CommenLoadMoreView;
import com.zeus.core.utils.BitmapUtils;
import com.zeus.core.utils.ViewUtils;

import java.lang.reflect.Type;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 拍照页。
 */
public class CameraFragment extends FaceUnityFragment implements CameraTopBarListener, CameraBottomBarListener,
        OnScrollChangedListener, OnMultiListener, UShowListener {

    @Bind(R.id.glsv) protected CameraGLSurfaceView glSf;// 相机预览GL视图。
    @Bind(R.id.camera_bar) protected CameraTopBar mCameraBar;// 相机top工具栏。
    @Bind(R.id.camera_bottom_bar) protected CameraBottomBar mCameraBottomBar;// 相机bottom工具栏。
    @Bind(R.id.scroll_layout) protected ScrollLayout mScrollLayout;// 上下滑动布局。
    @Bind(R.id.rv_hair_detail) protected RecyclerView mRvHairDetail;// 详情list。
    @Bind(R.id.ll_face_state) protected LinearLayout mFlFaceState;// 人脸检测提示层。
    @Bind(R.id.tv_center) protected TextView mTvCenter;// 中间提示文字。
    @Bind(R.id.iv_poster) protected ImageView mIvPoster;// poster。
    @Bind(R.id.sl_right) protected MultiScrollLayout mSlRight;// 侧滑布局。
    @Bind(R.id.ll_top_bar) protected LinearLayout mLlTopBar;// 顶部工具栏。
    @Bind(R.id.ib_topbar_back) protected ImageButton mIbTopBarBack;// topBar回退按钮。
    @Bind(R.id.afl_ushow)
    protected AlphaFrameLayout mUshow;
    @Bind(R.id.ll_hair_detail)
    protected AlphaLinearLayout mAllWatchDetail;

    private UShowDialog uShowDialog;
    /**
     * Volatile because onTakePicture sets it from a tap, while onGLDrawFrame reads and clears it
     * on the thread that draws frames.
     */
    private volatile boolean isTakePicture = false;// 是否拍照模式。
    private boolean isChoosePicture = false;// 是否相册选择。
    /**
     * Stays null until a HairEvent arrives; capture and album matching skip the fit while it is
     * null.
     */
    private Bitmap hairBitmap = null;// 发型2d图。
    private HairInfoBean hairInfoBean;// 从参数传递过来的发型信息。
    private HairBean hairBean;// 发型。
    private String hairId;// 发型id。
    /**
     * Stays null until a PosterEvent arrives, so asking to show the poster before then does
     * nothing.
     */
    private Bitmap posterBitmap = null;// 海报。
    /**
     * Set from the picker result and read later in onGLDrawFrame when the album photo is matched.
     */
    private String facePath;// 相册选择之后的人脸图片地址。
    /**
     * Set to true by onAlbum and false by onChoosePicture; onActivityResult uses it to choose
     * between publishing and trying on the picked image.
     */
    private boolean isPublishUshow = false;// 是否mUshow发布图片。
    private String ushowPath = null;// 待发布的图片。

    // 用户作品数据。
    private MainUShowAdapter mainUShowAdapter;
    private CameraHeader cameraHeader;
    /**
     * Last page of posts that loaded successfully. Load-more asks for this plus one, and it only
     * moves on success, so a failed page is requested again next time.
     */
    private int currentDetailPage = 1;

    @Override
    public Object getLayout() {
        return R.layout.fragment_camera;
    }

    @Override
    public void onLoadData() {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // The screen always starts in 2D mode; onOpenDetail is the only place here that switches
        // to 3D.
        isThreeD = false;
        if (bundle != null) {
            hairInfoBean = (HairInfoBean) bundle.getSerializable("data");
        }
        // The arguments must carry a HairInfoBean under "data" whose hair list has at least one
        // entry; the first entry drives the whole screen.
        hairId = hairInfoBean.getId();


        // -----------------------------
        // ---------- 上方初始化 ----------
        // -----------------------------

        // CameraTopBar初始化
        mCameraBar.showBackIcon();
        mCameraBar.setCameraListener(this);
        mCameraBar.show2DTopBar();
        setPause(false);

        mCameraBottomBar.setThreeDModel(false)
                .setCenterTextView(mTvCenter)
                .setOpenDelayCamera(false)
                .setCameraBottomBarListener(this)
                .setIsProfile(hairInfoBean.getHair().get(0).getPosition() == 2);
        hairBean = hairInfoBean.getHair().get(0);
        // 开始加载
        onChange2DHair(hairBean.getTwoD());
        // Both loads report back as HairEvent and PosterEvent, handled on the main thread below,
        // which fill hairBitmap and posterBitmap.
        GlowUtil.getRealHair(context,hairBean); // 获取发型图
        GlowUtil.getPoster(context, hairBean); // 获取海报


        // -----------------------------
        // ---------- 下方初始化 ----------
        // -----------------------------

        // 详情列表初始化。
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRvHairDetail.setLayoutManager(linearLayoutManager);
        // Only the last spacing argument is non-zero, giving a 20 gap on one side of each item.
        mRvHairDetail.addItemDecoration(new CommonDecoration(0, 0, 0, 20));

        mainUShowAdapter = new MainUShowAdapter();
        mainUShowAdapter.bindToRecyclerView(mRvHairDetail);
        mainUShowAdapter.openLoadAnimation(1);
        mainUShowAdapter.setLoadMoreView(new CommenLoadMoreView());
        cameraHeader = new CameraHeader(context);
        // Lets the CameraHeader stay visible above the empty view when there are no posts.
        mainUShowAdapter.setHeaderAndEmpty(true);
        mainUShowAdapter.addHeaderView(cameraHeader);
        HeaderEmpty headerEmpty = new HeaderEmpty(context);
        headerEmpty.setIcon(R.drawable.icon_pic_noushow);
        headerEmpty.setContent(R.string.empty_my_ushow);
        mainUShowAdapter.setEmptyView(headerEmpty);
        mainUShowAdapter.setEnableLoadMore(true);
        mainUShowAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more never rebinds the header; only the first fetch in onLoadData does.
                onGetHairDetail(currentDetailPage + 1, false);
            }
        }, mRvHairDetail);


        // -----------------------------
        // ---------- 侧滑详情初始化 ----------
        // -----------------------------
        mSlRight.setMinOffset(ViewUtils.dp2px(65));
        mSlRight.setMaxOffset(ViewUtils.dp2px(120));
        mSlRight.setExitOffset(0);
        mSlRight.setIsSupportExit(true);
        mSlRight.setAllowHorizontalScroll(false);
        mSlRight.setOnScrollChangedListener(this);
        mSlRight.setOnMultiListener(this);
        mSlRight.setHorizontalModel(true);
        // Opening and then setting right exit leaves the side panel in its exit state at start,
        // with its open state already set up.
        mSlRight.setToOpen();
        mSlRight.setToRightExit();
        mIbTopBarBack.setOnClickListener(this);
        mUshow.setOnClickListener(this);
        mAllWatchDetail.setOnClickListener(this);
        glSf.setXScrollEnale(true);
        // The GL view passes horizontal drags to the side panel, so swiping on the preview moves
        // the panel.
        glSf.bindXScrollLayout(mSlRight);

        // 底部Dragger初始化。
        mScrollLayout.setMinOffset(0);
        mScrollLayout.setMaxOffset(ViewUtils.dp2px(120));
        mScrollLayout.setExitOffset(0);
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(false);
        // The bottom drawer starts hidden, between a 0 minimum offset and a 120dp maximum offset.
        mScrollLayout.setToExit();

        // 拉取ushow ing...
        onGetHairDetail(1, true);
    }

    // 接收发型的bitmap对象。
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(HairEvent event) {
        hairBitmap = event.getHairBitmap();
    }

    // 接收海报的bitmap。
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(PosterEvent event) {
        posterBitmap = event.getPosterBitmap();
    }

    /* 抓取详情页数据。*/
    public void onGetHairDetail(final int page, final boolean isUpdateHeader) {
        // The anonymous TypeToken subclass keeps the full generic type, so the HTTP client can
        // parse the response into DataResultBean of HairInfoBean.
        Type type = new TypeToken<DataResultBean<HairInfoBean>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("id", hairId);
        params.put("ushow_page", page);
        HttpClient.getCurrent().postData(context, "/newApi/StylistProdDetail", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<HairInfoBean> resultBean = (DataResultBean<HairInfoBean>) result;
                HairInfoBean infoBean = resultBean.getData();
                // Null data on page 1 changes nothing. On a later page it only re-enables
                // load-more, so the spinner does not hang and the same page is tried again.
                if (infoBean != null) {
                    if (isUpdateHeader) {
                        cameraHeader.bindData(infoBean);
                    }
                    // 填充数据。
                    if (page == 1) {
                        // Page 1 replaces the list, so a refresh drops old items; any other page
                        // appends.
                        mainUShowAdapter.setNewData(infoBean.getUshow_list());
                    } else {
                        mainUShowAdapter.addData(infoBean.getUshow_list());
                    }
                    currentDetailPage = page;
                    // Passes the loaded page and the server's total page count to the helper that
                    // decides whether load-more stays on or ends.
                    ViewUtils.checkIfHavaMoreData(page, infoBean.getUshow_total_page(), mainUShowAdapter);
                } else if (page > 1) {
                    mainUShowAdapter.setEnableLoadMore(true);
                }
            }

            @Override
            public void onFailture(Object error) {
                super.onFailture(error);
                // A failed page of posts re-arms load-more as an empty one does, so the list is
                // not left loading.
                if (page > 1) {
                    mainUShowAdapter.setEnableLoadMore(true);
                }
            }
        });
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.afl_ushow:// uShow点击事件
                // The choose-image dialog opens only if the login check passes.
                if(AppUtil.checkLogin(context)) {
                    showUShowDialog();
                }
                break;
            case R.id.ll_hair_detail:
                mSlRight.scrollToRightOpen();
                break;

            case R.id.ib_topbar_back:
                mSlRight.scrollToExit();
                break;
            default:
                break;
        }
    }

    // 弹出mUshow选择图片方案。
    private void showUShowDialog() {
        // The dialog is created on first use and then reused, with this fragment as its listener.
        if (uShowDialog == null) {
            uShowDialog = new UShowDialog(context);
            uShowDialog.setuShowListener(this);
        }
        uShowDialog.show();
    }

    @Override
    public GLSurfaceView getGLSurfaceView() {
        return glSf;
    }

    /** 人脸检测通知，含还是无 */
    @Override
    public void onTraceFace(boolean state) {
        // A detected face hides the "no face" prompt layer; losing the face shows it again.
        if (state) {
            mFlFaceState.setVisibility(View.GONE);
        } else {
            mFlFaceState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCameraChangeComplete(int cameraType) {
        mCameraBar.setCameraType(cameraType);
    }

    @Override
    public void onCameraChange() {
        // Passes the current flash state so the switched camera keeps the same flash setting.
        changeCamera(isOpenFlash);
    }

    @Override
    public void onCameraFlash(boolean isOpenFlash) {
        this.isOpenFlash = isOpenFlash;
        openCameraFlash(isOpenFlash);
    }

    @Override
    public void onCameraDelay(boolean isOpenDelayCamera) {
        mCameraBottomBar.setOpenDelayCamera(isOpenDelayCamera);
    }

    /**
     * Opening detail switches to 3D mode: rendering is unpaused, the bottom bar switches to 3D,
     * and the current effect is cleared.
     */
    @Override
    public void onOpenDetail() {
        setPause(false);
        isThreeD = true;
        mCameraBottomBar.setThreeDModel(isThreeD);
        clearEffect();
    }

    @Override
    public void onCloseDetail() {
        setPause(true);
        // The effect is reloaded only in 3D mode; in 2D the effect stays as it is.
        if (isThreeD) {
            loadEffect();
        }
    }

    @Override
    public void onStrategy() {
        Intent intent = new Intent(context, VideoGuideActivity.class);
        startActivity(intent);
        context.overridePendingTransition(R.anim.zeus_fade_in, R.anim.zeus_fade_out);
    }

    @Override
    public void onGet3DHair(String hairId, byte[] hairData, boolean isFrist) {
        // Keeps the 3D hair's id, which onGLDrawFrame later puts in the Bundle for
        // CompleteActivty.
        this.hairId = hairId;
        onChange3DHair(hairData, isFrist);

    }
    @Override
    public void onChangeBeautyLevel(float level) {
        mFaceBeautyColorLevel = level;
    }

    /** 拍摄照片 */
    @Override
    public void onTakePicture() {
        // Only raises the flag; the next onGLDrawFrame call grabs the frame, because the pixels
        // can only be read while drawing.
        isTakePicture = true;

    }

    /** 相册选择照片 */
    @Override
    public void onChoosePicture() {
        // Clearing the flag routes the picker result to the try-on branch. The effect is removed
        // while the picker is open and is restored by the loadEffect calls on the failure paths.
        isPublishUshow = false;
        clearEffect();
        AppUtil.openImagePicker(this, PictureMimeType.ofImage(), 1, false, false, null);
    }

    @Override
    public void onShowPoster(boolean isShow) {
        if (isShow) {
            if (posterBitmap != null) {
                mIvPoster.setImageBitmap(posterBitmap);
                mIvPoster.setVisibility(View.VISIBLE);
            }
        } else {
            mIvPoster.setImageBitmap(null);
            mIvPoster.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the effect cleared, because no branch here runs loadEffect for
        // it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 188 is the only request code handled; results for any other code are ignored
                // here.
                case 188:
                    if (isPublishUshow) { // mUshow逻辑。
                        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                        if (images != null && images.size() > 0) {
                            ushowPath = images.get(0).getPath();
                            // Only the first picked image is kept; message 5 is then posted to the
                            // inherited handler after 500 ms.
                            zeusHandler.sendEmptyMessageDelayed(5, 500);
                        }
                    } else {// 试发侧逻辑。
                        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                        if (images != null && images.size() > 0) {
                            // Fitting needs both the loaded hair image and the hair bean; if
                            // either is missing the effect is just restored.
                            if (hairBitmap != null && hairBean != null) {
                                facePath = images.get(0).getPath();
                                showLoading();
                                // Shows the loading view and posts message 3 after 500 ms; the
                                // photo itself is decoded later in onGLDrawFrame from facePath.
                                zeusHandler.sendEmptyMessageDelayed(3, 500);
                            } else {
                                loadEffect();
                            }
                        } else {
                            loadEffect();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onGLDrawFrame(GL10 gl, int effectType) {
        if (isTakePicture) {
            if (isThreeD) {
                // Clears the flag before capturing, so one tap yields only one capture and one
                // screen launch.
                isTakePicture = false;
                Bitmap bitmap = BitmapUtils.createBitmapFromGLSurface(0, 0,
                        mCameraHeight, mCameraWidth, gl);
                // The captured bitmap goes through Configurator rather than the Bundle, so only
                // the hair id travels with the Intent.
                Configurator.getInstance().setConfig(ConfigKeys.FACE_BITMAP, bitmap);
                Bundle bundle = new Bundle();
                bundle.putString("id", hairId);
                AppUtil.launchActivity(context, CompleteActivty.class, bundle);
            } else {
                // In 2D mode, if the hair image or bean has not arrived yet, the flag stays set
                // and nothing is captured until both exist.
                if (hairBitmap != null && hairBean != null) {
                    // A frame is captured only when effectType is 0. Otherwise the flag stays set
                    // and the effect is cleared, so a later frame retries the capture.
                    if (effectType == 0) {
                        isTakePicture = false;
                        Bitmap bitmap = BitmapUtils.createBitmapFromGLSurface(0, 0,
                                mCameraHeight, mCameraWidth, gl);
                        final MatchHairModel matchHairModel = GlowUtil.matchHairToFaceWithFaceDetect(context, hairBitmap, bitmap, hairBean.getReal_name());
                        // A null match means the hair could not be fitted to a face: the effect is
                        // restored and message 2 is sent instead of navigating.
                        if (matchHairModel != null) {
                            Configurator.getInstance().setConfig(ConfigKeys.FACE_BITMAP, bitmap);
                            Configurator.getInstance().setConfig(ConfigKeys.FACE_DATA, matchHairModel);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", hairId);
                            AppUtil.launchActivity(context, GlowActivty.class, bundle);
                        } else {
                            loadEffect();
                            zeusHandler.sendEmptyMessage(2);
                        }
                    } else {
                        clearEffect();
                    }

                }
            }
        }
        // 相册选择逻辑。
        if (isMatchPicture) {
            // Cleared first so the album photo is matched on only one frame.
            isMatchPicture = false;
            Bitmap bitmap = GlowUtil.getFaceBitmap(context, facePath);
            if (bitmap != null) {
                final MatchHairModel matchHairModel = GlowUtil.matchHairToFaceWithFaceDetect(context, hairBitmap, bitmap, hairBean.getReal_name());
                // Message 4 is sent on every outcome of the album match, before success or failure
                // is handled.
                zeusHandler.sendEmptyMessage(4);
                if (matchHairModel != null) {
                    Configurator.getInstance().setConfig(ConfigKeys.FACE_BITMAP, bitmap);
                    Configurator.getInstance().setConfig(ConfigKeys.FACE_DATA, matchHairModel);
                    // Unlike the camera path, this launch passes no Bundle, so no hair id goes to
                    // GlowActivty.
                    AppUtil.launchActivity(context, GlowActivty.class);
                } else {
                    zeusHandler.sendEmptyMessage(2);
                    loadEffect();
                }
            } else {
                zeusHandler.sendEmptyMessage(4);
                // A photo that fails to decode gets the same handling as a failed match: messages
                // 4 and 2, then the effect is restored.
                zeusHandler.sendEmptyMessage(2);
                loadEffect();
            }
        }


        // mUshow逻辑
        if (isUshowPic) {
            // Cleared before launching so the publish screen opens once, with the path stored from
            // the picker result.
            isUshowPic = false;
            Bundle bundle = new Bundle();
            bundle.putString("path", ushowPath);
            AppUtil.launchActivity(context, UShowPublishActivity.class, bundle);
        }
    }


    /* 生命周期。*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onLoadData, so the hair and poster events stop arriving
        // after this fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onScrollProgressChanged(float currentProgress) {
    }

    @Override
    public void onScrollFinished(Status currentStatus) {
        // The top bar and the post button hide when the bottom drawer is fully exited or fully
        // opened, and show in any other state.
        if (currentStatus == Status.EXIT || currentStatus == Status.OPENED) {
            mLlTopBar.setVisibility(View.GONE);
            mUshow.setVisibility(View.GONE);
        } else {
            mLlTopBar.setVisibility(View.VISIBLE);
            mUshow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChildScroll(int top) {

    }

    // 侧滑详情控制回调事件。
    @Override
    public void onExit() {
        // Leaving the side panel brings back the camera bar, unpauses rendering and reloads the
        // effect, undoing what onOpen did.
        mLlTopBar.setVisibility(View.GONE);
        mCameraBar.setVisibility(View.VISIBLE);
        mUshow.setVisibility(View.GONE);
        setPause(false);
        loadEffect();
    }

    @Override
    public void onOpen() {
        // The top bar and the post button come back only when the panel reports CLOSED; in other
        // states only the camera bar is hidden.
        if (mSlRight.getCurrentStatus() == Status.CLOSED) {
            mLlTopBar.setVisibility(View.VISIBLE);
            mUshow.setVisibility(View.VISIBLE);
        }
        mCameraBar.setVisibility(View.GONE);

        // While the panel is open, rendering is paused and the effect removed; onExit restores
        // both.
        setPause(true);
        clearEffect();
    }

    @Override
    public void onXProgress(float progress) {
        if (progress >= 0) {
            // The fade runs only when the panel moves from opened to closed. Example: progress
            // 0.25 gives alpha 0.75 for both views.
            if (mSlRight.getLastHorizontalStatus() == Status.OPENED && mSlRight.getCurrentStatus() == Status.CLOSED) {
                mLlTopBar.setAlpha(1.0f - progress);
                mUshow.setAlpha(1.0f - progress);
            }
        }
    }

    @Override
    public void onProgress(float progress) {
        // Negative progress is ignored. Example: progress 0.4 makes the top bar visible at alpha
        // 0.6.
        if (progress >= 0) {
            mLlTopBar.setVisibility(View.VISIBLE);
            mLlTopBar.setAlpha(1.0f - progress);
        }
    }

    /* UShowListener 。*/
    @Override
    public void onCamera() {
        // Taking a new photo to post goes to a separate screen rather than through this fragment's
        // capture flow.
        AppUtil.launchActivityZoom(context, CameraPicActivity.class);
    }

    @Override
    public void onAlbum() {
        // Marks the next picker result for the publish branch in onActivityResult instead of the
        // try-on branch.
        isPublishUshow = true;
        AppUtil.openImagePicker(this, PictureMimeType.ofImage(), 1, false, false, null);
    }
}
