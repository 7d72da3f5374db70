/*
 * A rounded image view that loads a URL or a path through Glide. It can also blur the loaded
 * bitmap, darken while pressed and fix its height to a ratio of its width. The load setters record
 * the request in picUrl, path and placeHolder, and only start Glide while the view is attached.
 * onAttachedToWindow replays the last recorded request, and onDetachedFromWindow clears the image,
 * so once a request is recorded a view that is detached and attached again reloads it.
 */
package com.zeus.core.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evvemex.visualglow.ui.RoundedImageView;
import com.evvemex.visualglow.utils.FastBlur;

public class GlideImageView extends RoundedImageView {

    private boolean mBlur;
    private int mImageResource;

    /**
     * Kept in step by the attach and detach callbacks; the load setters check it before starting
     * Glide.
     */
    private boolean isAttachedToWindow;

    private boolean isColorFilter = false;

    private String mainUrl;

    private int transSize = 0;

    private int mDefaultImage;

    private int placeHolder = -1;

    private String path = null;

    private boolean isSetUrl = false;

    /**
     * Height to width ratio; 0 (the default) leaves measuring to the layout params.
     */
    private float mRatio;

    public GlideImageView(Context context) {
        this(context, null);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int resizeWidth;
    private int resizeHeight;
    private String picUrl;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The press only darkens the drawable after setColorFilter has been called. It uses a gray
        // multiply filter on a mutated drawable, so shared drawable instances are not tinted.
        if (isColorFilter) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Drawable drawable = getDrawable();
                    if (drawable != null) {
                        drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                    }
                    super.onTouchEvent(event);
                    // Returning true keeps the later events of the gesture, including the up event
                    // that clears the filter.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    Drawable drawableUp = getDrawable();
                    if (drawableUp != null) {
                        drawableUp.mutate().clearColorFilter();
                    }
                default:
                    return super.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        isAttachedToWindow = true;
        if (isSetUrl) {
            // A non-empty path takes priority over picUrl. Otherwise the URL is reloaded with its
            // placeholder only when a placeholder above 0 was recorded.
            if (!TextUtils.isEmpty(path))
                setImagePath(path);
            else
                if (placeHolder > 0) {
                    setImageUrl(picUrl, placeHolder);
                } else {
                    setImageUrl(picUrl);
                }
        }

        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        isAttachedToWindow = false;
        // Because the bitmap is cleared on detach, the image has to be fetched again on the next
        // attach.
        setImageBitmap(null);
        super.onDetachedFromWindow();
    }

    /**
     * Fixes the height to width * ratio, e.g. 16/9f makes a 300px wide view 533px high.
     */
    public void setRatio(float ratio) {
        mRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRatio > 0) {
            // The measured width is kept and the height spec is ignored in favor of width times
            // the ratio.
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * mRatio));
        }
    }

    public GlideImageView setColorFilter() {
        // Only switches the press effect on, and returns this so calls can be chained.
        isColorFilter = true;
        return this;
    }

    public void setImageUrl(String url) {
        // Resetting path and placeHolder makes a later reattach replay this plain URL load rather
        // than an earlier path or placeholder load.
        path = null;
        placeHolder = -1;
        picUrl = url;
        isSetUrl = true;
        if (isAttachedToWindow) {
            Glide.with(getContext())
                    .load(picUrl)
                    .apply(new RequestOptions()
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .placeholder(new ColorDrawable(Color.parseColor("#f5f5f5"))))
                    .into(GlideImageView.this);
        }
    }

    public void setImageUrl(String url, int placeHolder) {
        picUrl = url;
        path = null;
        isSetUrl = true;
        // A placeholder id of 0 or less is not replayed on reattach; the replay then falls back to
        // the single-argument load.
        this.placeHolder = placeHolder;
        if (isAttachedToWindow) {
            Glide.with(getContext())
                    .load(picUrl)
                    .apply(new RequestOptions()
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .placeholder(placeHolder)
                            .error(placeHolder)
                    )
                    .into(GlideImageView.this);
        }
    }

    public void setImagePath(String path) {
        // picUrl and placeHolder are left as they were, so a later empty path makes a reattach
        // fall back to the last URL.
        isSetUrl = true;
        this.path = path;
        if (isAttachedToWindow) {
            Glide.with(getContext())
                    .load(path)
                    .apply(new RequestOptions()
                            .centerCrop()
                            )
                    .into(GlideImageView.this);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    /**
     * Affects only drawables set after this call; an image already on screen is not blurred.
     */
    public void setBlur() {
        mBlur = true;
    }

    /**
     * Set to 1 while a blurred bitmap is being set, so that bitmap is not blurred again if it
     * comes back through setImageDrawable. The next pass through the else branch sets it back to
     * 0.
     */
    private int lockBlur = 0;

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (mBlur && (drawable instanceof BitmapDrawable)
                && ((BitmapDrawable) drawable).getBitmap() != null && lockBlur == 0) {
            lockBlur = 1;
            Bitmap blurBitmap = blur(((BitmapDrawable) drawable).getBitmap());
            setImageBitmap(blurBitmap);
        } else {
            super.setImageDrawable(drawable);
            lockBlur = 0;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private Bitmap blur(Bitmap bkg) {
        // Draws the bitmap into a new ARGB_8888 bitmap of the same size and passes that copy to
        // FastBlur.doBlur with 5 and true; the source bitmap is only read.
        Bitmap overlay = Bitmap.createBitmap(
                bkg.getWidth(), bkg.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(0, 0);
        canvas.drawBitmap(bkg, 0, 0, null);
        overlay = FastBlur.doBlur(overlay, 5, true);
        return overlay;

    }

}
