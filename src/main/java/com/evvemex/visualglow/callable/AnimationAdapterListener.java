/*
 * Gives all three Animation.AnimationListener callbacks empty bodies, so a subclass overrides only
 * the ones it needs; being abstract, it is only used through a subclass.
 */
package com.evvemex.visualglow.callable;

import android.view.animation.Animation;

/**
 * Animation.AnimationListener的空实现，只覆写需要的回调
 */
public abstract class AnimationAdapterListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
