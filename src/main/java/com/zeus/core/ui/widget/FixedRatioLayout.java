package com.zeus.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zeus.core.R;

/**
 * FrameLayout whose height is its width times the frl_ratio attribute (height / width, default 1),
 * e.g. frl_ratio="0.5" on a 300px wide layout gives 150px.
 */
public class FixedRatioLayout extends FrameLayout {

    private final float mRatio;

    public FixedRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedRatioLayout);
        mRatio = a.getFloat(R.styleable.FixedRatioLayout_frl_ratio, 1f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (width * mRatio), MeasureSpec.EXACTLY));
    }
}
