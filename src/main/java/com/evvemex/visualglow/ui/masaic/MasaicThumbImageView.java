/*
 * A fixed-size square preview that the user can drag within a rectangular area. It paints its
 * drawable's bitmap through a rounded-rectangle mask, adds a white outline, and centers a thumb
 * icon chosen by setZoomLevel on top. On ACTION_DOWN, touch handling records where inside the
 * square the finger landed. On each move it derives a clamped point and calls requestLayout, and
 * the overridden layout places the square at that point minus the grab offset. Until setOffsetY or
 * reset runs, the stored coordinates are zero and the square sits at the parent's top-left.
 */
package com.evvemex.visualglow.ui.masaic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.utils.AndroidUtils;
import com.evvemex.visualglow.utils.BitmapHelper;

public class MasaicThumbImageView extends ImageView {
    /**
     * Radius in pixels for the mask; the outline is drawn with this value minus 2, which is the
     * outline's stroke width.
     */
    private final float CORNER_RADIUS = 30;
    /**
     * Side of the square in pixels: 80 dp converted by AndroidUtils.dp2px, for example 240 px if
     * the conversion gives that. Both onMeasure and layout enforce it.
     */
    public static final int SQUARE_SIZE = (int)AndroidUtils.dp2px(80);
    private Paint mBoundPaint;
    private Paint mFramePaint;
    private BitmapShader mBitmapShader;
    private RectF mRectF;
    private Bitmap mThumbBitmap;
    private Resources mResources;
    private float mZoom;

    /**
     * Size of the drag area, in the same frame as mRawX/mRawY; touchCoordinate keeps the whole
     * square inside it.
     */
    private int mBoundWidth;
    private int mBoundHeight;
    /**
     * Finger point in drag-area coordinates (screen X, and screen Y minus mOffsetY); the square's
     * left and top are this point minus mTouchX/mTouchY.
     */
    private int mRawX;
    private int mRawY;
    /**
     * Grab offset, meaning where inside the square the finger is, in view pixels. ACTION_DOWN sets
     * it, and it snaps to the center whenever a clamp hits an edge.
     */
    private int mTouchX;
    private int mTouchY;

    private float mPreViewRadius = 10;

    /**
     * Subtracted from raw screen Y so that vertical positions line up with the drag area's frame.
     */
    private int mOffsetY;

    public MasaicThumbImageView(Context context) {
        super(context);
        init();
    }

    public MasaicThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MasaicThumbImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // Picks the thumb drawable and zoom factor for levels 1..5 (0.5x .. 2.5x)
    public void setZoomLevel(int level) {
        String iconName = "";
        switch (level) {
            case 1:
                iconName = "shape_masaic_thumb_level_1";
                mZoom = 0.5f;
                break;
            case 2:
                iconName = "shape_masaic_thumb_level_2";
                mZoom = 1.0F;
                break;
            case 3:
                iconName = "shape_masaic_thumb_level_3";
                mZoom = 1.5F;
                break;
            case 4:
                iconName = "shape_masaic_thumb_level_4";
                mZoom = 2.0F;
                break;
            case 5:
                iconName = "shape_masaic_thumb_level_5";
                mZoom = 2.5F;
                break;
            default:
                iconName = "shape_masaic_thumb_level_3";
                mZoom = 1.5F;
                break;
        }

        // The drawable is looked up by name at run time; if getIdentifier finds nothing it returns
        // 0, and getDrawable then throws Resources.NotFoundException.
        mThumbBitmap = BitmapHelper.drawableToBitmap(mResources.getDrawable(
                mResources.getIdentifier(iconName, "drawable", getContext().getPackageName())));

        invalidate();
    }

    public void setZoom(float zoom) {
        mZoom = zoom;
    }

