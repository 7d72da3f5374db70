// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the base of its camera screen.
package org.lasque.tusdk.modules.components.camera;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.hardware.CameraConfigs;
import org.lasque.tusdk.core.utils.hardware.TuSdkStillCameraAdapter;
import org.lasque.tusdk.core.utils.hardware.TuSdkStillCameraInterface;
import org.lasque.tusdk.core.view.TuSdkViewHelper;
import org.lasque.tusdk.modules.components.TuComponentFragment;

/**
 * The camera screen. The stand-in has no camera engine, so no camera is ever available: getCamera()
 * is null, nothing is captured and the hooks of a running camera are never called.
 */
public abstract class TuCameraFragmentBase extends TuComponentFragment {
    private static final int REQUEST_PERMISSIONS = 0x7501;

    private TuSdkStillCameraInterface mCamera;
    private boolean mFragmentPause;
    private int mCurrentRatioType;

    /** Confirming the permission alert opens the app's system settings. */
    protected TuSdkViewHelper.AlertDelegate permissionAlertDelegate = new TuSdkViewHelper.AlertDelegate() {
        @Override
        public void onAlertConfirm(AlertDialog dialog) {
            if (getActivity() == null) return;
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getActivity().getPackageName(), null)));
        }
    };

    /** The camera; null: none is available. */
    public TuSdkStillCameraInterface getCamera() {
        return mCamera;
    }

    public abstract RelativeLayout getCameraView();

    public abstract float getCameraViewRatio();

    public abstract CameraConfigs.CameraFacing getAvPostion();

    protected abstract void configCamera(TuSdkStillCameraInterface camera);

    protected abstract void onCameraStateChangedImpl(TuSdkStillCameraInterface camera, TuSdkStillCameraAdapter.CameraState state);

    protected abstract void onCameraTakedPictureImpl(TuSdkStillCameraInterface camera, TuSdkResult result);

    protected abstract void onPermissionGrantedResult(boolean permissionGranted);

    /** Would start the camera in the camera view; there is no camera to start. */
    protected void initCameraView() {
        TLog.e("No camera available.");
    }

    public boolean hasRequiredPermission() {
        return getContext() != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestRequiredPermissions() {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS)
            onPermissionGrantedResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        mFragmentPause = false;
    }

    @Override
    public void onPause() {
        mFragmentPause = true;
        super.onPause();
    }

    public boolean isFragmentPause() {
        return mFragmentPause;
    }

    /** The ratio of the preview (a TuSDK ratio type). */
    public void setCurrentRatioType(int ratioType) {
        mCurrentRatioType = ratioType;
    }

    /** The shutter: takes a picture when there is a camera; there is none. */
    protected void handleCaptureButton() {
    }

    /** A volume key as the shutter. */
    protected void handleCaptureWithVolume() {
        handleCaptureButton();
    }

    /** Switches between the front and back camera; there is no camera to switch. */
    protected void handleSwitchButton() {
    }

    /** Puts the filter of that code over the preview; without a camera there is no preview: false. */
    protected boolean handleSwitchFilter(String code) {
        return false;
    }

    protected void handleFlashModel(CameraConfigs.CameraFlash flash) {
        if (mCamera != null && mCamera.canSupportFlash()) mCamera.setFlashMode(flash);
    }
}
