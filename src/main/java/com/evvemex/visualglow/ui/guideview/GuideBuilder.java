package com.evvemex.visualglow.ui.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up a {@link Guide}: the view to highlight, how the highlight looks, and the tips
 * ({@link Component}s) placed around it. Sizes are in dp.
 */
public class GuideBuilder {

    View targetView;
    int alpha = 150;
    int graphStyle = Component.ROUNDRECT;
    int corner;
    int padding;
    int margin;
    boolean overlayTarget;
    boolean outsideTouchable;
    final List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener onVisibilityChangedListener;

    /** The view to highlight. */
    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /** Opacity of the dark mask, 0 to 255 (default 150). */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * Shape of the hole: {@link Component#ROUNDRECT}, {@link Component#CIRCLE} or
     * {@link Component#RING} (a circle with a ring drawn round it).
     */
    public GuideBuilder setHighTargetGraphStyle(int graphStyle) {
        this.graphStyle = graphStyle;
        return this;
    }

    /** Corner radius of a ROUNDRECT hole. */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    /** Space added round the target's bounds for the hole. */
    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = padding;
        return this;
    }

    /** True covers the target too (no hole is cut). */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /** Gap between the hole and the tips placed beside it. */
    public GuideBuilder setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    /**
     * True: a touch closes the guide and goes on to the screen below it. False (default): the
     * guide takes the touch and closes when it ends.
     */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        onVisibilityChangedListener = listener;
        return this;
    }

    /** A guide with the current settings; later changes to this builder do not reach it. */
    public Guide createGuide() {
        return new Guide(this);
    }

    public interface OnVisibilityChangedListener {

        void onShown();

        void onDismiss();
    }
}
