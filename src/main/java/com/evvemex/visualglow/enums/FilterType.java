/*
 * Lists the image filters on offer, each with a display title, a separate name and a drawable icon
 * ID. The declaration order, with PRIMARY first, fixes the ordinals and the order of values().
 */
package com.evvemex.visualglow.enums;

import com.evvemex.visualglow.R;

public enum FilterType {
    //滤镜枚举包含类型、name、图片
    PRIMARY("原图", "Primary", R.drawable.icon_filter_no),
    BRIGHTLY("明亮", "Brightly", R.drawable.icon_filter_mingliang),
    NEWBORN("新生", "Newborn", R.drawable.icon_filter_xinsheng),
    ARTISTIC("艺术", "Artistic", R.drawable.icon_filter_yishu),
    HOLIDAYSUNSHINE("假日", "Holidaysunshine", R.drawable.icon_filter_jiari),
    MORNING("清晨", "Morning", R.drawable.icon_filter_qingchen),
    FLUORESCENT("荧光", "Fluorescent", R.drawable.icon_filter_yongguang),
    SKINNOIR("人像黑白", "SkinNoir", R.drawable.icon_filter_heibai),
    INSTANT("鲜艳", "Instant", R.drawable.icon_filter_xianyan),
    ROUGH("粗矿", "Rough", R.drawable.icon_filter_cukuang),
    LIGHTUP("透心", "Lightup", R.drawable.icon_filter_touxin),
    RELAXED("轻松", "Relaxed", R.drawable.icon_filter_qingsong),
    CHEERFUL("愉悦", "Cheerful", R.drawable.icon_filter_yuyve);

    private String title;
    /**
     * This field is distinct from Enum.name(): getName for HOLIDAYSUNSHINE returns
     * "Holidaysunshine", not the constant's own name.
     */
    private String name;
    private int resId;

    FilterType(String title, String name, int resId) {
        this.title = title;
        this.name = name;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The constants are shared single instances, so any setter call changes the value everywhere
     * that constant is used.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
