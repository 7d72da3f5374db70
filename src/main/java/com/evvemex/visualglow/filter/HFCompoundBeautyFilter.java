/*
 * Builds a two-stage filter group for previews: a colour stage is added first and a new
 * HFBeautyFilter after it. The first constructor makes the colour stage a tone curve, loading the
 * raw curve resource that matches the filter type. The second takes any ready-made filter as that
 * stage.
 */
package com.evvemex.visualglow.filter;

import android.content.Context;

import com.evvemex.visualglow.R;

/**
 * 图片滤镜，用作预览
 */
public class HFCompoundBeautyFilter extends HFImageFilterGroup {
    public HFCompoundBeautyFilter(Context context, HFImageFilterHelper.FilterType filterType) {
        super();
        // 滤镜
        HFImageToneCurveFilter toneCurveFilter = new HFImageToneCurveFilter();
        // -1 means no curve. PRIMARY, BLACK_WHITE and any other type not listed fall to default,
        // and the tone curve filter is still added, with no curve file loaded.
        int srcId = -1;
        switch (filterType) {
            case SOFT_LIGHT:
                srcId = R.raw.soft_light;
                break;
            case BEAUTIFUL:
                srcId = R.raw.beautiful;
                break;
            case HAIR_FLOWER:
                srcId = R.raw.hair_flower;
                break;
            case IMAGE_COLOR:
                srcId = R.raw.image_color;
                break;
            case JAPANESE_STYLE:
                srcId = R.raw.japanese_style;
                break;
            case ICE_SPIRIT:
                srcId = R.raw.ice_spirit;
                break;
            case MOON_LIGHT:
                srcId = R.raw.moon_light;
                break;
            case WAITING_WIND:
                srcId = R.raw.waiting_wind;
                break;
            case HOUR_GLASS:
                srcId = R.raw.hour_glass;
                break;
            case FORGET_FOREST:
                srcId = R.raw.forget_forest;
                break;
            default:
        }
        if (-1 != srcId) {
            toneCurveFilter.setFromCurveFileInputStream(context.getResources().openRawResource(srcId));
        }
        addFilter(toneCurveFilter);
        // 美颜
        addFilter(new HFBeautyFilter(context));
    }

    /**
     * The given filter goes in unchanged, ahead of a new beauty filter, so from then on it is a
     * member of this group.
     */
    public HFCompoundBeautyFilter(Context context, HFImageFilter filter) {
        super();
        // 滤镜
        addFilter(filter);
        // 美颜
        addFilter(new HFBeautyFilter(context));
    }
}
