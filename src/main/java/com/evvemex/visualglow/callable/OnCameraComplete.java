package com.evvemex.visualglow.callable;

/**
 * <b>类描述：</b>OnCameraComplete<br>
 * <b>描述：</b>拍照完成<br>
 */
public interface OnCameraComplete {
    //当拍照完成时
    void onCameraComplete();
}
