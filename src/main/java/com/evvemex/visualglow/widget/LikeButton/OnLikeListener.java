package com.evvemex.visualglow.widget.LikeButton;

import android.view.View;

/**
 * Callbacks of a {@link LikeButton} tap.
 */
public interface OnLikeListener {

    /** The button has just turned liked. */
    void liked(LikeButton likeButton);

    /** The button has just turned unliked. */
    void unLiked(LikeButton likeButton);

    /**
     * 点赞按钮触发事件之前回调，可以用来拦截用户事件. Runs before the state changes; returning
     * true swallows the tap (the state stays, and neither liked nor unLiked is called).
     */
    boolean onPreLiked(View view);
}
