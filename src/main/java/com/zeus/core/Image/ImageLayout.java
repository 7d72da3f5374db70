/*
 * A ViewGroup that shows up to maxImageSize images from an ImageLayoutAdapter in fixed mosaic
 * arrangements for one, two, three or four images. setAdapter trims the list, adds or removes
 * ImageViewWrapper children to match it, marks the last visible tile with the number of hidden
 * images, and loads each thumbnail through Glide. onMeasure derives the height from the width and
 * stores every tile size in fields that onLayout then reads to place the children, so measuring
 * must run before layout. Wrapper views are cached in imageViews and reused by position.
 */
package com.zeus.core.Image;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zeus.core.R;
import com.zeus.core.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageLayout extends ViewGroup {

    private List<ImageAttr> imageAttrs;
    /**
     * setMaxSize can change this value; a value of 0 or less turns off trimming in setAdapter.
     */
    private int maxImageSize = 4;
    /**
     * Gap between tiles in pixels; init sets it to 10dp and setSpacing replaces it.
     */
    private int space = 0;
    private int oneImageWidth;
    private int oneImageHeight;

    private ImageLayoutAdapter mAdapter;
    /**
     * Height-to-width ratio used for layouts with several images, and also to size the left column
     * in the three-image layout.
     */
    private float radio = 0.75f;
    private int twoImageWidth;
    private int twoImageHeight;
    private int threeImageLeftWidth;
    private int threeImageLeftHeight;
    private int threeImageRightWidth;
    private int threeImageRightHeight;
    private int fourImageLeftWidth;
    private int fourImageLeftHeight;
    private int fourImageRightTopWidth;
    private int fourImageRightTopHeight;
    private int fourImageRightBottomWidth;
    private int fourImageRightBottomHeight;
    /**
     * Wrappers indexed by position; the list is kept across setAdapter calls, so views removed
     * from the layout can be added again later.
     */
    private List<ImageViewWrapper> imageViews;

    public ImageLayout(Context context) {
        this(context, null);
    }

    public ImageLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        imageViews = new ArrayList<>();
        space = ViewUtils.dp2px(10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call sets a default size first; it is replaced only when image data is
        // present.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (imageAttrs != null) {
            // The width is taken from the spec whatever its mode, and the height is derived from
            // it.
            int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
            int selfHeight = 0;
            if (imageAttrs.size() == 1) {
                int width = imageAttrs.get(0).realWidth;
                int height = imageAttrs.get(0).realHeight;
                // A single image keeps its own aspect ratio: with realWidth 200, realHeight 100
                // and a width of 1000, the height is 500.
                float ratio = height * 1.0f / width;
                selfHeight = (int) (selfWidth * ratio);
            } else {
                // With two or more images, a width of 1000 gives a height of 750.
                selfHeight = (int) (selfWidth * radio);
            }
            setMeasuredDimension(selfWidth, selfHeight);

            oneImageWidth = selfWidth;
            oneImageHeight = selfHeight;
            twoImageWidth = (selfWidth - space) / 2;
            twoImageHeight = selfHeight;

            // With a width of 1000, a height of 750 and a space of 30: the left column is 562
            // wide, the right column is 1000-30-562=408 wide, and each right tile is
            // (750-30)/2=360 high.
            threeImageLeftWidth = (int) (selfHeight * radio);
            threeImageLeftHeight = selfHeight;
            threeImageRightWidth = selfWidth - space - threeImageLeftWidth;
            threeImageRightHeight = (selfHeight - space) / 2;

            // With the same numbers: the left tile is 525 wide, the top right tile is 445 wide and
            // (int)(445/0.95)=468 high, and the two bottom tiles are each (445-30)/2=207 wide and
            // 750-30-468=252 high.
            fourImageLeftWidth = (int) (selfHeight * 0.7f);
            fourImageLeftHeight = selfHeight;
            fourImageRightTopWidth = selfWidth - space - fourImageLeftWidth;
            fourImageRightTopHeight = (int) (fourImageRightTopWidth / 0.95f);
            fourImageRightBottomWidth = (fourImageRightTopWidth - space) / 2;
            fourImageRightBottomHeight = selfHeight - space - fourImageRightTopHeight;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (imageAttrs == null || imageAttrs.size() == 0) {
            return;
        }
        // The count comes from imageAttrs rather than getChildCount, so this relies on setAdapter
        // keeping the two equal.
        int childCount = imageAttrs.size();
        for (int i = 0; i < childCount; i++) {
            ImageViewWrapper imageView = (ImageViewWrapper) getChildAt(i);
            if (imageView == null) {
                continue;
            }
            int left = 0;
            int top = 0;
            int right = 0;
            int bottom = 0;
            if (childCount == 1) {
                left = getPaddingLeft();
                top = getPaddingTop();
                right = left + oneImageWidth;
                bottom = top + oneImageHeight;
            } else if (childCount == 2) {
                left = getPaddingLeft() + (twoImageWidth + space) * i;
                top = getPaddingTop();
                right = left + twoImageWidth;
                bottom = top + twoImageHeight;
            } else if (childCount == 3) {
                if (i == 0) {
                    left = getPaddingLeft();
                    top = getPaddingTop();
                    right = left + threeImageLeftWidth;
                    bottom = top + threeImageLeftHeight;
                } else if (i == 1) {
                    left = getPaddingLeft() + threeImageLeftWidth + space;
                    top = getPaddingTop();
                    right = left + threeImageRightWidth;
                    bottom = top + threeImageRightHeight;
                } else if (i == 2) {
                    left = getPaddingLeft() + threeImageLeftWidth + space;
                    top = getPaddingTop() + space + threeImageRightHeight;
                    right = left + threeImageRightWidth;
                    bottom = top + threeImageRightHeight;
                }
            } else {
                if (i == 0) {
                    left = getPaddingLeft();
                    top = getPaddingTop();
                    right = left + fourImageLeftWidth;
                    bottom = top + fourImageLeftHeight;
                } else if (i == 1) {
                    left = getPaddingLeft() + fourImageLeftWidth + space;
                    top = getPaddingTop();
                    right = left + fourImageRightTopWidth;
                    bottom = top + fourImageRightTopHeight;
                } else if (i == 2) {
                    left = getPaddingLeft() + fourImageLeftWidth + space;
                    top = getPaddingTop() + fourImageRightTopHeight + space;
                    right = left + fourImageRightBottomWidth;
                    bottom = top + fourImageRightBottomHeight;
                } else if (i == 3) {
                    // The fourth tile starts after the third tile plus a second gap; with the
                    // numbers above, left is 525+30+30+207=792 past the padding.
                    left = getPaddingLeft() + fourImageLeftWidth + space + space + fourImageRightBottomWidth;
                    top = getPaddingTop() + fourImageRightTopHeight + space;
                    right = left + fourImageRightBottomWidth;
                    bottom = top + fourImageRightBottomHeight;
                }
            }
            imageView.layout(left, top, right, bottom);
        }
    }

    private void layoutChildrenView() {
        if (imageAttrs == null) {
            return;
        }

        int childCount = imageAttrs.size();
        // Children and attributes are matched by index, and any position without a child is
        // skipped.
        for (int i = 0; i < childCount; i++) {
            ImageViewWrapper imageView = (ImageViewWrapper) getChildAt(i);
            ImageAttr attr = imageAttrs.get(i);
            if (imageView == null) {
                continue;
            }
            // The placeholder and the error image are both the zeus_placeholder color, and Glide
            // loads each attribute's thumbnailUrl into its wrapper.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(new ColorDrawable(getResources().getColor(R.color.zeus_placeholder)))
                    .error(new ColorDrawable(getResources().getColor(R.color.zeus_placeholder)));

            Glide.with(getContext())
                    .load(attr.thumbnailUrl)
                    .apply(options)
                    .into(imageView);
        }
    }

    public void setAdapter(@NonNull ImageLayoutAdapter adapter) {
        mAdapter = adapter;
        List<ImageAttr> attrList = adapter.getImageAttrs();
        // A null or empty list only hides the view; the existing children and imageAttrs are left
        // as they are.
        if (attrList == null || attrList.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            int imgCount = attrList.size();
            // For example, 6 images with a maximum of 4 keeps the first 4, so imgCount becomes 4.
            if (maxImageSize > 0 && imgCount > maxImageSize) {
                attrList = attrList.subList(0, maxImageSize);
                imgCount = attrList.size();
            }
            // The first call adds one wrapper per image; later calls change only the difference,
            // so going from 4 images to 2 removes the children at indices 2 and 3.
            if (imageAttrs == null) {
                for (int i = 0; i < imgCount; i++) {
                    ImageViewWrapper imageView = getImageView(i);
                    addView(imageView, generateDefaultLayoutParams());
                }
            } else {
                int preImgCount = imageAttrs.size();
                if (preImgCount > imgCount) {// 减少了
                    removeViews(imgCount, preImgCount - imgCount);
                } else if (preImgCount < imgCount) {// 增加了
                    for (int i = preImgCount; i < imgCount; i++) {
                        ImageViewWrapper imageView = getImageView(i);
                        addView(imageView, generateDefaultLayoutParams());
                    }
                }
            }
            // The overflow count uses the untrimmed adapter list: with 6 images and a maximum of
            // 4, the tile at index 3 gets moreNum 2. Otherwise every cached wrapper, attached or
            // not, is reset to 0.
            if (adapter.getImageAttrs().size() > maxImageSize) {
                View view = getChildAt(maxImageSize - 1);
                if (view instanceof ImageViewWrapper) {
                    ImageViewWrapper wrapper = (ImageViewWrapper) view;
                    wrapper.setMoreNum(adapter.getImageAttrs().size() - maxImageSize);
                }
            } else {
                for (ImageViewWrapper wrapper : imageViews) {
                    wrapper.setMoreNum(0);
                }
            }
            // This is assigned only after the children are adjusted, because the branch above
            // compares against the previous size.
            imageAttrs = attrList;
            layoutChildrenView();
        }
    }

    /**
     * Returns the cached wrapper for this position, or creates one through the adapter. Its click
     * listener reports the fixed position together with the adapter's full, untrimmed list.
     */
    private ImageViewWrapper getImageView(final int position) {
        ImageViewWrapper imageView = null;
        if (position < imageViews.size()) {
            imageView = imageViews.get(position);
        }
        if (imageView == null) {
            imageView = mAdapter.generateImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onImageItemClick(getContext(), ImageLayout.this, position, mAdapter.getImageAttrs());
                }
            });
            imageViews.add(imageView);
        }
        return imageView;
    }

    public ImageLayoutAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The new spacing is used from the next measure pass on.
     */
    public void setSpacing(int spacing) {
        space = spacing;
    }


    /**
     * The new limit takes effect on the next setAdapter call.
     */
    public void setMaxSize(int size) {
        maxImageSize = size;
    }

    public int getMaxSize() {
        return maxImageSize;
    }
}
