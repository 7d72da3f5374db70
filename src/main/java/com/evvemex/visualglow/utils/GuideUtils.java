/*
 * Decides whether each first-run hint has been seen, and draws highlight guides over chosen views.
 * Two stores are used: the isWatch/setWatched pairs read and write boolean keys through SPUtils,
 * while the check methods read a key from SharePreferenceHelper's preferences and clear it in the
 * same call. Each show method returns early on a null activity or view, then asks its check
 * method, and only on a first true does it build a GuideBuilder through createdGuideBuilder, add
 * one image from createdComponent and show it. Two-step guides build and show the second guide
 * from the first guide's onDismiss callback, so the second never appears before the first is
 * closed.
 */
package com.evvemex.visualglow.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.guideview.Component;
import com.evvemex.visualglow.ui.guideview.Guide;
import com.evvemex.visualglow.ui.guideview.GuideBuilder;
import com.evvemex.visualglow.ui.guideview.SimpleComponent;
import com.zeus.core.utils.SPUtils;

public  class GuideUtils {

    
    
    /**
     * Reads the flag that setWatchedVideoGuide sets; it is false until then, since false is the
     * default for a missing key.
     */
    public static boolean isWatchVideoGuide() {
        return SPUtils.getInstance().getBoolean("watch_glow_hair_video_guide", false);
    }
    /**
     * Nothing in this class writes the key back to false, so once this runs isWatchVideoGuide
     * stays true.
     */
    public static void setWatchedVideoGuide() {
        SPUtils.getInstance().put("watch_glow_hair_video_guide", true);
    }
    
    /**
     * Same pattern as the video guide pair, on watch_glow_hair_threed_guide; the 2D and glow-hair
     * pairs below follow it with their own keys.
     */
    public static boolean isWatch3DGuide() {
        return SPUtils.getInstance().getBoolean("watch_glow_hair_threed_guide", false);
    }
    public static void setWatched3DGuide() {
        SPUtils.getInstance().put("watch_glow_hair_threed_guide", true);
    }
    
    public static boolean isWatch2DGuide() {
        return SPUtils.getInstance().getBoolean("watch_glow_hair_twod_guide", false);
    }
    public static void setWatched2DGuide() {
        SPUtils.getInstance().put("watch_glow_hair_twod_guide", true);
    }
    
    public static boolean isWatchGlowHiarGuide() {
        return SPUtils.getInstance().getBoolean("watch_glow_hair_guide", false);
    }
    public static void setWatchedGlowHairGuide() {
        SPUtils.getInstance().put("watch_glow_hair_guide", true);
    }
    
    
    
    /**
     * Uses the key watch_glow_hair_video, which is separate from the watch_glow_hair_video_guide
     * key read by isWatchVideoGuide, so the two flags are set independently.
     */
    public static boolean isWatchGudieVideo() {
        return SPUtils.getInstance().getBoolean("watch_glow_hair_video", false);
    }
    
    public static void setWatchedGuideVideo() {
        SPUtils.getInstance().put("watch_glow_hair_video", true);
    }
    
    
    
    /**
     * Returns true on the first call only. A missing main_guide key reads as true, and the same
     * call stores false with commit, which writes synchronously, so every later call returns
     * false, even in a new process.
     */
    private static boolean checkIsNewUserInMainActivity(Context context) {
        boolean bfirst = false;
        SharedPreferences preferences = SharePreferenceHelper.getInstance(context).getSharedPreferences();
        if (preferences.getBoolean("main_guide", true)) {
            bfirst = true;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("main_guide", false);
            editor.commit();
        }
        return bfirst;
    }
    
    /**
     * Same one-shot pattern on home_guide. Both showGuideInHomeActivity overloads consume this
     * single key, so whichever runs first is the only one that shows anything.
     */
    private static boolean checkIsNewUserInHomeActivity(Context context) {
        boolean bfirst = false;
        SharedPreferences preferences = SharePreferenceHelper.getInstance(context).getSharedPreferences();
        if (preferences.getBoolean("home_guide", true)) {
            bfirst = true;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("home_guide", false);
            editor.commit();
        }
        return bfirst;
    }
    
    private static boolean checkIsNewUserInGuideActivity(Context context) {
        boolean bfirst = false;
        SharedPreferences preferences = SharePreferenceHelper.getInstance(context).getSharedPreferences();
        if (preferences.getBoolean("first_guide", true)) {
            bfirst = true;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("first_guide", false);
            editor.commit();
        }
        return bfirst;
    }
    
