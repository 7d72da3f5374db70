package com.evvemex.visualglow.presenter;

/**
 * 发布秀时选择图片来源
 */
public interface UShowListener {

    /** 拍照 */
    void onCamera();

    /** 从相册选择 */
    void onAlbum();
}
