package com.evvemex.visualglow.widget.LikeButton;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Like toggle: a tap flips the liked state and reports it to the {@link OnLikeListener}, unless
 * the listener's onPreLiked intercepts it. setLiked only changes the state shown; it calls no
 * listener.
 */
public class LikeButton extends ImageView implements View.OnClickListener {

    private boolean mLiked;
    private int mLikeDrawableRes = android.R.drawable.btn_star_big_on;
    private int mUnlikeDrawableRes = android.R.drawable.btn_star_big_off;
    private OnLikeListener mOnLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        refreshDrawable();
    }

    public void setLiked(boolean liked) {
        mLiked = liked;
        refreshDrawable();
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        mOnLikeListener = onLikeListener;
    }

    /** Image shown while not liked; the liked image stays as it is. */
    public void setUnlikeDrawableRes(@DrawableRes int resId) {
        mUnlikeDrawableRes = resId;
        refreshDrawable();
    }

    @Override
    public void onClick(View v) {
        if (mOnLikeListener != null && mOnLikeListener.onPreLiked(this)) {
            return;
        }
        setLiked(!mLiked);
        if (mOnLikeListener != null) {
            if (mLiked) {
                mOnLikeListener.liked(this);
            } else {
                mOnLikeListener.unLiked(this);
            }
        }
    }

    private void refreshDrawable() {
        setImageResource(mLiked ? mLikeDrawableRes : mUnlikeDrawableRes);
    }
}
