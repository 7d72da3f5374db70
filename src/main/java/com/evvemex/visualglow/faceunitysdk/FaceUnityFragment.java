/*
 * Runs a live camera preview through the faceunity beauty and prop engine and shows the processed
 * image in a GLSurfaceView that subclasses supply. The camera delivers NV21 frames into rotating
 * buffers and, through a SurfaceTexture, an OES texture. On every GL frame the renderer pushes the
 * current beauty settings and both inputs to the engine, then draws the texture it returns. Hair
 * props arrive as 2D or 3D package bytes, become engine items on a background HandlerThread, and
 * are swapped in on the GL thread, which destroys the previous item. Call order matters:
 * onBindView builds the renderer and worker thread, onResume opens the camera before the GL
 * surface resumes, and onPause releases the camera and all engine state on the GL thread.
 */
package com.evvemex.visualglow.faceunitysdk;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.evvemex.visualglow.bean.PicBean;
import com.evvemex.visualglow.faceunity.EffectAndFilterSelectAdapter;
import com.evvemex.visualglow.faceunity.authpack;
import com.evvemex.visualglow.faceunitysdk.gles.FullFrameRect;
import com.evvemex.visualglow.faceunitysdk.gles.LandmarksPoints;
import com.evvemex.visualglow.faceunitysdk.gles.Texture2dProgram;
import com.evvemex.visualglow.faceunitysdk.utils.CameraUtils;
import com.evvemex.visualglow.faceunitysdk.utils.FPSUtil;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.utils.ACache;
import com.evvemex.visualglow.utils.GlowUtil;
import com.faceunity.wrapper.faceunity;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.zeus.core.handler.HandleMessageListener;
import com.zeus.core.handler.ZeusHandler;
import com.zeus.core.logger.Logger;
import com.zeus.core.manager.BaseFragment;
import com.zeus.core.ui.dialog.TipDialog;
import com.zeus.core.utils.ViewUtils;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Subclasses provide the GLSurfaceView and receive tracking changes, finished camera openings and
 * a call after each processed frame; the fragment itself is the camera's preview callback and the
 * listener of zeusHandler.
 */
public abstract class FaceUnityFragment extends BaseFragment implements Camera.PreviewCallback, HandleMessageListener {

    private Camera mCamera;
    protected int mCurrentCameraType = Camera.CameraInfo.CAMERA_FACING_FRONT;//当前打开的摄像头，后置为Camera.CameraInfo.CAMERA_FACING_BACK
    protected int mCameraWidth = 1280;//Camera.Parameters.setPreviewSize() 是width>height
    protected int mCameraHeight = 720;//Camera.Parameters.setPreviewSize() 是width>height

    private byte[] mCameraNV21Byte;//Camera NV21数据
    private byte[] mFuImgNV21Bytes;//拷贝 mCameraNV21Byte 的NV21数据
    /**
     * Passed to the engine with each frame and incremented once per processed frame; reset to 0 on
     * pause and whenever the camera is reopened.
     */
    private int mFrameId = 0;//美颜道具需要的外部输入

    /**
     * Engine item handles, where 0 means no item; the beauty item is created in onSurfaceCreated,
     * and the effect item is only replaced on the GL thread by the runnable that CreateItemHandler
     * posts.
     */
    private int mFaceBeautyItem = 0;
    private int mEffectItem = 0;

    private float mFilterLevel = 0.5f;//滤镜强度
    protected float mFaceBeautyColorLevel = 0.5f;//美白
    protected float mFaceBeautyBlurLevel = 6.0f;//磨皮
    protected float mFaceBeautyALLBlurLevel = 0f;//普通磨皮
    protected float mFaceBeautyCheekThin = 1.0f;//瘦脸
    protected float mFaceBeautyEnlargeEye = 0.5f;//大眼
    protected float mFaceBeautyRedLevel = 0.5f;//红润

    private int mFaceShape = 3;//脸型
    private float mFaceShapeLevel = 0.5f;//脸型强度

