package com.evvemex.visualglow.utils;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Plays a frame animation (an animation-list drawable) on an ImageView frame by frame, once.
 */
public class MyAnimationDrawable {

    /**
     * onStart runs before the first frame, onComplete after the last one has had its duration; a
     * drawable that is no animation-list shows as one frame.
     */
    public static void animateRawManuallyFromXML(int resId, final ImageView imageView, Runnable onStart, Runnable onComplete) {
        Drawable drawable = imageView.getResources().getDrawable(resId);
        if (onStart != null) {
            onStart.run();
        }
        long delay = 0;
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) drawable;
            for (int i = 0; i < animation.getNumberOfFrames(); i++) {
                final Drawable frame = animation.getFrame(i);
                imageView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageDrawable(frame);
                    }
                }, delay);
                delay += animation.getDuration(i);
            }
        } else {
            imageView.setImageDrawable(drawable);
        }
        if (onComplete != null) {
            imageView.postDelayed(onComplete, delay);
        }
    }
}
