/*
 * Callback contract reporting image load progress, completion and any Glide failure.
 */
package com.evvemex.visualglow.glide.progress;

import com.bumptech.glide.load.engine.GlideException;

public interface OnGlideImageViewListener {
    void onProgress(int progress, boolean isComplete, GlideException e);
}
