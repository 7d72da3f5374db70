/*
 * Callback contract for byte-level image download progress, keyed by URL, with a completion flag
 * and an optional Glide error.
 */
package com.evvemex.visualglow.glide.progress;

import com.bumptech.glide.load.engine.GlideException;

public interface OnProgressListener{

    /**
     * 进度更新
     * @param imageUrl 图片url
     */
    void onProgress(String imageUrl, long bytesRead, long totalBytes, boolean isDone, GlideException exception);

}
