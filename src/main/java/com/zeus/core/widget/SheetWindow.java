/*
 * Shows a sliding sheet over an Activity by adding an inflated overlay to the Activity's content
 * view rather than opening a separate window. The constructor inflates the overlay, sizes its
 * content container from the gravity and the full-screen flag, and loads a slide animation for
 * that edge plus a fade for the whole overlay. Callers fill the container with setContentView and
 * then call show and dismiss. Both are guarded by isShowing, and dismiss removes the overlay only
 * after the slide-out ends, then notifies the listener.
 */
package com.zeus.core.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.zeus.core.R;
import com.zeus.core.utils.KeyboardUtil;

public class SheetWindow {
    /**
     * Despite its name, this holds the android.R.id.content view, the parent that the overlay is
     * added to and removed from.
     */
    private ViewGroup decorView;
    private ViewGroup rootView;
    protected FrameLayout contentContainer;
    private Animation inAnim;
    private Animation outAnim;
    private Animation windowInAnim;
    private Animation windowOutAnim;

    private View outSideView;
    private OnDismissListener onDismissListener;
    private int gravity;
    private Activity activity;
    /**
     * This is read on each outside click, so changing it with setOutSideCancel after construction
     * still takes effect.
     */
    private boolean isCancelOutSide = true;

    private boolean isFullScreen = false;

    public SheetWindow(Activity activity, int gravity, boolean isFullScreen) {
        // gravity and isFullScreen must be assigned before initViews and initAnimation run,
        // because both read them to size the container and to choose animations.
        this.isFullScreen = isFullScreen;
        this.activity = activity;
        this.gravity = gravity;

        // These are called from the constructor, so a subclass override of either runs before that
        // subclass's own field initializers.
        initViews();
        initAnimation();
    }

    /**
     * 填充contentView
     *
     * @param layoutResID
     */
    public void setContentView(int layoutResID) {
        // This inflates straight into the container, so each call adds to any content already
        // there instead of replacing it.
        LayoutInflater.from(activity).inflate(layoutResID, contentContainer);
    }

    /**
     * 填充contentView
     *
     * @param view
     */
    public void setContentView(View view) {
        // The view always gets full width and wrap-content height, whatever the gravity; pass
        // explicit params through the other overload to size it differently.
        contentContainer.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setContentView(View view, FrameLayout.LayoutParams params) {
        contentContainer.addView(view, params);
    }

    protected void initAnimation() {
        inAnim = getInAnimation();
        outAnim = getOutAnimation();
        windowOutAnim = AnimationUtils.loadAnimation(activity, R.anim.zeus_fade_out);
        windowInAnim = AnimationUtils.loadAnimation(activity, R.anim.zeus_fade_in);
    }

    /**
     * 获取入场动画效果
     *
     * @return
     */
    public Animation getInAnimation() {
        int res;
        // Gravity is compared with ==, so only plain TOP, BOTTOM or LEFT match; RIGHT, CENTER or a
        // combination such as TOP|CENTER_HORIZONTAL falls through to the right-edge slide.
        if (gravity == Gravity.TOP) {
            res = R.anim.popwindow_top_slide_in;
        } else if (gravity == Gravity.BOTTOM) {
            res = R.anim.popwindow_bottom_slide_in;
        } else if (gravity == Gravity.LEFT) {
            res = R.anim.popwindow_left_slide_in;
        } else {
            res = R.anim.popwindow_right_slide_in;
        }
        return AnimationUtils.loadAnimation(activity, res);
    }

    /**
     * 获取退场动画效果
     *
     * @return
     */
    public Animation getOutAnimation() {
        int res;
        // This makes the same choice as getInAnimation, so the sheet leaves through the edge it
        // entered from.
        if (gravity == Gravity.TOP) {
            res = R.anim.popwindow_top_slide_out;
        } else if (gravity == Gravity.BOTTOM) {
            res = R.anim.popwindow_bottom_slide_out;
        } else if (gravity == Gravity.LEFT) {
            res = R.anim.popwindow_left_slide_out;
        } else {
            res = R.anim.popwindow_right_slide_out;
        }
        return AnimationUtils.loadAnimation(activity, res);
    }

    protected void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        decorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Passing decorView with attachToRoot false builds layout params for that parent without
        // adding the overlay; show adds it later.
        rootView = (ViewGroup) layoutInflater.inflate(R.layout.zeus_widget_sheet_window, decorView, false);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        contentContainer = (FrameLayout) rootView.findViewById(R.id.content_container);
        // Top or bottom sheets span the full width and wrap their height, while left or right
        // sheets span the full height and wrap their width; full screen fills both directions in
        // either case.
        if (gravity == Gravity.TOP || gravity == Gravity.BOTTOM) {
            if (isFullScreen) {
                contentContainer.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, gravity));
            } else {
                contentContainer.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
            }
        } else {
            if (isFullScreen) {
                contentContainer.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, gravity));
            } else {
                contentContainer.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, gravity));
            }
        }


        // Clicks on the pop_window view dismiss the sheet only while isCancelOutSide is true.
        outSideView = rootView.findViewById(R.id.pop_window);
        outSideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCancelOutSide) {
                    dismiss();
                }

            }
        });

    }

    public void setOutSideCancel(boolean isCancel) {
        this.isCancelOutSide = isCancel;
    }


    public void show() {
        // The guard keeps the overlay from being added twice. It also makes show do nothing while
        // a dismiss animation runs, because the overlay stays attached until that animation ends.
        if (!isShowing()) {
            decorView.addView(rootView);
            contentContainer.startAnimation(inAnim);
            rootView.startAnimation(windowInAnim);
        }
    }

    public boolean isShowing() {
        // Returns true while this sheet's own root view is attached to the content view.
        return rootView.getParent() == decorView;
    }

    public void dismiss() {
        if (isShowing()) {
            KeyboardUtil.hideSoftInput(contentContainer);
            // Each call replaces any earlier listener on the shared outAnim. Because the overlay
            // stays attached until the animation ends, a second dismiss during it restarts both
            // animations.
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal is posted rather than done inside the animation callback, so the
                    // view leaves its parent only after the current callback returns.
                    decorView.post(new Runnable() {
                        @Override
                        public void run() {
                            decorView.removeView(rootView);
                            if (onDismissListener != null) {
                                // The listener runs after removal, so isShowing already returns
                                // false inside it.
                                onDismissListener.onDismiss(SheetWindow.this);
                            }
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            contentContainer.startAnimation(outAnim);
            rootView.startAnimation(windowOutAnim);
        }
    }

    /**
     * 查找contentView中的子控件
     *
     * @param id
     * @return
     */
    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /**
     * 设置关闭监听
     *
     * @param onDismissListener
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Receives the dismissed SheetWindow, typed as Object.
     */
    public interface OnDismissListener {
        void onDismiss(Object basePopupWindow);
    }

}
