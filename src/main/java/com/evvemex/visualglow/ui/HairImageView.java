/*
 * A View that shows one bitmap through an accumulated Matrix and a colour matrix, and keeps its
 * own bounds fitted to the transformed image. setImageBitmap resets the matrix, the four corner
 * points, the pivot and the parent offsets mCompensateX/Y. computeRect scales and rotates the
 * corners about the pivot, shrinks the view to their bounding box and appends the same steps to
 * mMatrix; onMeasure and layout then size and place the view from mViewWidth/Height and the
 * offsets. For colour, initColorMatrix samples pixels around the image centre to set mRatio,
 * processColorMatrix bakes the gains into a new bitmap drawn from mOriginalBitmap, and
 * setLightFilterColor applies the same array as a paint filter at draw time.
 */
package com.evvemex.visualglow.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.filter.HFImageFilter;
import com.evvemex.visualglow.filter.HFImageFilterHelper;
import com.evvemex.visualglow.utils.BitmapHelper;
import com.zeus.core.logger.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// 自定义imageview
public class HairImageView extends View {


    private final float LOW_MUL_COLOR = 89.6f;
    private final float SUP_MUL_COLOR = 166.4f;
    private final float MAX_SCALE = 3.0f;
    private final float MIN_SCALE = 0.5f;
    private final float CRITICAL_DEGREE = 0.1f;
    private final float CRITICAL_SCALEE = 0.01f;
    /**
     * Public values for setState; cancel treats STATE_PALETTE specially by also clearing the
     * paint's light filter.
     */
    public static final int STATE_FILTER = 0x0001;
    public static final int STATE_PALETTE = 0x0003;
    private final int STATE_NORMAL = 0x0000;
    private final int DEFAULT_MUL = -1;
    private final int TRANSPARENT_ADD_DEFAULT = 0x00000000;
    /**
     * Untinted base image: every tint in processColorMatrix is drawn from it, so tints don't
     * compound, and cancel and removeLightFilter revert to it.
     */
    private Bitmap mOriginalBitmap;
    private Bitmap mColorMatrixBitmap;
    /**
     * The bitmap onDraw actually paints; either the base image itself or a tinted copy of it.
     */
    private Bitmap mBitmap;
    private Paint mPaint;
    public Matrix mMatrix;
    private HFImageFilter mFilter;
    private boolean toSinglePoint;
    private float mMoveX;
    private float mMoveY;
    private float mFromDegree;
    private float mToDegree;
    private float mScale;
    private float mDeltaDegree;
    /**
     * Position of the view inside its parent, used by layout; computeRect shifts it as the
     * bounding box moves.
     */
    public float mCompensateX;
    public float mCompensateY;
    private double mDegree;
    private double mBaseDistance;
    public int height;
    public int width;

    /**
     * Midpoint of the two fingers in parent coordinates, unlike mPivotPoint, which is in
     * view-local coordinates.
     */
    private PointF mTransformPoint;
    private PointF mOffsetPoint;

    public PointF mPivotPoint;

    /**
     * Corners of the transformed image in view-local coordinates; after computeRect the smallest x
     * and y among them are 0.
     */
    public PointF mLTPoint;
    public PointF mRTPoint;
    public PointF mRBPoint;
    public PointF mLBPoint;
    public int mViewWidth;
    public int mViewHeight;

    private Point mTopPoint;
    public Point mCenterPoint;
    private Point mBottomPoint;
    private Point mLeftPoint;
    private Point mRightPoint;
    private int mState;
    private int startX, endX;
    private int startY, endY;
    private int count, centerX, centerY;
    private ColorMatrixColorFilter mMatrixColorFilter;
    private ColorMatrix mColorMatrix ;
    private float mRatio;
    private float mTotalDegree;
    private float mTotalScale;
    private int mPaletteColor;
    private boolean mOpEnable;
    /**
     * Row-major 4x5 colour matrix: indices 0, 6 and 12 are the red, green and blue gains, 4, 9 and
     * 14 their offsets, and 18 keeps alpha unchanged.
     */
    private float[] array;