    private String mFilterName = EffectAndFilterSelectAdapter.BEAUTY_FILTERS_NAME[0];

    public static final String NO_EFFECT = "none";//道具
    /**
     * Set by loadEffect and clearEffect and consumed by the next onDrawFrame, which posts one
     * create request carrying mEffectFileName; it starts true so the first frame already requests
     * an item.
     */
    private boolean isNeedEffectItem = true;
    protected String mEffectFileName = NO_EFFECT;
    /**
     * While true the renderer redraws the last engine texture instead of reading the camera;
     * releaseCamera sets it and the first preview frame clears it.
     */
    private boolean isInPause = true;
    /**
     * Last requested 2D hair, compared by URL to skip a new download and by identity to ignore
     * results of older downloads.
     */
    private PicBean lastHair = null;

    /**
     * Raw package bytes for the two hair kinds; isThreeD picks one when the create request is
     * handled, not when the bytes arrive.
     */
    private byte[] effect2D;
    private byte[] effect3D;
    protected boolean isMatchPicture = false;//是否开始匹配模型
    protected boolean isThreeD = true;//是否是3D
    protected boolean isOpenFlash = false;//是否打开闪关灯
    protected boolean isUshowPic = false;//是否上传头像
    private TipDialog mLoadingDialog;//Loading

    /**
     * Sensor orientation of the open camera in degrees; effects receive rotationAngle 360 minus
     * this, e.g. 270 gives 90 and 90 gives 270.
     */
    private int mCameraOrientation;

    private static final int PREVIEW_BUFFER_COUNT=3;
    /**
     * Three NV21 buffers are queued to the camera so it can fill one while another is being read;
     * they are sized in handleCameraStartPreview.
     */
    private byte[][] previewCallbackBuffer;

    private HandlerThread mCreateItemThread;
    private Handler mCreateItemHandler;