    /**
     * Shared setup run by all three constructors.
     */
    public void init() {
        mZoom = 1.5F;
        mResources = getResources();

        setBackgroundColor(Color.TRANSPARENT);

        mRectF = new RectF(0, 0, SQUARE_SIZE, SQUARE_SIZE);
        mThumbBitmap = BitmapHelper.drawableToBitmap(getResources().getDrawable(R.drawable.shape_masaic_thumb_level_3));

        mBoundPaint = new Paint();
        mBoundPaint.setColor(Color.WHITE);
        mBoundPaint.setStyle(Paint.Style.STROKE);
        mBoundPaint.setStrokeWidth(2);
        mBoundPaint.setAntiAlias(true);

        mFramePaint = new Paint();
        mFramePaint.setAntiAlias(true);

        // Default bounds are read from BaseConstants.sScreenWidth at construction time, with a 3:4
        // width-to-height area, so a width of 1080 gives a height of 1440. setBoundWidth and
        // setBoundHeight can replace them later.
        setBoundWidth(BaseConstants.sScreenWidth);
        setBoundHeight((BaseConstants.sScreenWidth * 4) / 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            // With no drawable, the square is filled with mFramePaint as it stands (default black
            // until a shader has been set; after that the last shader stays on the paint), then
            // the outline is stroked.
            canvas.drawRoundRect(mRectF, CORNER_RADIUS, CORNER_RADIUS, mFramePaint);
            canvas.drawRoundRect(mRectF, CORNER_RADIUS - 2, CORNER_RADIUS - 2, mBoundPaint);

        } else {
            // The drawable must be a BitmapDrawable; any other type makes this cast throw
            // ClassCastException.
            Bitmap curBmp = ((BitmapDrawable) drawable).getBitmap();

            // A new shader on each draw follows the current bitmap. CLAMP paints the bitmap at its
            // own pixel size from the view's top-left and stretches its edge pixels beyond that,
            // so the rounded rect masks the image rather than scaling it.
            mBitmapShader = new BitmapShader(curBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mFramePaint.setShader(mBitmapShader);

            canvas.drawRoundRect(mRectF, CORNER_RADIUS, CORNER_RADIUS, mFramePaint);
            canvas.drawRoundRect(mRectF, CORNER_RADIUS - 2, CORNER_RADIUS - 2, mBoundPaint);

            // Centers the thumb using integer division; a 240 px square with a 100 px thumb puts
            // it at (70, 70).
            canvas.drawBitmap(mThumbBitmap, (SQUARE_SIZE - mThumbBitmap.getWidth()) / 2, (SQUARE_SIZE - mThumbBitmap.getHeight()) / 2, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // The parent's specs are discarded, so the view is always exactly SQUARE_SIZE on both
        // axes.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(SQUARE_SIZE, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(SQUARE_SIZE, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // multi-touch is consumed and ignored
        if (event.getPointerCount() > 1) {
            return true;
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //用户按下的位置
                mTouchX = (int) event.getX();
                mTouchY = (int) event.getY();
                // fall through
            case MotionEvent.ACTION_MOVE:
                touchCoordinate(event);
                // requestLayout leads to the overridden layout, which moves the square to the
                // newly clamped point.
                requestLayout();

                break;

            default:
                // Up, cancel and other actions go to ImageView; returning true for down and move
                // keeps this view receiving the rest of the gesture.
                return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Converts the finger's screen point into drag-area coordinates and clamps it so the square
     * stays inside the bounds. When an edge is hit, the grab point snaps to the square's center so
     * the square sits flush against that edge. With a width of 1080 and a side of 240, the
     * square's left edge stays within 0..840.
     */
    private void touchCoordinate(MotionEvent event) {
        mRawX = (int) event.getRawX();
        mRawY = (int) event.getRawY() - mOffsetY;
        // The four checks run in order, so when the area is smaller than the square, the right and
        // bottom clamps win. Setting both mRawX and mTouchX to half the side puts the left edge at
        // exactly 0.
        if (mRawX - mTouchX < 0) {
            mRawX = SQUARE_SIZE / 2;
            mTouchX = SQUARE_SIZE / 2;
        }
        if (mRawX - mTouchX + SQUARE_SIZE > mBoundWidth) {
            mRawX = mBoundWidth - SQUARE_SIZE / 2;
            mTouchX = SQUARE_SIZE / 2;
        }
        if (mRawY - mTouchY < 0) {
            mRawY = SQUARE_SIZE / 2;
            mTouchY = SQUARE_SIZE / 2;
        }
        // Bottom clamp: mRawY = height - side/2 with mTouchY = side/2 puts the top at height -
        // side, for example 1440 - 240 = 1200.
        if (mRawY - mTouchY + SQUARE_SIZE > mBoundHeight) {
            mRawY = mBoundHeight - SQUARE_SIZE / 2;
            mTouchY = SQUARE_SIZE / 2;
        }
    }

    /**
     * Stores the offset and parks the square with its top-left 20 dp from the area's corner. No
     * layout is requested, so the move shows at the next layout pass.
     */
    public void setOffsetY(int offsetY) {
        mOffsetY = offsetY;
        mRawX = (int) (SQUARE_SIZE / 2 + AndroidUtils.dp2px(20));
        mTouchX = SQUARE_SIZE / 2;

        mRawY = (int) (SQUARE_SIZE / 2 + AndroidUtils.dp2px(20));
        mTouchY = SQUARE_SIZE / 2;
    }

    /**
     * Same parking position as setOffsetY, but with a layout request so the square moves right
     * away.
     */
    public void reset() {
        mRawX = (int) (SQUARE_SIZE / 2 + AndroidUtils.dp2px(20));
        mTouchX = SQUARE_SIZE / 2;

        mRawY = (int) (SQUARE_SIZE / 2 + AndroidUtils.dp2px(20));
        mTouchY = SQUARE_SIZE / 2;

        requestLayout();
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // The parent's l, t, r, b are ignored; the bounds come only from the stored point minus
        // the grab offset, and are always SQUARE_SIZE wide and tall.
        super.layout(mRawX - mTouchX, mRawY - mTouchY, mRawX - mTouchX + SQUARE_SIZE, mRawY - mTouchY + SQUARE_SIZE);
    }

    public void setBoundWidth(int boundWidth) {
        mBoundWidth = boundWidth;
    }

    public void setBoundHeight(int boundHeight) {
        mBoundHeight = boundHeight;
    }
}