    public HairImageView(Context context) {
        super(context);
        initVars();
    }

    public HairImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVars();


    }

    /**
     * Also called by reset; it allocates fresh matrix, point and paint objects, so any reference a
     * caller kept to mMatrix or the public points no longer tracks the view.
     */
    private void initVars() {
        mState = STATE_NORMAL;
        mOpEnable = true;
        mTotalDegree = 0;
        mRatio = 1.0f;
        mTotalScale = 1;
        // processColorMatrix compares against this colour to mean "show the untinted image".
        mPaletteColor = getResources().getColor(R.color.primary);
        mMatrix = new Matrix();
        mTransformPoint = new PointF();
        mOffsetPoint = new PointF();
        mPivotPoint = new PointF();
        mLTPoint = new PointF();
        mRTPoint = new PointF();
        mRBPoint = new PointF();
        mLBPoint = new PointF();

        mTopPoint = new Point();
        mCenterPoint = new Point();
        mBottomPoint = new Point();
        mLeftPoint = new Point();
        mRightPoint = new Point();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // All colour gains and offsets start at zero with alpha kept, so drawing through the
        // untouched matrix turns every pixel black while keeping its transparency.
        array = new float[]{
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 1, 0};
        mColorMatrix = new ColorMatrix(array);
        mMatrixColorFilter = new ColorMatrixColorFilter(mColorMatrix);
    }

    /**
     * Overwrites the value averageColor computes; adjustColorValue reads it.
     */
    public void setRatio(float ratio) {
        this.mRatio = ratio;
    }

    public void setOpEnable(boolean enable) {
        mOpEnable = enable;
    }

    /**
     * Writes each channel divided by 128 into the offset column, e.g. red 255 gives about 1.99;
     * the gains at 0, 6 and 12 stay as processColorMatrix last set them. The filter acts on mPaint
     * at draw time, so bitmap pixels are not changed.
     */
    public void setLightFilterColor(int color) {
        array[4] = Color.red(color) * 1f / 128;
        array[9] = Color.green(color) * 1f / 128;
        array[14] = Color.blue(color) * 1f / 128;
        mColorMatrix = new ColorMatrix(array);
        mMatrixColorFilter = new ColorMatrixColorFilter(mColorMatrix);
        mPaint.setColorFilter(mMatrixColorFilter);
        invalidate();
    }


    /**
     * Needs mOriginalBitmap set. Finds the image's vertical extent in the centre column and its
     * horizontal extent in the middle row, then hands these to averageColor; a scan that finds no
     * non-zero pixel leaves its bound at 0.
     */
    public void initColorMatrix() {
        long startTime = System.currentTimeMillis();
        // These locals shadow the fields; averageColor copies the results into the fields.
        int startX = 0, endX = 0, startY = 0, endY = 0;

        int x = mOriginalBitmap.getWidth() / 2;
        int dstWidth = mOriginalBitmap.getWidth();
        int dstHeight = mOriginalBitmap.getHeight();
        // One int per pixel, e.g. 1000 x 1000 reads a million ints at once.
        int[] pix = new int[dstWidth * dstHeight];
        mOriginalBitmap.getPixels(pix, 0, dstWidth, 0, 0, dstWidth, dstHeight);
        /** 从上往下找到第一个非空点
         */
        for (int k = 0; k < dstHeight; k++) {
            // Row-major index: row k times the width plus the centre column.
            int index = dstWidth * k + x;
            if (pix[index] != 0) {
                startY = k;
                break;
            }
        }
        /** 从下往上找到第一个非空点
         */
        for (int k = dstHeight - 1; k > 0; k--) {
            int index = dstWidth * k + x;
            if (pix[index] != 0) {
                endY = k;
                break;
            }
        }
        // Middle row between the top and bottom hits; the horizontal scans run along it.
        int y = (startY + endY) / 2;
        mTopPoint.set(x, startY);
        mCenterPoint.set(x, y);
        mBottomPoint.set(x, endY);

        for (int i = 0; i < dstWidth; i++) {
            int index = dstWidth * y + i;
            if (pix[index] != 0) {
                startX = i;
                break;
            }
        }
        for (int i = dstWidth - 1; i > 0; i--) {
            int index = dstWidth * y + i;
            if (pix[index] != 0) {
                endX = i;
                break;
            }
        }
        mLeftPoint.set(startX, y);
        mRightPoint.set(endX, y);

        averageColor(x, startX, endX, y, startY, endY);

        long endTime = System.currentTimeMillis();
        Logger.log("处理用时 ： " + (endTime - startTime));
    }


    /**
     * Samples 19 pixels on three rings around the centre and turns the average colour into mRatio.
     */
    private void averageColor(
            int cX,
            int startX, int endX,
            int cY, int startY, int endY) {
        this.centerX = cX;
        this.startX = startX;
        this.endX = endX;
        this.centerY = cY;
        this.startY = startY;
        this.endY = endY;
        // Step between rings is one eighth of the extent, e.g. startX 100 and endX 900 give 100.
        int xInterval = (endX - startX) / 8;
        int yInterval = (endY - startY) / 8;
        int xDistance = 0, yDistance = 0;
        int targetPixel = 0;
        int redResultPixel = 0, greenResultPixel = 0, blueResultPixel = 0;
        int redValue, greenValue, blueValue;
        int validCount = 0;
        int divide = 2;
        // 以中心点为原点，按三圈由内向外取样
        for (int i = 0; i < divide * 9 + 1; i++) {
            // Cases 0-3 are the four diagonals, 4-9 the diagonals plus left and right, 10-17 all
            // eight directions, and 18 falls to the else branch, the centre itself.
            if (i == 0 || i == 4 || i == 10) {
                xDistance = xInterval;
                yDistance = -yInterval;
            } else if (i == 1 || i == 5 || i == 12) {
                xDistance = -xInterval;
                yDistance = -yInterval;
            } else if (i == 3 || i == 8 || i == 16) {
                xDistance = xInterval;
                yDistance = yInterval;
            } else if (i == 2 || i == 7 || i == 14) {
                xDistance = -xInterval;
                yDistance = yInterval;
            } else if (i == 9 || i == 17) {
                xDistance = xInterval;
                yDistance = 0;
            } else if (i == 6 || i == 13) {
                xDistance = -xInterval;
                yDistance = 0;
            } else if (i == 11) {
                xDistance = 0;
                yDistance = -yInterval;
            } else if (i == 15) {
                xDistance = 0;
                yDistance = yInterval;
            } else {
                xDistance = 0;
                yDistance = 0;
            }
            // Multiplier picks the ring: i below 4 is ring 1, below 10 ring 2, otherwise ring 3;
            // e.g. i 10 samples at cX + 300, cY - 3 * yInterval with the intervals above.
            int dividen = 1;
            if (i < divide * 2) {
                dividen = 1;
            } else if (i < divide * 5) {
                dividen = 2;
            } else {
                dividen = 3;
            }
            targetPixel = mOriginalBitmap.getPixel(cX + xDistance * dividen, cY + yDistance * dividen);
            // Pixels whose whole ARGB int is zero are left out of the average.
            if (Long.valueOf(targetPixel & 0xffffffffL).longValue() != 0) {
                validCount++;
                // Alpha is ignored; only the red, green and blue bytes are summed.
                redValue = (targetPixel & 0xff0000) >> 16;
                greenValue = (targetPixel & 0xff00) >> 8;
                blueValue = targetPixel & 0xff;
                redResultPixel += redValue;
                greenResultPixel += greenValue;
                blueResultPixel += blueValue;
            }
        }
        // Prevents division by zero; with no valid sample every average stays 0.
        if (validCount == 0) {
            validCount = 1;
        }
        redValue = redResultPixel / validCount;
        greenValue = greenResultPixel / validCount;
        blueValue = blueResultPixel / validCount;
        float redRatio = 0, greenRatio = 0, blueRatio = 0;
        // Maps 255 to 0 and 128 to about 1.0, e.g. red 64 gives 2 - 128/255, about 1.5; a zero
        // average keeps ratio 0.
        if (redValue > 0) {
            redRatio = 2 - (redValue * 2 * 1f / 255);
        }
        if (greenValue > 0) {
            greenRatio = 2 - (greenValue * 2 * 1f / 255);
        }
        if (blueValue > 0) {
            blueRatio = 2 - (blueValue * 2 * 1f / 255);
        }

        mRatio = getAverageValue(redRatio, greenRatio, blueRatio);
        Logger.log("mRatio : " + mRatio +
                ", redResult : " + redValue +
                ", greenResult : " + greenValue +
                ", blueResult : " + blueValue);
        invalidate();
    }

    /**
     * Mean of the smallest and largest value, the middle one discarded, e.g. (0.5, 1.0, 1.6) gives
     * 1.05.
     */
    private float getAverageValue(float redRatio, float greenRatio, float blueRatio) {
        float[] floats = {redRatio, greenRatio, blueRatio};
        Arrays.sort(floats);
        return (floats[0] + floats[2]) / 2;
    }


    /**
     * Needs both bitmaps set. The primary colour restores the untinted image; any other colour
     * sets the gains, draws the base image through them into a new ARGB_8888 bitmap, and displays
     * that.
     */
    public void processColorMatrix(int color) {
        mPaletteColor = color;
        if (color == getResources().getColor(R.color.primary)) {
            mColorMatrixBitmap = mOriginalBitmap;
            mBitmap = mOriginalBitmap;
            invalidate();
            return;
        }
        adjustColorValue(color);
        // Refreshes the fields too, but the baking below uses its own paint, so mPaint's filter is
        // left as it was.
        mColorMatrix = new ColorMatrix(array);
        mMatrixColorFilter = new ColorMatrixColorFilter(mColorMatrix);

        Bitmap bitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ColorMatrix matrix = new ColorMatrix();
        matrix.set(array);
        ColorMatrixColorFilter mMatrixColorFilter = new ColorMatrixColorFilter(matrix);
        paint.setColorFilter(mMatrixColorFilter);
        canvas.drawBitmap(mOriginalBitmap, 0, 0, paint);
        mColorMatrixBitmap = bitmap;
        mBitmap = bitmap;

        invalidate();
    }

    /**
     * Sets the three gains for color; the offsets from setLightFilterColor are left in the array.
     */
    private void adjustColorValue(int color) {
        float red = Color.red(color) * 1f / 128;
        float green = Color.green(color) * 1f / 128;
        float blue = Color.blue(color) * 1f / 128;
        float scaleRatio = Math.max(Math.max(red, blue), blue);
        float ratio = (mRatio / scaleRatio) / 2;
        ratio = 0.5f;
        // Each gain is 0.5 times the channel over 128, e.g. green 128 gives 0.5 and halves that
        // channel of the source.
        array[0] = ratio * Color.red(color) / 128 ;
        array[6] = ratio * Color.green(color) / 128;
        array[12] = ratio * Color.blue(color) / 128;
        Logger.log("mRatio : " + mRatio + ", ratio : " + ratio + ", red : " + red + ", green : " + green + ", blue : " + blue);
    }

    /**
     * Clears the draw-time filter and shows the base image, dropping any baked tint.
     */
    public void removeLightFilter() {
        mPaint.setColorFilter(null);
        mBitmap = mOriginalBitmap;
        invalidate();
    }

    /**
     * Makes the displayed, possibly tinted, bitmap the new base, so later tints and cancel start
     * from it.
     */
    public void confirmLightFilter() {
        mOriginalBitmap = mBitmap;
    }
    /**
     * 根据移动，旋转后的点坐标，
     * 重新计算该view的大小以及平移量
     */
    private void computeRect() {
        PointF ltPointScale = pointScale(mLTPoint, mPivotPoint);
        PointF rtPointScale = pointScale(mRTPoint, mPivotPoint);
        PointF rbPointScale = pointScale(mRBPoint, mPivotPoint);
        PointF lbPointScale = pointScale(mLBPoint, mPivotPoint);

        // pointRotate measures angles counter-clockwise with y pointing up, while
        // Matrix.postRotate turns clockwise on screen, which is why the matrix is rotated by
        // -mDeltaDegree to stay in step with the corners.
        PointF ltPointRotate = pointRotate(ltPointScale, mPivotPoint, mDeltaDegree);
        PointF rtPointRotate = pointRotate(rtPointScale, mPivotPoint, mDeltaDegree);
        PointF rbPointRotate = pointRotate(rbPointScale, mPivotPoint, mDeltaDegree);
        PointF lbPointRotate = pointRotate(lbPointScale, mPivotPoint, mDeltaDegree);

        Logger.log("mPivotPoint=" + mPivotPoint + "   lTPoint" + ltPointRotate.toString()
                + "  rTPoint=" + rtPointRotate + "  rBPoint=" + rbPointRotate + "  lBPoint=" + lbPointRotate);

        float minCoordinateX = getMinValue(ltPointRotate.x, rtPointRotate.x, rbPointRotate.x, lbPointRotate.x);
        float maxCoordinateX = getMaxValue(ltPointRotate.x, rtPointRotate.x, rbPointRotate.x, lbPointRotate.x);
        Logger.log("maxCoordinateX=" + maxCoordinateX + "  minCoordinateX=" + minCoordinateX);
        // Rounded up so fractional extents fit, e.g. 200.3 becomes 201.
        mViewWidth = (int) Math.ceil(maxCoordinateX - minCoordinateX);
        // mMoveX accumulates each step's box minimum, and mCompensateX is then increased by that
        // running total; layout places the view from mCompensateX.
        mMoveX = mMoveX + minCoordinateX;
        mCompensateX = mCompensateX + mMoveX;

        float minCoordinateY = getMinValue(ltPointRotate.y, rtPointRotate.y, rbPointRotate.y, lbPointRotate.y);
        float maxCoordinateY = getMaxValue(ltPointRotate.y, rtPointRotate.y, rbPointRotate.y, lbPointRotate.y);

        mViewHeight = (int) Math.ceil(maxCoordinateY - minCoordinateY);
        mMoveY = mMoveY + minCoordinateY;
        mCompensateY = mCompensateY + mMoveY;

        mLTPoint.set(ltPointRotate);
        mRTPoint.set(rtPointRotate);
        mRBPoint.set(rbPointRotate);
        mLBPoint.set(lbPointRotate);

        // Shifting corners and pivot puts the box's top-left at the origin, matching the translate
        // appended to mMatrix, and the pivot must be shifted before it serves as the centre of
        // scale and rotation.
        mLTPoint.x -= minCoordinateX;
        mRTPoint.x -= minCoordinateX;
        mRBPoint.x -= minCoordinateX;
        mLBPoint.x -= minCoordinateX;
        mPivotPoint.x -= minCoordinateX;

        mLTPoint.y -= minCoordinateY;
        mRTPoint.y -= minCoordinateY;
        mRBPoint.y -= minCoordinateY;
        mLBPoint.y -= minCoordinateY;
        mPivotPoint.y -= minCoordinateY;

        // 首先将图片平移，使外接矩形左上角回到原点
        mMatrix.postTranslate(-minCoordinateX, -minCoordinateY);
        // 以这次的中心点为缩放中心缩放
        mMatrix.postScale(mScale, mScale, mPivotPoint.x, mPivotPoint.y);
        // 以这次的中心点为旋转点旋转
        mMatrix.postRotate(-mDeltaDegree, mPivotPoint.x, mPivotPoint.y);
        // Counts computeRect steps; mTotalDegree sums every step's rotation.
        count++;
        mTotalDegree += mDeltaDegree;
        // Multiplies the scale of each step. Example: starting at 1, a pinch with mScale 0.8
        // gives 0.8.
        mTotalScale *= mScale;

    }

    /**
     * Boxes the values and sorts the list backed by them; needs at least one value.
     */
    private float getMaxValue(Float... values) {
        List<Float> list = Arrays.asList(values);
        Collections.sort(list);
        return list.get(list.size() - 1);
    }

    /**
     * Sum of rotation steps since the last setImageBitmap or initVars.
     */
    public double getTotalDegree() {
        return mTotalDegree;
    }

    /**
     * Product of every step's scale since the last reset.
     */
    public float getScale() {
        return mTotalScale;
    }


    private float getMinValue(Float... values) {
        List<Float> list = Arrays.asList(values);
        Collections.sort(list);
        return list.get(0);
    }

    /**
     * 两个手指之间的距离
     */
    private double pointDistance(MotionEvent event) {
        // Uses pointer indices 0 and 1, so the event must carry at least two pointers.
        double deltaX = event.getX(0) - event.getX(1);
        double deltaY = event.getY(0) - event.getY(1);
        return Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2));
    }

    /**
     * 两点之间的距离
     */
    private double pointDistance(PointF from, PointF to) {
        return Math.sqrt(Math.pow(from.x - to.x, 2) + Math.pow(from.y - to.y, 2));
    }


    /**
     * 两个手指之间的角度
     */
    private double pointDegree(MotionEvent event) {
        // Screen coordinates, with y pointing down, unlike the PointF overload below.
        double deltaX = event.getX(0) - event.getX(1);
        double deltaY = event.getY(0) - event.getY(1);
        double radian = Math.atan2(deltaY, deltaX);
        return Math.toDegrees(radian);
    }

    /**
     * 两点之间的角度
     */
    private double pointDegree(PointF from, PointF to) {
        // y is flipped so angles grow counter-clockwise on screen, e.g. from (0,0) to (0,-10)
        // gives 90.
        double deltaX = to.x - from.x;
        double deltaY = from.y - to.y;
        double radian = Math.atan2(deltaY, deltaX);
        return Math.toDegrees(radian);
    }


    /**
     * Pivot is in view-local coordinates; the transform point adds the parent offset, e.g. fingers
     * at (10,20) and (30,40) with offset (100,50) give (20,30) and (120,80).
     */
    private void pointMid(MotionEvent event) {
        mPivotPoint.set(
                (event.getX(0) + event.getX(1)) / 2,
                (event.getY(0) + event.getY(1)) / 2);
        mTransformPoint.set(
                (event.getX(0) + event.getX(1)) / 2 + mCompensateX,
                (event.getY(0) + event.getY(1)) / 2 + mCompensateY);
    }

    /**
     * Geometry comes from mMatrix and colour from mPaint's filter, both applied only while
     * drawing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, mMatrix, mPaint);
        }
    }

    public void confirm() {
        mState = STATE_NORMAL;
    }

    /**
     * Always reverts to the base image, so a tint not confirmed is dropped.
     */
    public void cancel() {
        if (mState == STATE_PALETTE) {
            removeLightFilter();
        }
        mBitmap = mOriginalBitmap;
        mState = STATE_NORMAL;
        invalidate();
    }

    /**
     * Clears both bitmaps after rebuilding the drawing objects, so onDraw paints nothing.
     */
    public void reset() {
        initVars();
        mBitmap = null;
        mOriginalBitmap = null;
        invalidate();
    }

    /**
     * Applies mMatrix to a new filtered bitmap; mPaint's colour filter is not part of the result.
     */
    public Bitmap getMatrixBitmap() {
        return mBitmap == null ? null : Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), mMatrix, true);
    }


    /**
     * The displayed bitmap itself, or null.
     */
    public Bitmap getImageBmp() {
        return mBitmap == null ? null : mBitmap;
    }

    /**
     * Mirrors both the displayed and the base bitmap through BitmapHelper so that cancel and later
     * tints keep the same orientation.
     */
    public void reverse() {
        mBitmap = BitmapHelper.bitmapYMirrorMatrix(mBitmap, (mBitmap != mOriginalBitmap));
        mOriginalBitmap = BitmapHelper.bitmapYMirrorMatrix(mOriginalBitmap, (mBitmap != mOriginalBitmap));
        invalidate();
    }

    /**
     * A null bitmap is ignored and all state kept. Otherwise it resets the transform, sizes the
     * view to the bitmap and requests layout so onMeasure and layout pick up the new size.
     */
    public void setImageBitmap(Bitmap bitmap, float compensateX, float compensateY) {
        if (bitmap != null) {
            mOriginalBitmap = bitmap;
            mBitmap = mOriginalBitmap;
            mColorMatrixBitmap = null;
            mScale = 1;
            mDeltaDegree = 0;
            mTotalDegree = 0;
            mTotalScale = 1;
            mMatrix.reset();

            mViewWidth = mBitmap.getWidth();
            mViewHeight = mBitmap.getHeight();
            width = mViewWidth;
            height = mViewHeight;
            mCompensateX = compensateX;
            mCompensateY = compensateY;

            mLTPoint.set(0, 0);
            mRTPoint.set(mViewWidth, 0);
            mRBPoint.set(mViewWidth, mViewHeight);
            mLBPoint.set(0, mViewHeight);
            // Integer halves, e.g. a 101-pixel width gives a pivot x of 50.
            mPivotPoint.set(mViewWidth / 2, mViewHeight / 2);

            requestLayout();
            invalidate();
        }
    }

    /**
     * An empty path is ignored; if decoding fails, decodeFile returns null, which the other
     * overload ignores.
     */
    public void setImageBitmap(String bitmapPath, float compensateX, float compensateY) {
        if (!TextUtils.isEmpty(bitmapPath)) {
            Bitmap mBitmap = BitmapFactory.decodeFile(bitmapPath);
            setImageBitmap(mBitmap, compensateX, compensateY);
        }
    }


    /**
     * 根据捏合手势缩放后的倍数值 重新计算点的坐标
     */
    private PointF pointScale(PointF src, PointF pivotPoint) {
        // Moves the point toward or away from the pivot by mScale, e.g. pivot (100,100), point
        // (0,0) and scale 0.5 give (50,50).
        PointF dst = new PointF();
        dst.set(pivotPoint.x - (pivotPoint.x - src.x) * mScale, pivotPoint.y - (pivotPoint.y - src.y) * mScale);
        return dst;
    }

    /**
     * 根据旋转角度重新计算点的坐标
     */
    private PointF pointRotate(PointF src, PointF pivotPoint, double degree) {
        // Rotates in polar form about the pivot; y is subtracted because screen y points down,
        // e.g. pivot (0,0), point (10,0) and 90 degrees give (0,-10), above the pivot.
        PointF dst = new PointF();
        double vectorDegree = pointDegree(pivotPoint, src) + degree;
        double distance = pointDistance(pivotPoint, src);
        double mX = distance * Math.cos(Math.toRadians(vectorDegree));
        double mY = distance * Math.sin(Math.toRadians(vectorDegree));
        dst.set((float) (pivotPoint.x + mX), (float) (pivotPoint.y - mY));
        return dst;
    }

    /**
     * Ignores the bounds the parent passes in and places the view at its offsets with its own
     * size, truncating to whole pixels.
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        Logger.log("width=" + mViewWidth + "  height=" + mViewHeight + " compensateX=" + mCompensateX + " compensateY=" + mCompensateY);
        super.layout((int) mCompensateX, (int) mCompensateY, (int) (mCompensateX + mViewWidth), (int) (mCompensateY + mViewHeight));
    }

    /**
     * Takes the size from the transformed bounding box, whatever the parent's measure specs allow.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    /**
     * The hair takes the filter of type, as the face under it does.
     */
    public void switchFilter(HFImageFilterHelper.FilterType type) {
        mFilter = HFImageFilterHelper.createFilterForType(getContext(), type);
        invalidate();
    }

    public void setState(int state) {
        mState = state;
    }

    public PointF getCenterPoint() {
        // The midpoint of two opposite corners, which is the centre at any rotation.
        return new PointF((mLTPoint.x + mRBPoint.x) / 2, (mLTPoint.y + mRBPoint.y) / 2);
    }
}
