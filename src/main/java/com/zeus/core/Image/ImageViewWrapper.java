package com.zeus.core.Image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.TypedValue;

/**
 * Image cell of ImageLayout (center crop). The last cell can show "+N" over a dark layer for
 * the images that did not fit.
 */
public class ImageViewWrapper extends AppCompatImageView {

    private int mMoreNum;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageViewWrapper(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
    }

    /**
     * Number of hidden images; 0 or less shows no overlay.
     */
    public void setMoreNum(int moreNum) {
        mMoreNum = moreNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMoreNum > 0) {
            canvas.drawColor(0x66000000);
            float baseline = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText("+" + mMoreNum, getWidth() / 2f, baseline, mTextPaint);
        }
    }
}
