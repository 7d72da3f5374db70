package com.evvemex.visualglow.presenter;

/**
 * 相机顶部栏按钮的回调
 */
public interface CameraTopBarListener {

    /** 切换前后摄像头 */
    void onCameraChange();

    /** 闪光灯开关 */
    void onCameraFlash(boolean isOpenFlash);

    /** 延时拍照开关 */
    void onCameraDelay(boolean isOpenDelayCamera);

    /** 展开发型详情 */
    void onOpenDetail();

    /** 收起发型详情 */
    void onCloseDetail();

    /** 攻略 */
    void onStrategy();
}
