/*
 * Maps each preview filter type to a display label and a thumbnail resource, and builds the
 * matching image filter in several forms: curve alone, brightness plus curve, beauty plus curve,
 * or curve plus beauty. The ten named looks each load a tone curve from the raw resource with the
 * same name. PRIMARY and BLACK_WHITE never get a curve, and each factory returns something
 * different for them. compoundFilter joins two built filters into one group. FilterAdjuster maps a
 * percentage onto a filter parameter, and at present only for brightness filters.
 */
package com.evvemex.visualglow.filter;

import android.content.Context;

import com.evvemex.visualglow.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片滤镜Helper，用作预览
 */
public class HFImageFilterHelper {
    /**
     * Display labels for the enum below. BLACK_WHITE takes its label inline instead of from a
     * constant.
     */
    private static final String NAME_PRIMARY = "原图";
    private static final String NAME_SOFT_LIGHT = "柔光";
    private static final String NAME_BEAUTIFUL = "唯美";
    private static final String NAME_HAIR_FLOWER = "花颜";
    private static final String NAME_IMAGE_COLOR = "莹彩";
    private static final String NAME_JAPANESE_STYLE = "日系";
    private static final String NAME_ICE_SPIRIT = "冰灵";
    private static final String NAME_MOON_LIGHT = "月光";
    private static final String NAME_WAITING_WIND = "等风来";
    private static final String NAME_HOUR_GLASS = "沙漏";
    private static final String NAME_FORGET_FOREST = "忘忧森林";

    /**
     * Declaration order is the order that values(), and so allFilterTypes(), returns. Each
     * constant exists once per process, so a call to setName or setResId changes that type for
     * every caller.
     */
    public enum FilterType {
        PRIMARY(NAME_PRIMARY, R.drawable.primary),
        SOFT_LIGHT(NAME_SOFT_LIGHT, R.drawable.soft_light),
        BEAUTIFUL(NAME_BEAUTIFUL, R.drawable.beautiful),
        HAIR_FLOWER(NAME_HAIR_FLOWER, R.drawable.hair_flower),
        IMAGE_COLOR(NAME_IMAGE_COLOR, R.drawable.image_color),
        JAPANESE_STYLE(NAME_JAPANESE_STYLE, R.drawable.japanese_style),
        ICE_SPIRIT(NAME_ICE_SPIRIT, R.drawable.ice_spirit),
        MOON_LIGHT(NAME_MOON_LIGHT, R.drawable.moon_light),
        WAITING_WIND(NAME_WAITING_WIND, R.drawable.waiting_wind),
        HOUR_GLASS(NAME_HOUR_GLASS, R.drawable.hour_glass),
        FORGET_FOREST(NAME_FORGET_FOREST, R.drawable.forget_forest),
        BLACK_WHITE("黑白", R.drawable.black_white);

        private String name;
        private int resId;

        FilterType(String name, int id) {
            this.name = name;
            this.resId = id;
        }

        public String getName() {
            return name;
        }

        public int getResId() {
            return resId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }
    }

    /**
     * values() returns a fresh array on each call, so callers may change or reorder it without
     * affecting the enum.
     */
    public static FilterType[] allFilterTypes() {
        return FilterType.values();
    }

    /**
     * Copies the whole array just to read its length, which is twelve with the current constants.
     */
    public static int allFilterTypesLength() {
        return FilterType.values().length;
    }

    /**
     * null, PRIMARY and BLACK_WHITE each return a plain HFImageFilter, and the ten named looks
     * return a tone curve filter with their curve loaded. A constant added to the enum but not to
     * this switch falls to default and returns a curve filter with nothing loaded.
     */
    public static HFImageFilter createFilterForType(Context context, FilterType type) {
        if (null == type) {
            return new HFImageFilter();
        }
        HFImageToneCurveFilter toneCurveFilter = new HFImageToneCurveFilter();
        int srcId = -1;
        switch (type) {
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
            case PRIMARY:
            case BLACK_WHITE:
                return new HFImageFilter();
            default:
                break;
        }
        if (-1 != srcId) {
            toneCurveFilter.setFromCurveFileInputStream(context.getResources().openRawResource(srcId));
        }
        return toneCurveFilter;
    }

    /**
     * Unlike createFilterForType, this returns null for PRIMARY and BLACK_WHITE, so callers must
     * check for it. A null type returns the bare brightness filter.
     */
    public static HFImageFilter createFilterForBrightType(Context context, FilterType type) {
        HFImageBrightnessFilter brightnessFilter = new HFImageBrightnessFilter();
        if (null == type) {
            return brightnessFilter;
        }
        int srcId = -1;
        switch (type) {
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
            case PRIMARY:
            case BLACK_WHITE:
                return null;
            default:
                break;
        }
        HFImageToneCurveFilter toneCurveFilter = new HFImageToneCurveFilter();
        List<HFImageFilter> filters = new ArrayList<>();
        if (-1 != srcId) {
            toneCurveFilter.setFromCurveFileInputStream(context.getResources().openRawResource(srcId));

            // Brightness is added before the curve.
            filters.add(brightnessFilter);
            filters.add(toneCurveFilter);
            HFImageFilter brightFilterGroup = new HFImageFilterGroup(filters);
            return brightFilterGroup;
        }
        // Reached only by a constant missing from the switch. The curve filter built above is then
        // dropped.
        return brightnessFilter;
    }

