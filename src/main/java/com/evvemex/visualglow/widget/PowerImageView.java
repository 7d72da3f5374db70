/*
 * Image view that loads its picture through Picasso from a URL or a resource id, but only while
 * attached to a window. The chosen source and size options stay in fields. onAttachedToWindow
 * replays the load from them, and onDetachedFromWindow cancels the request and clears the bitmap,
 * so the view reloads when attached again. Optional behaviours are a darkened look while pressed
 * and a blur applied to bitmap drawables it receives.
 */
package com.evvemex.visualglow.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evvemex.visualglow.manager.HttpManager;
import com.evvemex.visualglow.ui.RoundedImageView;
import com.evvemex.visualglow.utils.FastBlur;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PowerImageView extends RoundedImageView {

    /**
     * A nonzero mImageResource wins over the URL; a nonzero mDefaultImage replaces the plain
     * colour placeholder.
     */
    private int mImageResource,mDefaultImage;

    private String url;
    /**
     * A positive transSize wins over resizeWidth/resizeHeight, and resizing applies only when
     * resizeWidth is positive.
     */
    private int resizeWidth, resizeHeight, transSize = 0;
    private boolean isAttachedToWindow, isColorFilter;
    private boolean mBlur;

    public PowerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PowerImageView(Context context) {
        this(context, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On press the drawable is mutated before tinting, so other views sharing its state stay
        // untinted; returning true keeps the release and cancel events coming, which clear the
        // tint.
        if (isColorFilter) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Drawable drawable = getDrawable();
                    if (drawable != null) {
                        drawable.mutate().setColorFilter(0xff888888,
                                PorterDuff.Mode.MULTIPLY);
                    }
                    super.onTouchEvent(event);
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    Drawable drawableUp = getDrawable();
                    if (drawableUp != null) {
                        drawableUp.mutate().clearColorFilter();
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        // The flag is set before reloading because setImageUrl returns early while detached.
        isAttachedToWindow = true;
        setImageUrl(url);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        Picasso.with(getContext()).cancelRequest(this);
        isAttachedToWindow = false;
        // The URL field is kept, so attaching again loads the image anew.
        setImageBitmap(null);
        super.onDetachedFromWindow();
    }

    public PowerImageView setColorFilter() {
        isColorFilter = true;
        return this;
    }

    /**
     * 按照最短边比例压缩
     *
     * @param transSize
     */
    public void setTransSize(int transSize) {
        this.transSize = transSize;
    }

    public void setImageUrl(String urlParam) {

        url = HttpManager.getFullUrl(urlParam);
        if (!isAttachedToWindow || "file://bitmap".equals(urlParam)) {
            return;
        }
        Picasso p = Picasso.with(getContext());
        RequestCreator rq = null;
        if (mImageResource != 0) {
            rq = p.load(mImageResource);
        } else {
            rq = p.load(url);
        }


        if (mDefaultImage != 0) {
            rq = rq.placeholder(mDefaultImage);
        } else {
            rq = rq.placeholder(new ColorDrawable(Color.parseColor("#f5f5f5")));
        }

        if(transSize > 0){
            ImageTransformation it = new ImageTransformation(transSize);
            rq = rq.transform(it);

        }else{
            if (resizeWidth > 0) {
                rq = rq.resize(resizeWidth, resizeHeight);
            }
        }

        rq.into(this);
    }

    public void setImageUrl(String url, int reWidth, int reHeight) {
        resizeWidth = reWidth;
        resizeHeight = reHeight;
        mImageResource = 0;
        setImageUrl(url);
    }

    public void setImageUrl(String url, int resizeWH) {
        // transSize stays set after this call, so a later call through a resize overload still
        // uses the transformation instead of the resize.
        transSize = resizeWH;
        mImageResource = 0;
        setImageUrl(url);
    }

    /**
     * Unlike the other overloads, this one leaves mImageResource untouched, so a resource set
     * earlier still wins over the URL.
     */
    public void setImageUrl(String url, int placeholder, int reWidth, int reHeight) {
        resizeWidth = reWidth;
        resizeHeight = reHeight;
        mDefaultImage = placeholder;
        setImageUrl(url);
    }

    public void setPreviewMode() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setDefaultImage(int defaultId) {
        this.mDefaultImage = defaultId;
    }

    public void setResize(int wh) {
        resizeHeight = resizeWidth = wh;
    }

    public void setResize(int w, int h) {
        resizeWidth = w;
        resizeHeight = h;
    }

    @Override
    public void setImageResource(int resourceId) {
        mImageResource = resourceId;
        // Loads the resource through Picasso as well, so the placeholder and size options apply to
        // it too; null is passed as the URL.
        setImageUrl(null);
    }

    public String getImageUrl() {
        return url;
    }

    public int getImageResource() {
        return mImageResource;
    }

    public void setBlur() {
        mBlur = true;
    }


    public Uri getImageUri() {
        Uri uri = Uri.parse(url);
        return  uri;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    // 防止模糊后的图片再次进入模糊处理
    private int lockBlur = 0;

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The lock stops a blurred bitmap from being blurred again: if setting it re-enters this
        // method, lockBlur is 1, so the plain branch runs and resets it to 0. Drawables that are
        // not BitmapDrawable, such as the colour placeholder, are never blurred.
        if (mBlur && drawable instanceof BitmapDrawable && lockBlur == 0) {
            lockBlur = 1;
            Bitmap bitmap = blur(((BitmapDrawable)drawable).getBitmap());
            setImageBitmap(bitmap);
        } else {
            super.setImageDrawable(drawable);
            lockBlur = 0;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private Bitmap blur(Bitmap bkg) {
        // The source is drawn into a new ARGB_8888 bitmap, and FastBlur receives that copy with
        // radius 5.
        Bitmap overlay = Bitmap.createBitmap(bkg.getWidth(), bkg.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(0f, 0f);
        canvas.drawBitmap(bkg, 0f, 0f, null);


        Bitmap result = null;
        result = FastBlur.doBlur(overlay, 5, true);
        return result;
    }



}
