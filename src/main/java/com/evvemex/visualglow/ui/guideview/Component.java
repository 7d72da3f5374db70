package com.evvemex.visualglow.ui.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导提示view需要遵循实现这个接口
 * Need to implement this interface which tipsview.
 *
 */

public interface Component {
    //通用
    int FIT_CENTER = 1 << 5;
    int FIT_START = 1 << 4;
    /**
     * FIT_END is 48, which sets both the FIT_START (16) and FIT_CENTER (32) bits, so compare fit
     * values with == rather than testing a single bit.
     */
    int FIT_END = 1 << 5 | 1 << 4;

    //镂空方式 挖圆形还是挖圆角矩形,或者挖环
    //Hollow way, hollow out the rounded rectangle or ring
    int CIRCLE = 1;
    int ROUNDRECT = 0;
    int RING = 2;

    //相对位置 relative position
    int ANCHOR_LEFT = 1;
    /**
     * Anchors are the plain values 1 to 5, not flags: ANCHOR_RIGHT (3) equals ANCHOR_LEFT |
     * ANCHOR_TOP, so anchors cannot be combined.
     */
    int ANCHOR_TOP = 1 << 1;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;

    //与视图居中对齐
    int ANCHOR_OVER = 5;

    /**
     * 提供视图
     * Provide view
     */
    View getView(LayoutInflater inflater);

    /**
     * 相对于目标的位置
     * relative position
     *
     * @return 一般为整数 Are generally integers
     */
    int getAnchor();

    /**
     * tip 的铺放方式  他的宽和高相对于目标的铺放位置
     * The layout mode of the tip,
     * whose width and height are relative to the placing position of the target.
     *
     * @return 一般为整数 Are generally integers
     */
    int getFitPosition();

    /**
     * tip的X偏移
     * tip x offset
     */
    int getXOffset();

    /**
     * tip的y 偏移
     * tip y offset
     */
    int getYOffset();


}