    /**
     * Keyed on first_glow and used by the two-view showGuideInGlowActivity. The one-view overload
     * uses checkIsNewUserInGlowActivity2 and first_picture, so each overload can show once on its
     * own.
     */
    private static boolean checkIsNewUserInGlowActivity(Context context) {
        boolean bfirst = false;
        SharedPreferences preferences = SharePreferenceHelper.getInstance(context).getSharedPreferences();
        if (preferences.getBoolean("first_glow", true)) {
            bfirst = true;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("first_glow", false);
            editor.commit();
        }
        return bfirst;
    }
    
    private static boolean checkIsNewUserInGlowActivity2(Context context) {
        boolean bfirst = false;
        SharedPreferences preferences = SharePreferenceHelper.getInstance(context).getSharedPreferences();
        if (preferences.getBoolean("first_picture", true)) {
            bfirst = true;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("first_picture", false);
            editor.commit();
        }
        return bfirst;
    }
    
    /**
     * This method is public, so a caller that only asks the question still uses up
     * first_slide_beauty, and the three-argument showGuideInCamera then returns without showing.
     */
    public static boolean checkIsShowSlideGuide(Context context) {
        boolean bfirst = false;
        SharedPreferences preferences = SharePreferenceHelper.getInstance(context).getSharedPreferences();
        if (preferences.getBoolean("first_slide_beauty", true)) {
            bfirst = true;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("first_slide_beauty", false);
            editor.commit();
        }
        return bfirst;
    }
    
    
    /**
     * Shares first_pose_guide with the two-argument showGuideInCamera in the same way: the first
     * caller of either gets true.
     */
    public static boolean checkIsShowPoseGuide(Context context) {
        boolean bfirst = false;
        SharedPreferences preferences = SharePreferenceHelper.getInstance(context).getSharedPreferences();
        if (preferences.getBoolean("first_pose_guide", true)) {
            bfirst = true;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("first_pose_guide", false);
            editor.commit();
        }
        return bfirst;
    }
    
    /**
     * Consumes first_pose_camera_guide. showGuideInPoseCamera does not call it, so any once-only
     * gating of that guide rests with its caller.
     */
    public static boolean checkIsPoseCameraGuide(Context context) {
        boolean bfirst = false;
        SharedPreferences preferences = SharePreferenceHelper.getInstance(context).getSharedPreferences();
        if (preferences.getBoolean("first_pose_camera_guide", true)) {
            bfirst = true;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("first_pose_camera_guide", false);
            editor.commit();
        }
        return bfirst;
    }
    
    
    /**
     * Kept on its own key, first_slide_beauty_in_beauty, so the beauty screen's swipe hint is
     * shown once, independently of the camera's.
     */
    private static boolean checkIsNewUserInBeauty(Context context) {
        boolean bfirst = false;
        SharedPreferences preferences = SharePreferenceHelper.getInstance(context).getSharedPreferences();
        if (preferences.getBoolean("first_slide_beauty_in_beauty", true)) {
            bfirst = true;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("first_slide_beauty_in_beauty", false);
            editor.commit();
        }
        return bfirst;
    }
    
    
    
