package com.evvemex.visualglow.presenter;

/**
 * 相机底部栏的回调
 */
public interface CameraBottomBarListener {

    /**
     * 取得3D发型数据
     *
     * @param hairId   发型id
     * @param hairData 发型数据
     * @param isFrist  是否为自动加载的第一个发型
     */
    void onGet3DHair(String hairId, byte[] hairData, boolean isFrist);

    /** 美颜程度，0.0~1.0 */
    void onChangeBeautyLevel(float level);

    /** 拍照 */
    void onTakePicture();

    /** 从相册选择照片 */
    void onChoosePicture();

    /** 按下时显示海报，抬起时隐藏 */
    void onShowPoster(boolean isShow);
}
