/*
 * Holds one image's URLs, its position and size on screen, and a selection flag; it is
 * Serializable so it can be put into an Intent or Bundle.
 */
package com.zeus.core.Image;

import java.io.Serializable;

/**
 * Des: 用于photoView显示图片的相关属性
 */

public class ImageAttr implements Serializable {
    public String url;//缩略图地址
    public String path;//原图地址，用于大图预览
    public String thumbnailUrl;//缩略图地址用于布局
    public int width;
    public int height;
    public int left;
    public int top;
    /**
     * With the default of 100 for both values, ImageLayout draws a single image at a 1:1 ratio.
     */
    public int realWidth = 100;
    public int realHeight = 100;
    public boolean isSelect = false;
}