    /**
     * Runs on mCreateItemThread so building a package does not stall the GL thread; only the
     * engine calls that touch the current item are posted back with queueEvent.
     */
    class CreateItemHandler extends Handler {
        static final int HANDLE_CREATE_ITEM = 1;
        CreateItemHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLE_CREATE_ITEM:
                    try { //新建道具需要时间，放在异步线程操作
                        final int newEffectItem;
                        // msg.obj is mEffectFileName as it was when onDrawFrame posted the
                        // request; any name other than NO_EFFECT uses the stored package bytes.
                        if (((String) msg.obj).equals(NO_EFFECT)) {//无道具
                            newEffectItem = 0;
                        } else {
                            byte[] effect = null;
                            if (isThreeD) {
                                effect = effect3D;
                            }else {
                                effect = effect2D;
                            }
                            if (effect != null) {
                                newEffectItem = faceunity.fuCreateItemFromPackage(effect);
                                final int i = newEffectItem;
                                // Queued before the swap runnable below, and GL events run in
                                // queue order, so the new item has its Android flag and rotation
                                // before it is first drawn.
                                getGLSurfaceView().queueEvent(new Runnable() {
                                    @Override
                                    public void run() {
                                        faceunity.fuItemSetParam(i, "isAndroid", 1.0);
                                        faceunity.fuItemSetParam(i, "rotationAngle", 360 - mCameraOrientation);
                                    }
                                });
                            }else {
                                // With no bytes loaded for the chosen mode the handle is 0, so the
                                // swap below removes the current prop.
                                newEffectItem = 0;
                            }
                        }

                        final int i = newEffectItem;
                        getGLSurfaceView().queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                // The old item is destroyed only when the handle changes and only
                                // if it is not 0, since 0 means no item.
                                if (mEffectItem != 0 && mEffectItem != i) {
                                    faceunity.fuDestroyItem(mEffectItem);
                                }
                                mEffectItem = i;
                            }
                        });

                    } catch (Exception e) {
                        // An exception before the swap is queued leaves the current prop in place.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    public static final String HAVE_EFFECT = "effect";

    protected ZeusHandler zeusHandler;

    public static final int MESSAGE_CAMERA_ERROR = 0;
    public static final int MESSAGE_TRACE_FACE_ERROR = 1;
    public static final int MESSAGE_FACE_ERROR = 2;
    public static final int MESSAGE_MATCH_PICTURE = 3;
    public static final int MESSAGE_CLOSE_DIALOG = 4;
    public static final int MESSAGE_PUBLISH_USHOW = 5;

    public void setPause(boolean isPause){
        isInPause = isPause;
    }

    /**
     * Stores new 3D package bytes and drops any queued create request; with isFristChange true the
     * bytes are only kept for a later loadEffect. Before onBindView or after onDestroy the handler
     * is null and nothing is stored.
     */
    public void onChange3DHair(byte[] fileData,boolean isFristChange){
        if (mCreateItemHandler == null) {
            return;
        }
        mCreateItemHandler.removeMessages(CreateItemHandler.HANDLE_CREATE_ITEM);
        effect3D = fileData;
        if (!isFristChange) {
            loadEffect();
        }
    }

    /**
     * 下载、加载“发型”道具
     */
    public void onChange2DHair(final PicBean bean) {
        if (bean != null) {
            Logger.log("onChangeHair......." + bean.getUrl());
            // Same URL as the last request: the bytes already stored, or still downloading, are
            // reused and only a reload is requested.
            if (lastHair != null && TextUtils.equals(lastHair.getUrl(), bean.getUrl())) {
                loadEffect();
                return;
            }
            lastHair = bean;
            mCreateItemHandler.removeMessages(CreateItemHandler.HANDLE_CREATE_ITEM);
            final String url = bean.getUrl();

            // Cache keyed by URL; a hit loads at once, a miss starts a download.
            final byte[] fileData = ACache.get(context).getAsBinary(url);
            if (fileData != null) {
                effect2D = fileData;
                loadEffect();
            } else {
                HttpClient.getCurrent().download(context, url, new BinaryHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        // Only the latest request may apply its bytes: if another hair was chosen
                        // meanwhile, lastHair is a different bean and the result is only cached.
                        // The handler check skips loading after onDestroy.
                        if (lastHair == bean && mCreateItemHandler != null) {
                            effect2D = bytes;
                            loadEffect();
                        }

                        GlowUtil.AsyncSaveHairData(context,url,bytes);
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        // Forgetting the failed bean makes a later request for the same URL
                        // download again instead of taking the reuse path.
                        if (lastHair == bean) {
                            lastHair = null;
                        }
                        toast("发型数据下载失败！");
                    }
                });
            }
        }
    }

    //根据isThreeD选择相应的道具
    public void loadEffect() {
        // Only sets flags; the next onDrawFrame posts the create request, so several calls between
        // two frames collapse into one item rebuild.
        mCreateItemHandler.removeMessages(CreateItemHandler.HANDLE_CREATE_ITEM);
        mEffectFileName = HAVE_EFFECT;
        isNeedEffectItem = true;
    }

    //移除道具
    public void clearEffect() {
        // The next frame posts NO_EFFECT, which makes the worker swap in handle 0 and destroy the
        // current prop.
        mCreateItemHandler.removeMessages(CreateItemHandler.HANDLE_CREATE_ITEM);
        mEffectFileName = NO_EFFECT;
        isNeedEffectItem = true;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View target) {
        // ES 2.0 for the shader programs; the mode is WHEN_DIRTY, but every onDrawFrame ends with
        // requestRender, so frames keep following one another.
        getGLSurfaceView().setEGLContextClientVersion(2);
        mGLRenderer = new GLRenderer();
        getGLSurfaceView().setRenderer(mGLRenderer);
        getGLSurfaceView().setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        mCreateItemThread = new HandlerThread("CreateItemThread");
        mCreateItemThread.start();
        mCreateItemHandler = new CreateItemHandler(mCreateItemThread.getLooper());
        zeusHandler = new ZeusHandler(this);
        // Requested preview size in landscape terms: the screen width becomes the camera height
        // and getRealHeight the camera width, e.g. 1080 and 2340 request 2340x1080; openCamera
        // replaces both with the size actually chosen.
        mCameraHeight= ViewUtils.getScreenWidth();
        mCameraWidth=ViewUtils.getRealHeight();
        Logger.log("mCameraHeight:"+mCameraHeight);
        Logger.log("mCameraWidth:"+mCameraWidth);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is opened before the GL surface resumes, because onSurfaceCreated posts
        // handleCameraStartPreview, which uses mCamera.
        openCamera(mCurrentCameraType, mCameraWidth, mCameraHeight, isOpenFlash);
        getGLSurfaceView().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops queued item builds; a build already running is not stopped.
        mCreateItemHandler.removeMessages(CreateItemHandler.HANDLE_CREATE_ITEM);
        // releaseCamera also sets isInPause, so frames drawn before the GL thread pauses just
        // repeat the last texture.
        releaseCamera();
        getGLSurfaceView().queueEvent(new Runnable() {
            @Override
            public void run() {
                // Teardown runs on the GL thread that owns the context: displays and the
                // SurfaceTexture are released and handles reset to 0 before all items are
                // destroyed. loadEffect re-arms the flag so a prop is rebuilt after resume, and it
                // sets mEffectFileName to HAVE_EFFECT even after clearEffect.
                mGLRenderer.notifyPause();
                mGLRenderer.destroySurfaceTexture();
                mEffectItem = 0;
                mFaceBeautyItem = 0;
                faceunity.fuDestroyAllItems();
                loadEffect();
                // Runs after every item is destroyed; mFrameId restarts at 0 for the next session.
                faceunity.fuOnDeviceLost();
                mFrameId = 0;
            }
        });
        getGLSurfaceView().onPause();

        FPSUtil.reset();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // quitSafely on API 18 and later still handles messages already due before the looper
        // stops, while quit drops them. Nulling the handler afterwards makes onChange3DHair return
        // early.
        mEffectFileName = NO_EFFECT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mCreateItemThread.quitSafely();
        } else {
            mCreateItemThread.quit();
        }
        mCreateItemThread = null;
        mCreateItemHandler = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Keeps only a reference to the newest frame and hands the same buffer back to the camera
        // at once, so the renderer reads whatever the array holds at draw time.
        mCameraNV21Byte = data;
        mCamera.addCallbackBuffer(data);

        // The first frame after a camera opens ends the paused state, letting onDrawFrame process
        // camera input again.
        isInPause = false;
    }

    @Override
    public void onHandleMessage(Message message) {
        switch (message.what) {
            case MESSAGE_CAMERA_ERROR:
                toast("开启相机失败！");
                break;
            case MESSAGE_TRACE_FACE_ERROR:
                // arg1 is the value of fuIsTracking: 0 reports no face tracked, any other value
                // reports tracking.
                if (message.arg1 == 0) {
                    onTraceFace(false);
                } else {
                    onTraceFace(true);
                }
                break;
            case MESSAGE_FACE_ERROR:
                toast("人脸识别失败！");
                break;
            case MESSAGE_MATCH_PICTURE:
                isMatchPicture = true;
                break;
            case MESSAGE_CLOSE_DIALOG:
                closeLoading();
                break;
            case MESSAGE_PUBLISH_USHOW:
                isUshowPic = true;
                break;
        }
    }

    public abstract void onTraceFace(boolean isValid);

    public abstract GLSurfaceView getGLSurfaceView();

    private GLRenderer mGLRenderer;

    /**
     * Called on the GL thread after each processed frame with the current prop handle, which may
     * be 0.
     */
    public abstract void onGLDrawFrame(GL10 gl, int mEffectItem);

    /**
     * Called from openCamera once a camera is open, before its parameters are applied, with its
     * facing value.
     */
    public abstract void onCameraChangeComplete(int currentCameraType);

    class GLRenderer implements GLSurfaceView.Renderer {

        /**
         * OES texture the camera writes into through mCameraSurfaceTexture; fuTex is the last
         * texture the engine returned and is redrawn while paused.
         */
        int mCameraTextureId; //Camera接口数据
        int fuTex;

        FullFrameRect mCameraDisplay; //渲染Camera数据的显示类
        FullFrameRect mFullScreenFUDisplay; //渲染FaceUnity数据的显示类
        SurfaceTexture mCameraSurfaceTexture;
        /**
         * Last seen values, so a message or log line is produced only when one changes.
         */
        int faceTrackingStatus = 0;
        int systemErrorStatus = 0;

        LandmarksPoints landmarksPoints;

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {

            // Runs for each new EGL context, including after every resume, so all GL objects and
            // the engine setup are rebuilt here.
            mFullScreenFUDisplay = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
            mCameraDisplay = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
            mCameraTextureId = mCameraDisplay.createTextureObject();//创建OES Texture
            landmarksPoints = new LandmarksPoints();

            // Needs mCameraTextureId from the line above; after a pause mCameraSurfaceTexture is
            // already null, so only a new one is created and the preview start is posted.
            switchCameraSurfaceTexture();

            try {
                // available() is taken as the full asset size, and a single read fills the array.
                InputStream v3InputStream = context.getAssets().open("v3.bundle");
                byte[] v3bundle = new byte[v3InputStream.available()];
                v3InputStream.read(v3bundle);
                v3InputStream.close();

                // fuSetup has to come before any other engine call, so the beauty item is created
                // after it; an IOException skips the rest and leaves mFaceBeautyItem at 0.
                byte[] authpack_data = authpack.buildKeyBuffer();
                //在调用所有 Faceunity API 之前使用 fuSetup 进行初始化授权
                faceunity.fuSetup(v3bundle, null, authpack_data);

                // 加载美颜数据
                InputStream beauty = context.getAssets().open("face_beautification.bundle");
                byte[] beautyData = new byte[beauty.available()];
                beauty.read(beautyData);
                beauty.close();
                mFaceBeautyItem = faceunity.fuCreateItemFromPackage(beautyData);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }

        /**
         * Transform matrix from the SurfaceTexture, refilled each frame; while paused the last one
         * is used again.
         */
        final float[] mtx = new float[16];

        @Override
        public void onDrawFrame(GL10 gl) {

            FPSUtil.fps("onDrawFrame");

            // Paused: redraw the last processed texture and keep the render loop going without
            // touching the camera texture.
            if (isInPause) {
                mFullScreenFUDisplay.drawFrame(fuTex, mtx);
                getGLSurfaceView().requestRender();
                return;
            }

            try {
                // Latches the newest camera image into the OES texture; a failure is logged and
                // the previous image and matrix are used.
                mCameraSurfaceTexture.updateTexImage();//更新image
                mCameraSurfaceTexture.getTransformMatrix(mtx);
            } catch (Exception e) {
                e.printStackTrace();
            }

            int isTracking = faceunity.fuIsTracking();
            if (isTracking != faceTrackingStatus) {
                Message message = Message.obtain();
                message.what = MESSAGE_TRACE_FACE_ERROR;
                message.arg1 = isTracking;
                zeusHandler.sendMessage(message);
                faceTrackingStatus = isTracking;
            }
            int systemError = faceunity.fuGetSystemError();
            if (systemError != systemErrorStatus) {
                systemErrorStatus = systemError;
                Logger.log("system error " + systemError + " " + faceunity.fuGetSystemErrorString(systemError));
            }
            // At most one create request per frame, carrying the effect name as it is now.
            if (isNeedEffectItem){
                isNeedEffectItem = false;
                mCreateItemHandler.sendMessage(Message.obtain(mCreateItemHandler, CreateItemHandler.HANDLE_CREATE_ITEM, mEffectFileName));
            }

            // Beauty settings are pushed every frame, so a slider change shows on the next frame
            // without further calls.
            faceunity.fuItemSetParam(mFaceBeautyItem,"filter_level",mFilterLevel);
            faceunity.fuItemSetParam(mFaceBeautyItem, "color_level", mFaceBeautyColorLevel);
            faceunity.fuItemSetParam(mFaceBeautyItem, "blur_level", mFaceBeautyBlurLevel);
            faceunity.fuItemSetParam(mFaceBeautyItem, "skin_detect", mFaceBeautyALLBlurLevel);
            faceunity.fuItemSetParam(mFaceBeautyItem, "filter_name", mFilterName);
            faceunity.fuItemSetParam(mFaceBeautyItem, "cheek_thinning", mFaceBeautyCheekThin);
            faceunity.fuItemSetParam(mFaceBeautyItem, "eye_enlarging", mFaceBeautyEnlargeEye);
            faceunity.fuItemSetParam(mFaceBeautyItem, "face_shape", mFaceShape);
            faceunity.fuItemSetParam(mFaceBeautyItem, "face_shape_level", mFaceShapeLevel);
            faceunity.fuItemSetParam(mFaceBeautyItem, "red_level", mFaceBeautyRedLevel);
            // No camera data yet, for example right after a camera switch: nothing is drawn until
            // the first preview frame arrives.
            if (mCameraNV21Byte == null || mCameraNV21Byte.length == 0) {
                getGLSurfaceView().requestRender();
                return;
            }

            // The engine gets the NV21 bytes and the OES texture together with both item handles;
            // the texture it returns is drawn full screen with the camera transform.
            fuTex = draw(mCameraNV21Byte, mFuImgNV21Bytes, mCameraTextureId, mCameraWidth, mCameraHeight, mFrameId++, new int[]{mFaceBeautyItem, mEffectItem}, mCurrentCameraType);
            mFullScreenFUDisplay.drawFrame(fuTex, mtx);

            getGLSurfaceView().requestRender();
            // The subclass hook runs after the next render has been requested, still on the GL
            // thread.
            onGLDrawFrame(gl, mEffectItem);
        }

        /**
         * An existing SurfaceTexture means the camera changed, so the engine is told and the old
         * one released before a new one is bound to the same OES id; handleCameraStartPreview then
         * runs on the UI thread with it.
         */
        public void switchCameraSurfaceTexture() {
            if (mCameraSurfaceTexture != null) {
                faceunity.fuOnCameraChange();
                destroySurfaceTexture();
            }
            mCameraSurfaceTexture = new SurfaceTexture(mCameraTextureId);
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleCameraStartPreview(mCameraSurfaceTexture);
                }
            });
        }

        public void notifyPause() {
            // Resetting to 0 makes a face found after resume be reported again.
            faceTrackingStatus = 0;

            if (mFullScreenFUDisplay != null) {
                mFullScreenFUDisplay.release(false);
                mFullScreenFUDisplay = null;
            }
            if (mCameraDisplay != null) {
                mCameraDisplay.release(false);
                mCameraDisplay = null;
            }
        }

        public void destroySurfaceTexture() {
            if (mCameraSurfaceTexture != null) {
                mCameraSurfaceTexture.release();
                mCameraSurfaceTexture = null;
            }
        }

    }


    protected int draw(final byte[] img, byte[] mFuImgNV21Bytes, int cameraTextureId, int imgW, int imgH, int mFrameId, int[] items, int currentCameraType) {

        // Both switches are fixed: OES input on and read-back off, so flags start at 1 and the
        // camera array itself is handed to the engine.
        boolean isOESTexture = true;//决定是否启用OES格式相机数据
        boolean isNeedReadBackImg = false;

        // 1：外部OES纹理，2：回读图像，32：水平翻转
        int flags = isOESTexture ? 1 : 0;
        flags = isNeedReadBackImg ? (flags | 2) : flags;

        if (isNeedReadBackImg) {
            if (mFuImgNV21Bytes == null) {
                mFuImgNV21Bytes = new byte[img.length];
            }
            System.arraycopy(img, 0, mFuImgNV21Bytes, 0, img.length);
        } else {
            mFuImgNV21Bytes = img;
        }

        // Bit 32 is added for every camera except facing value 1 (front): a back camera gives 1 |
        // 32 = 33, the front camera gives 1.
        flags |= (currentCameraType == 1) ? 0 : 32;
        return faceunity.fuDualInputToTexture(mFuImgNV21Bytes, cameraTextureId, flags, imgW, imgH, mFrameId, items);

    }

    private void openCamera(int cameraType, int cameraWidth, int cameraHeight, boolean isOpenFlash) {
        // Opens only when no camera is held; a call while one is open reports
        // MESSAGE_CAMERA_ERROR.
        if (mCamera == null) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int index =0;
            int numCameras = Camera.getNumberOfCameras();
            // The first camera whose facing matches is opened; if none does, mCamera stays null
            // and the method returns with an error.
            for (int i = 0; i < numCameras; i++) {
                Camera.getCameraInfo(i, info);

                if (info.facing == cameraType) {
                    index = i;
                    mCamera = Camera.open(i);
                    mCurrentCameraType = cameraType;
                    break;
                }
            }
            if (mCamera == null) {
                zeusHandler.sendEmptyMessage(MESSAGE_CAMERA_ERROR);
                return;
            }
            mCameraOrientation = CameraUtils.getCameraOrientation(index);
            CameraUtils.setCameraDisplayOrientation(context, index, mCamera);

            Camera.Parameters parameters = mCamera.getParameters();//注意，所有对相机参数的配置要在部署相机之前必须全部完成，否则需要重新 StartPreview
            // Torch only for facing value 0 (back) and only when asked; every other case turns
            // flash off.
            if (mCurrentCameraType==0){
                if (isOpenFlash){
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                }else {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
            }else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }

            onCameraChangeComplete(mCurrentCameraType);
            CameraUtils.setFocusModes(parameters);
            // The chosen size replaces mCameraWidth and mCameraHeight, which then size the preview
            // buffers and go to the engine with each frame.
            int[] previewSize = CameraUtils.choosePreviewSize(parameters, cameraWidth, cameraHeight);//注意Camera.Parameters.setPreviewSize() 是width>height
            mCameraWidth = previewSize[0];
            mCameraHeight = previewSize[1];
            mCamera.setParameters(parameters);

        } else {
            zeusHandler.sendEmptyMessage(MESSAGE_CAMERA_ERROR);
        }
    }

    private void handleCameraStartPreview(SurfaceTexture surfaceTexture) {
        try {
            if (previewCallbackBuffer==null || previewCallbackBuffer[0].length != mCameraWidth * mCameraHeight * 3 / 2) {
                // NV21 uses 1.5 bytes per pixel. For example, 1280x720 needs 1,382,400 bytes per
                // buffer. The buffers are allocated again whenever the preview size in effect
                // changes.
                previewCallbackBuffer = new byte[PREVIEW_BUFFER_COUNT][mCameraWidth * mCameraHeight * 3 / 2];
            }
            // With buffered callbacks the camera fills only arrays given through
            // addCallbackBuffer; all three are queued here and onPreviewFrame returns each after
            // use.
            mCamera.setPreviewCallbackWithBuffer(this);
            for (int i = 0; i < PREVIEW_BUFFER_COUNT; i++) {
                mCamera.addCallbackBuffer(previewCallbackBuffer[i]);
            }
            mCamera.setPreviewTexture(surfaceTexture);
            mCamera.startPreview();
        } catch (Exception e) {
            // Any failure, including no open camera, ends in this toast with no preview.
            toast("相机预览异常！");
        }
    }

    private void releaseCamera() {
        // Marks paused first, even when no camera is open, so the renderer stops using camera
        // data.
        isInPause = true;
        if (mCamera == null) {
            return;
        }
        try {
            // Preview, texture and callback are detached before release so no further frames
            // arrive from this camera.
            mCamera.stopPreview();
            mCamera.setPreviewTexture(null);
            mCamera.setPreviewCallbackWithBuffer(null);
            mCamera.release();
            mCamera = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void changeCamera(boolean isOpenFlash) {

        // Ignored while paused, which includes the gap between releasing a camera and its first
        // new frame, so repeated calls do nothing until frames flow again.
        if (isInPause) {
            return;
        }
        releaseCamera();

        // The old frame and counter are dropped so the new camera starts from frame 0 without
        // stale data.
        mCameraNV21Byte = null;
        mFrameId = 0;
        if (mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            openCamera(Camera.CameraInfo.CAMERA_FACING_BACK,mCameraWidth,mCameraHeight,isOpenFlash);
        } else {
            openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT,mCameraWidth,mCameraHeight,isOpenFlash);
        }
        // On the GL thread a fresh SurfaceTexture starts the preview on the newly opened camera,
        // and the current prop gets that camera's rotation.
        getGLSurfaceView().queueEvent(new Runnable() {
            @Override
            public void run() {
                mGLRenderer.switchCameraSurfaceTexture();
                faceunity.fuItemSetParam(mEffectItem, "isAndroid", 1.0);
                faceunity.fuItemSetParam(mEffectItem, "rotationAngle", 360 - mCameraOrientation);
            }
        });
    }

    protected void openCameraFlash(boolean isOpenFlash){
        // openCamera applies flash only while opening, so the same camera is reopened with the new
        // setting; the rest follows changeCamera.
        if (isInPause) {
            return;
        }
        releaseCamera();

        mCameraNV21Byte = null;
        mFrameId = 0;
        openCamera(mCurrentCameraType,mCameraWidth,mCameraHeight,isOpenFlash);
        getGLSurfaceView().queueEvent(new Runnable() {
            @Override
            public void run() {
                mGLRenderer.switchCameraSurfaceTexture();
                faceunity.fuItemSetParam(mEffectItem, "isAndroid", 1.0);
                faceunity.fuItemSetParam(mEffectItem, "rotationAngle", 360 - mCameraOrientation);
            }
        });
    }

    /**
     * Integer levels are stored as given, unlike the sliders below.
     */
    protected void onBlurLevelSelected(int level) {
        mFaceBeautyBlurLevel = level;
    }

    protected void onALLBlurLevelSelected(int level) {
        mFaceBeautyALLBlurLevel = level;
    }

    /**
     * Sliders map to 0..1 as progress / max, e.g. 30 of 100 gives 0.3; max must not be 0, which
     * would give Infinity or NaN.
     */
    protected void onCheekThinSelected(int progress, int max) {
        mFaceBeautyCheekThin = 1.0f * progress / max;
    }

    protected void onColorLevelSelected(int progress, int max) {
        mFaceBeautyColorLevel = 1.0f * progress / max;
    }

    protected void onFilterLevelSelected(int progress, int max) {
        mFilterLevel = 1.0f * progress / max;
    }

    protected void onEnlargeEyeSelected(int progress, int max) {
        mFaceBeautyEnlargeEye = 1.0f * progress / max;
    }

    /**
     * The name is pushed as filter_name on the next frame.
     */
    protected void onFilterSelected(String filterName) {
        mFilterName = filterName;
    }

    protected void onRedLevelSelected(int progress, int max) {
        mFaceBeautyRedLevel = 1.0f * progress / max;
    }

    protected void onFaceShapeLevelSelected(int progress, int max) {
        mFaceShapeLevel = 1.0f * progress / max;
    }

    /**
     * The index is pushed as face_shape on every frame.
     */
    protected void onFaceShapeSelected(int faceShape) {
        mFaceShape = faceShape;
    }


    public void showLoading() {
        // The dialog is built once and reused on later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new TipDialog.Builder(context).setIconType(1).setTipWord("发型匹配中").create();
        }
        mLoadingDialog.show();
    }

    public void closeLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
