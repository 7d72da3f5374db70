/*
 * Shows the live camera preview on a GL surface and turns a tap on the shutter button into a still
 * picture for the publish screen. Clicks arrive in onEffectiveClick, where the shutter only raises
 * the isTakePicture flag. The next onGLDrawFrame call then reads the pixels, stores the bitmap in
 * the Configurator under FACE_BITMAP, opens UShowPublishActivity and closes this screen. Flash and
 * camera switching use state kept by FaceUnityFragment (isOpenFlash, mCurrentCameraType), and
 * getGLSurfaceView gives that base class the surface it draws on.
 */
package com.evvemex.visualglow.fragment;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.UShowPublishActivity;
import com.evvemex.visualglow.app.ConfigKeys;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.faceunitysdk.FaceUnityFragment;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.utils.BitmapUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * 相机-拍照
 */
public class CameraPicFragment extends FaceUnityFragment {

    @Bind(R.id.glsv) protected GLSurfaceView glSf;// 图像界面
    @Bind(R.id.ib_camera_back) protected ImageButton mIbBack; // 返回按钮
    @Bind(R.id.ib_camera_switch) protected ImageButton mIbCameraSwitch;// 切换摄像头
    @Bind(R.id.ib_open_flash) protected ImageButton mIbCameraFlash;// 闪光灯
    @Bind(R.id.ib_takepic) protected ImageButton mIbTakePic; // 点击拍照
    /**
     * Volatile because the click handler writes it while the frame callback reads it, so a tap is
     * seen by the next drawn frame.
     */
    private volatile boolean isTakePicture = false;// 得到bitmap标识

    @Override
    public Object getLayout() {
        return R.layout.fragment_camera_pic;
    }

    @Override
    public void onLoadData() {
        mIbCameraFlash.setOnClickListener(this);
        mIbCameraSwitch.setOnClickListener(this);
        mIbBack.setOnClickListener(this);
        mIbTakePic.setOnClickListener(this);
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()){
            case R.id.ib_takepic:
                // Repeated taps before a frame is drawn still give a single capture, since the
                // flag is only set and never counted.
                if (!isTakePicture) isTakePicture = true;
                break;
            case R.id.ib_camera_back:
                AppUtil.finishActivity(context);
                break;
            case R.id.ib_open_flash:
                // With the front camera the flash state is left unchanged and only a toast is
                // shown.
                if (mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT){
                    toast("前置摄像头不支持闪光灯！");
                }else{
                    isOpenFlash = isOpenFlash ? false : true;
                    openCameraFlash(isOpenFlash);
                    updateCameraFlashBtn();
                }
                break;
            case R.id.ib_camera_switch:
                changeCamera(isOpenFlash);
                break;
        }
    }

    /**
     * 更新手电筒按钮
     */
    private void updateCameraFlashBtn(){
        if (isOpenFlash){
            mIbCameraFlash.setImageResource(R.drawable.icon_shanguangdeng_selected);
        }else{
            mIbCameraFlash.setImageResource(R.drawable.icon_shanguangdeng_rest);
        }
    }

    @Override
    public GLSurfaceView getGLSurfaceView() {
        return glSf;
    }

    @Override
    public void onCameraChangeComplete(int mCurrentCameraType) {

    }

    @Override
    public void onTraceFace(boolean hasTrackingFace) {

    }

    /**
     * 相机画面绘制回调，点击拍照后截取当前画面
     */
    @Override
    public void onGLDrawFrame(GL10 gl, int itemType) {
        if (isTakePicture){
            // Cleared before the capture so that the following frames do not capture again.
            isTakePicture = false;
            Bitmap bitmap = BitmapUtils.createBitmapFromGLSurface(0, 0, mCameraHeight, mCameraWidth, gl);
            // The bitmap is passed to the next screen through the shared Configurator under
            // FACE_BITMAP rather than as an intent extra.
            Configurator.getInstance().setConfig(ConfigKeys.FACE_BITMAP, bitmap);
            AppUtil.launchActivity(context, UShowPublishActivity.class);
            AppUtil.finishActivity(context);
        }
    }

}
