/*
 * Contract for producing the animators to play on a given view.
 */
package com.zeus.core.adapter.animation;

import android.animation.Animator;
import android.view.View;

/**
 * 说明： Animation接口.
 */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