    /**
     * 美颜，用于预览
     */
    public static HFImageFilter createFilterForBeauty(Context context, FilterType type) {
        // type is not null-checked, so switching on null throws NullPointerException. The beauty
        // level is fixed at 3 here, while createBeautyGroupFilter never sets a level.
        HFBeautyFilter hfBeautyFilter = new HFBeautyFilter(context);
        hfBeautyFilter.setBeautyLevel(3);
        int srcId = -1;
        switch (type) {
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
            case PRIMARY:
            case BLACK_WHITE:
                // PRIMARY and BLACK_WHITE get the beauty filter alone, with no curve stage.
                return hfBeautyFilter;
            default:
                break;
        }
        HFImageToneCurveFilter toneCurveFilter = new HFImageToneCurveFilter();
        // Every case that reaches this line has set srcId to a raw curve resource.
        toneCurveFilter.setFromCurveFileInputStream(context.getResources().openRawResource(srcId));
        List<HFImageFilter> filters = new ArrayList<>();
        // Beauty is added before the curve here. createBeautyGroupFilter and
        // HFCompoundBeautyFilter add the curve first.
        filters.add(hfBeautyFilter);
        filters.add(toneCurveFilter);
        HFImageFilter beautyFilterGroup = new HFImageFilterGroup(filters);

        return beautyFilterGroup;
    }

    public static HFImageFilter createFilter(Context context, boolean isForBeauty, FilterType type) {
        // true gives the beauty-plus-curve result and false gives createFilterForType's result.
        // Only the false path accepts a null type.
        HFImageFilter hfFilter = isForBeauty ? createFilterForBeauty(context, type) : createFilterForType(context, type);
        return hfFilter;
    }

    /**
     * 创建美颜Group
     */
    public static HFImageFilter createBeautyGroupFilter(Context context, FilterType type) {
        // Produces the same shape as HFCompoundBeautyFilter's type constructor: the curve first,
        // then an HFBeautyFilter with no level set. PRIMARY and BLACK_WHITE fall to default, so
        // the group gets a curve filter with nothing loaded. A null type throws
        // NullPointerException at the switch.
        HFImageFilterGroup beautyGroupFilter = new HFImageFilterGroup();
        int srcId = -1;
        HFImageToneCurveFilter toneCurveFilter = new HFImageToneCurveFilter();
        switch (type) {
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
                break;
        }
        if (-1 != srcId) {
            toneCurveFilter.setFromCurveFileInputStream(context.getResources().openRawResource(srcId));
        }
        beautyGroupFilter.addFilter(toneCurveFilter);
        beautyGroupFilter.addFilter(new HFBeautyFilter(context));
        return beautyGroupFilter;
    }

    /**
     * 合并两个滤镜
     */
    public static HFImageFilter compoundFilter(HFImageFilter srcFilter, HFImageFilter dstFilter) {
        HFImageFilter hfFilter = null;
        if (srcFilter instanceof HFImageFilterGroup) {
            ((HFImageFilterGroup) srcFilter).addFilter(dstFilter);
            hfFilter = srcFilter;
        } else if (dstFilter instanceof HFImageFilterGroup) {
            List<HFImageFilter> filters = new ArrayList<>();
            filters.add(srcFilter);
            filters.add(dstFilter);
            hfFilter = new HFImageFilterGroup(filters);
        } else {
            List<HFImageFilter> filters = new ArrayList<>();
            filters.add(srcFilter);
            filters.add(dstFilter);
            hfFilter = new HFImageFilterGroup(filters);
        }
        return hfFilter;
    }

    /**
     * Pairs a filter with an adjuster that maps a percentage onto one of its parameters. Only an
     * HFImageBrightnessFilter gets one. For any other filter canAdjust() is false and adjust()
     * does nothing.
     */
    public static class FilterAdjuster {

        private final Adjuster<? extends HFImageFilter> adjuster;

        public FilterAdjuster(HFImageFilter filter) {
            if (filter instanceof HFImageBrightnessFilter) {
                // BrightnessAdjuster is an inner class, so it is created against this
                // FilterAdjuster. filter() stores the filter and returns the adjuster itself.
                adjuster = new BrightnessAdjuster().filter(filter);
            } else {
                adjuster = null;
            }
        }

        public boolean canAdjust() {
            return adjuster != null;
        }

        public void adjust(int percentage) {
            if (adjuster != null) {
                adjuster.adjust(percentage);
            }
        }

        /**
         * The cast in filter() is unchecked, so a filter of the wrong type is accepted there. It
         * only fails, with ClassCastException, when a subclass calls a typed method on
         * getFilter(). The instanceof test in the constructor keeps that from happening.
         */
        private abstract class Adjuster<T extends HFImageFilter> {
            private T filter;

            @SuppressWarnings("unchecked")
            public Adjuster<T> filter(HFImageFilter filter) {
                this.filter = (T) filter;
                return this;
            }

            public T getFilter() {
                return filter;
            }

            public abstract void adjust(int percentage);

            /**
             * A linear map with no clamping: 0 gives start and 100 gives end. For the range -0.5
             * to 0.5, 50 gives 0.0, 75 gives 0.25 and 150 gives 1.0.
             */
            protected float range(int percentage, float start, float end) {
                return (end - start) * percentage / 100.0f + start;
            }

            /**
             * The integer form truncates, so a range of 0 to 10 at 15 percent gives 150 / 100 = 1,
             * not 1.5.
             */
            protected int range(int percentage, int start, int end) {
                return (end - start) * percentage / 100 + start;
            }
        }

        private class ExposureAdjuster extends Adjuster<HFImageExposureFilter> {
            @Override
            public void adjust(int percentage) {
                // Maps the percentage onto an exposure from -0.5 to 0.5.
                getFilter().setExposure(range(percentage, -0.5f, 0.5f));
            }
        }

        public class BrightnessAdjuster extends Adjuster<HFImageBrightnessFilter> {
            @Override
            public void adjust(int percentage) {
                // 0 gives brightness -0.5, 50 gives 0.0 and 100 gives 0.5.
                getFilter().setBrightness(range(percentage, -0.5f, 0.5f));
            }
        }
    }

}