    /**
     * Shows this guide on every call with both arguments non-null, since no flag is checked. It
     * uses shape model 2, padding 0, corner 0 and margin 5, with the image placed by anchor 2 and
     * fit position 48 at offsets (-31, -60).
     */
    public static void showGuideInPoseCamera(final Activity activity, View fristView) {
        if (activity == null || fristView == null) {
            return;
        }
        final GuideBuilder fristBuilder = createdGuideBuilder(fristView, 2, 0, 0, 5);
        fristBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                
            }
            @Override
            public void onDismiss() {
                
            }
        });
        Component fristComponent = createdComponent(R.drawable.icon_text_5_pose, 2, 48, -31, -60);
        fristBuilder.addComponent(fristComponent);
        Guide fristGuide = fristBuilder.createGuide();
        fristGuide.setShouldCheckLocInWindow(false);
        fristGuide.show(activity);
    }
    
    public static void showGuideInCamera(final Activity activity, View fristView) {
        if (activity == null || fristView == null) {
            return;
        }
        // The flag is cleared here, before the guide is built, so a guide that never reaches show
        // is still counted as seen.
        boolean isNeedShow = checkIsShowPoseGuide(activity);
        if (!isNeedShow) {
            return;
        }
        final GuideBuilder fristBuilder = createdGuideBuilder(fristView, 2, 30, 0, 8);
        fristBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }
            @Override
            public void onDismiss() {

            }
        });
        Component fristComponent = createdComponent(R.drawable.icon_text_1_pose, 2, 16, 25, -10);
        fristBuilder.addComponent(fristComponent);
        Guide fristGuide = fristBuilder.createGuide();
        fristGuide.setShouldCheckLocInWindow(false);
        fristGuide.show(activity);
    }
    
    /**
     * The older camera's swipe guide (first time only, "first_slide_beauty"): rootView shows and
     * the hand (view) slides, as in the beauty screen.
     */
    public static void showGuideInCamera(Context activity, View rootView, View view) {
        if (!checkIsShowSlideGuide(activity)) {
            return;
        }
        // rootView and view must be non-null whenever the flag is still set. The root is made
        // visible first so that the animated view is on screen when its animation starts.
        rootView.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.guide_translate_left));
    }

    public static void showGuideInBeautyPic(Context activity, View rootView, View view) {
        if (!checkIsNewUserInBeauty(activity)) {
            return ;
        }
        rootView.setVisibility(View.VISIBLE);
        // The animation is loaded fresh on each call from R.anim.guide_translate_left, the same
        // resource the camera swipe guide uses.
        Animation existAnim = AnimationUtils.loadAnimation(activity, R.anim.guide_translate_left);
        view.startAnimation(existAnim);
    }

    public static void showGuideInMainActivity(final Activity activity, View fristView) {
        if (activity == null || fristView == null) {
            return;
        }
        boolean isNeedShow = checkIsNewUserInMainActivity(activity);
        if (!isNeedShow) {
            return;
        }
        // Single guide with shape model 1, padding 0, corner 0 and margin 8; its image uses anchor
        // 4, fit position 16 and x offset 6.
        final GuideBuilder fristBuilder = createdGuideBuilder(fristView, 1, 0, 0, 8);
        fristBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }
            @Override
            public void onDismiss() {

            }
        });
        Component fristComponent = createdComponent(R.drawable.icon_pic_yindao_1, 4, 16, 6, 0);
        fristBuilder.addComponent(fristComponent);
        Guide fristGuide = fristBuilder.createGuide();
        fristGuide.setShouldCheckLocInWindow(false);
        fristGuide.show(activity);
    }

    /**
     * Two-step guide: fristView is required and secondView is optional. When secondView is null
     * the chain ends after the first guide, and the second guide is not gated by any flag of its
     * own.
     */
    public static void showGuideInHomeActivity(final Activity activity, View fristView, final View secondView) {
        if (activity == null || fristView == null) {
            return;
        }
        boolean isNeedShow = checkIsNewUserInHomeActivity(activity);
        if (!isNeedShow) {
            return;
        }
        final GuideBuilder fristBuilder = createdGuideBuilder(fristView, 1, 0, 0, 8);
        fristBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }
            @Override
            public void onDismiss() {
                // secondView is captured by the listener when the method runs, and the second
                // builder is created only now, when the first guide is dismissed.
                if (secondView != null) {
                    GuideBuilder secondBuilder = createdGuideBuilder(secondView, 1, 0, 0, 8);
                    Component secondComponent = createdComponent(R.drawable.icon_home_guid, 2, 48, 6, 0);
                    secondBuilder.addComponent(secondComponent);
                    Guide secondGuied = secondBuilder.createGuide();
                    secondGuied.setShouldCheckLocInWindow(false);
                    secondGuied.show(activity);
                }
            }
        });
        // This first guide's image differs from the one-view overload (icon_guide_go_camera with
        // anchor 4 and offsets 10, 15); icon_home_guid appears here only as the second step.
        Component fristComponent = createdComponent(R.drawable.icon_guide_go_camera, 4, 48, 10, 15);
        fristBuilder.addComponent(fristComponent);
        Guide fristGuide = fristBuilder.createGuide();
        fristGuide.setShouldCheckLocInWindow(false);
        fristGuide.show(activity);
    }
    
    /**
     * Uses the same home_guide key as the two-view overload but shows only the icon_home_guid
     * step, with the settings that overload uses for its second guide.
     */
    public static void showGuideInHomeActivity(final Activity activity, View fristView) {
        if (activity == null || fristView == null) {
            return;
        }
        boolean isNeedShow = checkIsNewUserInHomeActivity(activity);
        if (!isNeedShow) {
            return;
        }
        final GuideBuilder fristBuilder = createdGuideBuilder(fristView, 1, 0, 0, 8);
        fristBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }
            @Override
            public void onDismiss() {

            }
        });
        Component fristComponent = createdComponent(R.drawable.icon_home_guid, 2, 48, 6, 0);
        fristBuilder.addComponent(fristComponent);
        Guide fristGuide = fristBuilder.createGuide();
        fristGuide.setShouldCheckLocInWindow(false);
        fristGuide.show(activity);
    }

    public static void showGuideInGuideActivity(final Activity activity, View fristView, final View secondView) {
        if (activity == null || fristView == null) {
            return;
        }
        boolean isNeedShow = checkIsNewUserInGuideActivity(activity);
        if (!isNeedShow) {
            return;
        }
        // Example of the argument mapping: createdGuideBuilder(fristView, 0, 0, 20, 8) gives shape
        // model 0, padding 0, corner 20 and margin 8. The second step below differs only by
        // padding 5.
        final GuideBuilder fristBuilder = createdGuideBuilder(fristView, 0, 0, 20, 8);
        fristBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }
            @Override
            public void onDismiss() {
                if (secondView != null) {
                    GuideBuilder secondBuilder = createdGuideBuilder(secondView, 0, 5, 20, 8);
                    Component secondComponent = createdComponent(R.drawable.icon_mask_2, 2, 16, -35, -10);
                    secondBuilder.addComponent(secondComponent);
                    Guide secondGuied = secondBuilder.createGuide();
                    secondGuied.setShouldCheckLocInWindow(false);
                    secondGuied.show(activity);
                }
            }
        });
        // Both steps use anchor 2, fit position 16 and offsets (-35, -10), so only the image
        // changes, from icon_mask_1 to icon_mask_2.
        Component fristComponent = createdComponent(R.drawable.icon_mask_1, 2, 16, -35, -10);
        fristBuilder.addComponent(fristComponent);
        Guide fristGuide = fristBuilder.createGuide();
        fristGuide.setShouldCheckLocInWindow(false);
        fristGuide.show(activity);
    }

    public static void showGuideInGlowActivity(final Activity activity, View fristView, final View secondView) {
        if (activity == null || fristView == null) {
            return;
        }
        boolean isNeedShow = checkIsNewUserInGlowActivity(activity);
        if (!isNeedShow) {
            return;
        }
        final GuideBuilder fristBuilder = createdGuideBuilder(fristView, 1, 0, 0, 8);
        fristBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }
            @Override
            public void onDismiss() {
                if (secondView != null) {
                    // The second step keeps shape model 1 and margin 8 but adds padding 5, and its
                    // image icon_mask_4 sits at offsets (10, -20), against (18, -18) for the
                    // first.
                    GuideBuilder secondBuilder = createdGuideBuilder(secondView, 1, 5, 0, 8);
                    Component secondComponent = createdComponent(R.drawable.icon_mask_4, 1, 16, 10, -20);
                    secondBuilder.addComponent(secondComponent);
                    Guide secondGuied = secondBuilder.createGuide();
                    secondGuied.setShouldCheckLocInWindow(false);
                    secondGuied.show(activity);
                }
            }
        });
        Component fristComponent = createdComponent(R.drawable.icon_mask_3, 1, 16, 18, -18);
        fristBuilder.addComponent(fristComponent);
        Guide fristGuide = fristBuilder.createGuide();
        fristGuide.setShouldCheckLocInWindow(false);
        fristGuide.show(activity);
    }

    /**
     * One-step variant with no visibility listener, so nothing follows its dismissal.
     */
    public static void showGuideInGlowActivity(final Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        boolean isNeedShow = checkIsNewUserInGlowActivity2(activity);
        if (!isNeedShow) {
            return;
        }
        final GuideBuilder guideBuilder = createdGuideBuilder(view, 0, 0, 3, 5);
        Component component = createdComponent(R.drawable.icon_mask_5, 5, 32, 0, 0);
        guideBuilder.addComponent(component);
        Guide guide = guideBuilder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(activity);
    }

    /**
     * Every guide gets the same fixed settings (alpha 150, overlay target off, outside touch off);
     * only the four arguments vary. The setters chain on the builder, and callers then add a
     * component and call createGuide before show.
     */
    private static GuideBuilder createdGuideBuilder(View view, int shapModel, int padding, int corner, int maergin) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view).setAlpha(150).setHighTargetGraphStyle(shapModel).setHighTargetCorner(corner)
                .setHighTargetPadding(padding).setOverlayTarget(false).setMargin(maergin).setOutsideTouchable(false);
        return builder;
    }

    /**
     * Wraps one image resource in a SimpleComponent and returns it as a Component for
     * addComponent. The anchor model, fit position and both offsets are set as given, with no
     * checks, so negative offsets such as -35 pass straight through.
     */
    private static Component createdComponent(int resId, int anchorModel, int fitPositionModel, int xOffset, int yOffset) {
        SimpleComponent component = new SimpleComponent();
        component.setImageResId(resId);
        component.setAnchorModel(anchorModel);
        component.setFitPositionModel(fitPositionModel);
        component.setxOffset(xOffset);
        component.setyOffset(yOffset);
        return component;
    }
}
