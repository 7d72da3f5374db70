package com.evvemex.visualglow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zeus.core.Image.ImageAttr;

/**
 * Chat-bubble picture: the image is drawn only where the bubble drawable is opaque, so it takes
 * the bubble's outline (a nine-patch bubble stretches to the view's size).
 */
public class BubbleImageView extends ImageView {

    private final Paint mSrcInPaint = new Paint();
    private Drawable mBubble;

    public BubbleImageView(Context context) {
        this(context, null);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSrcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    /**
     * Loads attr.url (a web address or a local path) with Glide.
     *
     * @param placeholderRes shown while loading and when loading fails
     * @param bubbleRes      the bubble whose outline the picture takes
     */
    public void load(ImageAttr attr, @DrawableRes int placeholderRes, @DrawableRes int bubbleRes) {
        mBubble = ContextCompat.getDrawable(getContext(), bubbleRes);
        invalidate();
        Glide.with(getContext())
                .load(attr.url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBubble == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // The bubble goes into a layer first; the picture is then composed onto it with SRC_IN.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        mBubble.setBounds(0, 0, getWidth(), getHeight());
        mBubble.draw(canvas);
        canvas.saveLayer(0, 0, getWidth(), getHeight(), mSrcInPaint, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
