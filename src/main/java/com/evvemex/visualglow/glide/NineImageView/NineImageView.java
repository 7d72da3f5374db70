/*
 * Lays out a post's or shop's images. In list mode it measures and places every child at the
 * content width, with a height taken from that image's real proportions and a fixed gap between
 * images. Otherwise, or while no adapter is set, it defers entirely to ImageLayout. setIsList
 * triggers a new layout pass so the change takes effect.
 */
package com.evvemex.visualglow.glide.NineImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zeus.core.Image.ImageAttr;
import com.zeus.core.Image.ImageLayout;
import com.zeus.core.utils.ViewUtils;

import java.util.List;

/**
 * The images of a post or a shop: arranged as ImageLayout does, or as a list (every image at full
 * width in its own proportions, one under another).
 */
public class NineImageView extends ImageLayout {

    /**
     * The 10dp gap goes only between images, never above the first or below the last.
     */
    private final int mSpace = ViewUtils.dp2px(10);
    /**
     * Stored only; neither layout path reads it.
     */
    private int mMode;
    private boolean mIsList = false;

    public NineImageView(Context context) {
        super(context);
    }

    public NineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The display mode the caller asks for; the arrangement itself is ImageLayout's or the list.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    public void setIsList(boolean isList) {
        mIsList = isList;
        requestLayout();
    }

    /**
     * Scales the image's real aspect ratio to width. For example, width 1000 and an 800x600 image
     * give 750. The index is clamped to the last attribute, so extra children reuse the last
     * image's ratio.
     */
    private int childHeight(int width, int index) {
        List<ImageAttr> attrs = getAdapter().getImageAttrs();
        ImageAttr attr = attrs.get(Math.min(index, attrs.size() - 1));
        return (int) (width * (attr.realHeight * 1.0f / attr.realWidth));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // childHeight needs the adapter, so without one list mode cannot apply.
        if (!mIsList || getAdapter() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            int childHeight = childHeight(childWidth, i);
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            // The total is padding plus child heights plus gaps between children only. Three
            // images of 750, 500 and 1000 with no padding measure 2250 plus two gaps.
            height += childHeight + (i > 0 ? mSpace : 0);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!mIsList || getAdapter() == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // top advances past each child and one gap, matching the heights summed in onMeasure.
            top += child.getMeasuredHeight() + mSpace;
        }
    }
}
