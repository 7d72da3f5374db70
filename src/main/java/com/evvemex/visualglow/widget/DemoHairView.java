/*
 * Shows a hair bitmap, optionally with a person layer beneath it and a line layer above it, and
 * lets the user drag it with one finger and pinch-scale and rotate it with two. The view positions
 * itself: layout ignores the parent's bounds and uses mCompensateX/Y as its top-left and
 * mViewWidth/mViewHeight as its size. Each move updates those offsets. For two fingers,
 * computeRect scales and rotates the four tracked corners about the finger midpoint, resizes the
 * view to their bounding box and appends the same scale and rotation to mMatrix, which onDraw
 * applies to every layer. A setImageBitmap overload is expected to run first, since it sets the
 * corners, pivot, size and matrix that the gesture math builds on.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.BitmapHelper;
import com.evvemex.visualglow.utils.GlowUtil;
import com.zeus.core.logger.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DemoHairView extends View {

    /**
     * mState holds STATE_NORMAL, STATE_FILTER or STATE_PALETTE, set through setState; cancel
     * checks for STATE_PALETTE, and both confirm and cancel return it to STATE_NORMAL.
     */
    private static final int STATE_NORMAL = 0;
    public static final int STATE_FILTER = 1;

    //底发照片
    private Bitmap mOriginalBitmap;

    /**
     * Accumulated transform from the bitmap's own pixels to view-local coordinates; most
     * setImageBitmap overloads reset it, and computeRect extends it on every two-finger move.
     */
    private Matrix mMatrix;
    //手指移动距离
    private float mMoveX;
    private float mMoveY;
    //手指中心点
    private PointF mPivotPoint;
    private PointF mOffsetPoint;

    private float mScale;
    //第一根手指和第二根手指形成的直线 与 X轴正方向的夹角
    private double mDegree;

    /**
     * Finger distance from the previous two-finger event, so each move's scale is relative to the
     * last event rather than to the start of the pinch.
     */
    private double mBaseDistance;

    //图片旋转的角度
    private float mDeltaDegree;

    //左上角的顶点
    private PointF mLTPoint;

    //右上角的顶点
    private PointF mRTPoint;

    //右下角的顶点
    private PointF mRBPoint;

    //左下角的顶点
    private PointF mLBPoint;
    //补偿因子
    private float mCompensateX;
    private float mCompensateY;
    /**
     * Last touch position (single finger, or two-finger midpoint) in parent coordinates, meaning
     * the view-local position plus the compensation offsets, so it stays valid while the view
     * moves under the finger.
     */
    private PointF mTransformPoint;
    //该View的大小
    private int mViewWidth;
    private int mViewHeight;

    //发型图片
    private Bitmap mHair;
    private Bitmap mPerson;
    private Bitmap mOriginalPerson;
    private Bitmap mLine;

    private Bitmap mBitmap;
    private Paint mPaint;

    private float mRatio;

    /**
     * Running product of every clamped per-event scale and running sum of every rotation delta
     * since the last image was set; getScale returns the product.
     */
    private float mTotalScale = 1;
    private float mTotalDegree = 0;

    private int mPaletteColor;

    private int mState;

    private Point mTopPoint;
    private Point mCenterPoint;
    private Point mBottomPoint;

    private boolean mOpEnable;

    public static final int STATE_PALETTE = 3;

    private Point mLeftPoint;
    private Point mRightPoint;

    private int startX;
    private int startY;
    private int endX;
    private int endY;

    private int count;

    private float[] array;

    private ColorMatrix mColorMatrix;

    private Bitmap mColorMatrixBitmap;

    private ColorMatrixColorFilter mMatrixColorFilter;

    private HFImageFilter mFilter;

    private final float LOW_MUL_COLOR = 89.6f;
    private final float SUP_MUL_COLOR = 166.4f;

    private final float MAX_SCALE = 3f;
    private final float MIN_SCALE = 0.5f;
    private final float CRITICAL_DEGREE = 0.1f;
    private final float CRITICAL_SCALEE = 0.01f;
    private final int DEFAULT_MUL = -1;
    private final int TRANSPARENT_ADD_DEFAULT = 0x00;

    private int centerX;
    private int centerY;

    //是否之前是双指，变成了单指
    private boolean toSinglePoint;

    public DemoHairView(Context context) {
        super(context);
        initVars();
    }

    public DemoHairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVars();
    }

    /**
     * Resets the state flags and allocates a fresh matrix and fresh point objects; bitmaps and the
     * compensation offsets are not touched here.
     */
    private void initVars() {
        mState = STATE_NORMAL;
        mOpEnable = true;
        mTotalDegree = 0;
        mRatio = 1;
        mTotalScale = 1;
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
        // 抗锯齿
        mPaint.setAntiAlias(true);

        // Rows R, G and B are all zero and the alpha row copies alpha, so mMatrixColorFilter turns
        // every pixel black while keeping its transparency.
        array = new float[]{
                0, 0, 0, 0f, 0,
                0, 0, 0, 0f, 0,
                0, 0, 0, 0f, 0,
                0, 0, 0, 1f, 0
        };

        mColorMatrix = new ColorMatrix(array);

        mMatrixColorFilter = new ColorMatrixColorFilter(mColorMatrix);
    }

    public void setRatio(float ratio) {
        this.mRatio = ratio;
    }

    public void setOpEnable(boolean opEnable) {
        mOpEnable = opEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false leaves the event unconsumed, so the parent gets a chance to handle it.
        if (!mOpEnable) return false;

        int pointerCount = event.getPointerCount();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // count restarts at each gesture and is incremented by every computeRect call.
                count = 0;
                mTransformPoint.set(event.getX(0) + mCompensateX, event.getY(0) + mCompensateY);
                break;
            // 手指离开屏幕但屏幕还有触点(手指)
            case MotionEvent.ACTION_POINTER_UP:
                // getPointerCount still includes the lifting finger here, so 2 means exactly one
                // finger remains; the flag makes the next single-finger move re-anchor on it
                // instead of jumping from the old two-finger midpoint.
                if (pointerCount == 2) {
                    toSinglePoint = true;
                }
                break;
            // 当屏幕上已经有一个点被按住，此时再按下其他点
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the change to exactly two fingers starts a pinch. It captures the midpoint,
                // start distance and start angle that the first two-finger move is measured
                // against.
                if (pointerCount == 2) {
                    pointMid(event);
                    mOffsetPoint.set(mCompensateX, mCompensateY);
                    mBaseDistance = pointDistance(event);
                    mDegree = pointDegree(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //移动一个点
                if (1 == pointerCount) {
                    if (toSinglePoint) {
                        //通过点2单指回到点1,修改临时记录值
                        toSinglePoint = false;
                        mTransformPoint.set(event.getX(0) + mCompensateX, event.getY(0) + mCompensateY);
                    }

                    // The delta is taken in parent coordinates and added to the offsets, so the
                    // view follows the finger, e.g. offset 50 with the finger moving from local 10
                    // to local 15 means parent 60 to 65, a delta of 5 and a new offset of 55.
                    mMoveX = event.getX(0) + mCompensateX - mTransformPoint.x;
                    mMoveY = event.getY(0) + mCompensateY - mTransformPoint.y;

                    mTransformPoint.set(event.getX(0) + mCompensateX, event.getY(0) + mCompensateY);

                    mCompensateX += mMoveX;
                    mCompensateY += mMoveY;
                }
                //移动两个点
                else if (2 == pointerCount) {

                    // The midpoint delta must be computed before pointMid, which overwrites
                    // mTransformPoint with the current midpoint; computeRect then adds this delta
                    // to the offsets.
                    mMoveX = (event.getX(0) + event.getX(1)) / 2 + mCompensateX - mTransformPoint.x;
                    mMoveY = (event.getY(0) + event.getY(1)) / 2 + mCompensateY - mTransformPoint.y;

                    pointMid(event);
                    // Ratio to the previous event's distance, e.g. 120 px now against 100 px
                    // before gives 1.2. Values under 0.01 count as no scaling, and the clamp to
                    // 0.5..3 applies per event, not to mTotalScale.
                    mScale = (float) (pointDistance(event) / mBaseDistance);
                    if (Math.abs(mScale) < CRITICAL_SCALEE) {
                        mScale = 1;
                    }
                    mBaseDistance = pointDistance(event);
                    if (mScale < MIN_SCALE) {
                        mScale = MIN_SCALE;
                    }
                    if (mScale > MAX_SCALE) {
                        mScale = MAX_SCALE;
                    }
                    // 前一个角度 - 当前角度
                    mDeltaDegree = (float) (mDegree - pointDegree(event));
                    if (Math.abs(mDeltaDegree) < CRITICAL_DEGREE) {
                        mDeltaDegree = 0;
                    }
                    //记录当前的角度
                    mDegree = pointDegree(event);
                    computeRect();
                }
                // Relayout lets layout pick up the new offsets and size.
                requestLayout();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 恢复原图
     */
    public void removeLightFilter() {

        // mBitmap feeds getMatrixBitmap, getImageBmp and reverse, while onDraw draws mPerson,
        // mHair and mLine.
        mBitmap = mOriginalBitmap;

        invalidate();
    }

    /**
     * 计算缩放旋转后的顶点、View大小和矩阵
     */
    private void computeRect() {

        //1.对矩形的4个顶点进行相对于中心点的缩放运算
        PointF LTPoint = pointScale(mLTPoint, mPivotPoint);
        PointF RTPoint = pointScale(mRTPoint, mPivotPoint);
        PointF RBPoint = pointScale(mRBPoint, mPivotPoint);
        PointF LBPoint = pointScale(mLBPoint, mPivotPoint);

        //2.对矩形的4个顶点进行相对于中心点的旋转运算
        LTPoint = pointRotate(LTPoint, mPivotPoint, mDeltaDegree);
        RTPoint = pointRotate(RTPoint, mPivotPoint, mDeltaDegree);
        RBPoint = pointRotate(RBPoint, mPivotPoint, mDeltaDegree);
        LBPoint = pointRotate(LBPoint, mPivotPoint, mDeltaDegree);

        float minCoordinateX = getMinValue(LTPoint.x, RTPoint.x, RBPoint.x, LBPoint.x);
        float maxCoordinateX = getMaxValue(LTPoint.x, RTPoint.x, RBPoint.x, LBPoint.x);

        // Worked example: a 200x100 image with pivot (100,50), scale 2 and no rotation gives
        // corners from (-100,-50) to (300,150), so the width becomes 400 and the height 200.
        mViewWidth = (int) Math.ceil(maxCoordinateX - minCoordinateX);
        // Adding the box minimum moves the view's left edge onto the transformed image's left
        // edge, so content that grew past the old left or top stays inside the view.
        mMoveX += minCoordinateX;
        //使图片贴合边缘
        mCompensateX += mMoveX;

        float minCoordinateY = getMinValue(LTPoint.y, RTPoint.y, RBPoint.y, LBPoint.y);
        float maxCoordinateY = getMaxValue(LTPoint.y, RTPoint.y, RBPoint.y, LBPoint.y);

        mViewHeight = (int) Math.ceil(maxCoordinateY - minCoordinateY);
        mMoveY += minCoordinateY;
        //使图片贴合边缘
        mCompensateY += mMoveY;

        //复位
        mLTPoint.set(LTPoint);
        mRTPoint.set(RTPoint);
        mRBPoint.set(RBPoint);
        mLBPoint.set(LBPoint);
        // Shifting the corners and pivot by the box minimum puts them in the new view-local frame,
        // where the box starts at 0,0 (the example above ends at (0,0)..(400,200) with the pivot
        // at (200,100)); the next move scales and rotates these stored points.
        mLTPoint.x = mLTPoint.x - minCoordinateX;
        mRTPoint.x = mRTPoint.x - minCoordinateX;
        mRBPoint.x = mRBPoint.x - minCoordinateX;
        mLBPoint.x = mLBPoint.x - minCoordinateX;
        mPivotPoint.x = mPivotPoint.x - minCoordinateX;

        mLTPoint.y = mLTPoint.y - minCoordinateY;
        mRTPoint.y = mRTPoint.y - minCoordinateY;
        mRBPoint.y = mRBPoint.y - minCoordinateY;
        mLBPoint.y = mLBPoint.y - minCoordinateY;
        mPivotPoint.y = mPivotPoint.y - minCoordinateY;

        // Order matters: the translate matches the frame shift applied to the corners, and then
        // scale and rotate use the already shifted pivot, so the matrix maps the bitmap onto the
        // same corners computed above.
        mMatrix.postTranslate(-minCoordinateX, -minCoordinateY);
        mMatrix.postScale(mScale, mScale, mPivotPoint.x, mPivotPoint.y);
        mMatrix.postRotate(-mDeltaDegree, mPivotPoint.x, mPivotPoint.y);

        // mTotalDegree sums the raw deltas, so it follows mDeltaDegree's sign: negative for
        // clockwise.
        count++;
        mTotalDegree += mDeltaDegree;
        mTotalScale *= mScale;
    }

    /**
     * Sorts the boxed values in place through the array-backed list and returns the last one; only
     * called with four corner coordinates.
     */
    private float getMaxValue(Float... params) {
        List<Float> paramList = Arrays.asList(params);
        Collections.sort(paramList);
        return paramList.get(paramList.size() - 1);
    }

    public float getScale() {
        return mTotalScale;
    }

    /**
     * Same sort as getMaxValue, returning the first element.
     */
    private float getMinValue(Float... params) {
        List<Float> paramList = Arrays.asList(params);
        Collections.sort(paramList);
        return paramList.get(0);
    }

    /**
     * 计算两点之间的距离
     *
     * @param event 触摸事件
     * @return 两点之间的距离
     */
    private double pointDistance(MotionEvent event) {
        double delatX = event.getX(0) - event.getX(1);
        double delatY = event.getY(0) - event.getY(1);
        return Math.sqrt(Math.pow(delatX, 2) + Math.pow(delatY, 2));
    }

    private double pointDistance(PointF point1, PointF point2) {
        return Math.sqrt(Math.pow(point1.x - point2.x, 2) + Math.pow(point1.y - point2.y, 2));
    }

    /**
     * Angle in degrees, -180..180, of the line from the second finger to the first, measured in
     * screen coordinates with y pointing down.
     */
    private double pointDegree(MotionEvent event) {
        double delatX = event.getX(0) - event.getX(1);
        double delatY = event.getY(0) - event.getY(1);
        //atan2会自动判断正负
        double radians = Math.atan2(delatY, delatX);
        return Math.toDegrees(radians);
    }

    /**
     * Unlike the event overload, y is flipped, so the angle of transform around mid is
     * counterclockwise-positive; pointRotate relies on this.
     */
    private double pointDegree(PointF mid, PointF transform) {
        double delatX = transform.x - mid.x;
        double delatY = mid.y - transform.y;
        //atan2会自动判断正负
        double radians = Math.atan2(delatY, delatX);
        return Math.toDegrees(radians);
    }

    /**
     * 计算手指的中点
     */
    private void pointMid(MotionEvent event) {
        // The pivot is view-local and is used to scale and rotate the corners; mTransformPoint
        // gets the same midpoint in parent coordinates.
        mPivotPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
        mTransformPoint.set((event.getX(0) + event.getX(1)) / 2 + mCompensateX, (event.getY(0) + event.getY(1)) / 2 + mCompensateY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // All layers share mMatrix and are drawn person, hair, line, so the line layer ends on
        // top; any null layer is skipped.
        if (null != mPerson) {
            canvas.drawBitmap(mPerson, mMatrix, mPaint);
        }

        if (null != mHair) {
            canvas.drawBitmap(mHair, mMatrix, mPaint);
        }

        if (null != mLine) {
            canvas.drawBitmap(mLine, mMatrix, mPaint);
        }
    }

    public Bitmap getHairBitmap() {
        // Needs mHair to be set; returns a new bitmap of the hair passed through the current
        // transform.
        Bitmap hair = Bitmap.createBitmap(mHair, 0, 0, mHair.getWidth(), mHair.getHeight(), mMatrix, true);
        return hair;
    }

    public void confirm() {
        mState = STATE_NORMAL;
    }

    public void cancel() {
        // Whatever the state, mBitmap ends as the original and the state returns to normal.
        if (mState == STATE_PALETTE) {
            removeLightFilter();
        }
        mBitmap = mOriginalBitmap;
        mState = STATE_NORMAL;
        invalidate();
    }

    public void reset() {
        // initVars replaces the matrix and corner points, and the zero size collapses the view at
        // the next layout; mCompensateX/Y keep their values.
        initVars();
        this.mOriginalBitmap = mBitmap = null;
        mHair = mPerson = mOriginalPerson = mLine = null;
        mViewWidth = mViewHeight = 0;
        requestLayout();
        invalidate();
    }


    public Bitmap getMatrixBitmap() {
        return mBitmap == null ? null : Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), mMatrix, true);
    }

    public Bitmap getImageBmp() {
        return mBitmap == null ? null : mBitmap;
    }

    public void reverse() {
        // The second argument tells the helper whether mBitmap differs from mOriginalBitmap; only
        // mBitmap is replaced, not mHair.
        mBitmap = BitmapHelper.bitmapYMirrorMatrix(mBitmap, mBitmap != mOriginalBitmap);
        invalidate();
    }

    @Override
    public Matrix getMatrix() {
        // Returns the live matrix rather than a copy, so changes made by callers alter what onDraw
        // and getMatrixBitmap use.
        return mMatrix;
    }

    /**
     * Sets hairBmp at its own size with an identity transform at the given parent offsets; hairBmp
     * must be non-null because its size is read.
     */
    public void setImageBitmap(Bitmap hairBmp, float compensateX, float compensateY) {

        mOriginalBitmap = hairBmp;
        mHair = hairBmp;
        mColorMatrixBitmap = null;
        this.mBitmap = mOriginalBitmap;

        mScale = 1F;
        mDeltaDegree = 0;
        mTotalDegree = 0;
        mTotalScale = 1F;
        mMatrix.reset();

        mViewWidth = mBitmap.getWidth();
        mViewHeight = mBitmap.getHeight();

        mCompensateX = compensateX;
        mCompensateY = compensateY;
        //初始化四个顶点
        mLTPoint.set(0, 0);
        // Corners start as the bitmap rectangle, and the pivot uses integer division, so a width
        // of 201 puts it at 100.
        mRTPoint.set(mViewWidth, 0);
        mRBPoint.set(mViewWidth, mViewHeight);
        mLBPoint.set(0, mViewHeight);

        //初始化中点
        mPivotPoint.set(mViewWidth / 2, mViewHeight / 2);

        requestLayout();
        invalidate();

        Logger.log("screenWidth=" + AppUtil.getScreenWidth(getContext()));
        Logger.log("compensateX=" + compensateX);
        Logger.log("mViewWidth=" + mViewWidth);
        Logger.log("mViewHeight=" + mViewHeight);
    }

    /**
     * 对人物图片透明度进行调节
     *
     * @param alpha 透明度百分比
     */
    public void changeHairBackgroundAlpha(int alpha) {
        // Each call rebuilds mPerson from mOriginalPerson, so repeated calls set the alpha instead
        // of compounding it; nothing happens until the person overload of setImageBitmap has run.
        if (null == mOriginalPerson) {
            return;
        }
        mPerson = getAlplaBitmap(mOriginalPerson, alpha);
        invalidate();
    }

    /**
     * 修改图片中非透明像素的透明度
     */
    private Bitmap getAlplaBitmap(Bitmap sourceImg, int number) {

        int[] argb = new int[sourceImg.getWidth() * sourceImg.getHeight()];

        sourceImg.getPixels(argb, 0, sourceImg.getWidth(), 0, 0, sourceImg.getWidth(), sourceImg.getHeight());//获得图片的ARGB值

        // Percent to 8-bit alpha with integer division, e.g. 50 gives 12750/100 = 127, so 0..100
        // maps to 0..255.
        number = number * 255 / 100;

        for (int i = 0; i < argb.length; i++) {

            // Only a pixel whose whole value is zero is skipped; every other pixel, including
            // coloured ones with zero alpha, gets the new alpha while the mask keeps its RGB.
            if (argb[i] == 0x00000000) continue;

            argb[i] = (number << 24) | (argb[i] & 0x00FFFFFF);

        }

        // The result is a new ARGB_8888 bitmap; sourceImg itself is not modified.
        sourceImg = Bitmap.createBitmap(argb, sourceImg.getWidth(), sourceImg.getHeight(), Bitmap.Config.ARGB_8888);

        return sourceImg;

    }

    /**
     * Like the offset-only overload but copies the given matrix instead of resetting it; the
     * corners and view size still describe the untransformed bitmap.
     */
    public void setImageBitmap(Bitmap hairBmp, Matrix matrix, float compensateX, float compensateY) {

        mOriginalBitmap = hairBmp;
        mHair = hairBmp;
        mColorMatrixBitmap = null;
        this.mBitmap = mOriginalBitmap;

        mScale = 1F;
        mDeltaDegree = 0;
        mTotalDegree = 0;
        mTotalScale = 1F;

        mMatrix.set(matrix);

        mViewWidth = mBitmap.getWidth();
        mViewHeight = mBitmap.getHeight();

        mCompensateX = compensateX;
        mCompensateY = compensateY;
        //初始化四个顶点
        mLTPoint.set(0, 0);
        mRTPoint.set(mViewWidth, 0);
        mRBPoint.set(mViewWidth, mViewHeight);
        mLBPoint.set(0, mViewHeight);

        //初始化中点
        mPivotPoint.set(mViewWidth / 2, mViewHeight / 2);

        requestLayout();
        invalidate();

        Logger.log("screenWidth=" + AppUtil.getScreenWidth(getContext()));
        Logger.log("compensateX=" + compensateX);
        Logger.log("mViewWidth=" + mViewWidth);
        Logger.log("mViewHeight=" + mViewHeight);
    }

    /**
     * Each bitmap goes through GlowUtil.checkMatchFaceSpec before use, and the processed person is
     * kept in mOriginalPerson as the base for alpha changes.
     */
    public void setImageBitmap(Bitmap hairBmp, Bitmap person, Bitmap line, float compensateX, float compensateY) {

        mOriginalBitmap = hairBmp = GlowUtil.checkMatchFaceSpec(getContext(), hairBmp);
        mHair = hairBmp;
        mLine = GlowUtil.checkMatchFaceSpec(getContext(), line);
        person = GlowUtil.checkMatchFaceSpec(getContext(), person);
        mPerson = person;
        mOriginalPerson = person;
        mColorMatrixBitmap = null;
        this.mBitmap = mOriginalBitmap;

        mScale = 1F;
        mDeltaDegree = 0;
        mTotalDegree = 0;
        mTotalScale = 1F;
        mMatrix.reset();

        mViewWidth = mBitmap.getWidth();
        mViewHeight = mBitmap.getHeight();

        mCompensateX = compensateX;
        mCompensateY = compensateY;
        //初始化四个顶点
        mLTPoint.set(0, 0);
        mRTPoint.set(mViewWidth, 0);
        mRBPoint.set(mViewWidth, mViewHeight);
        mLBPoint.set(0, mViewHeight);

        //初始化中点
        mPivotPoint.set(mViewWidth / 2, mViewHeight / 2);

        requestLayout();
        invalidate();


        Logger.log("screenWidth=" + AppUtil.getScreenWidth(getContext()));
        Logger.log("compensateX=" + compensateX);
        Logger.log("mViewWidth=" + mViewWidth);
        Logger.log("mViewHeight=" + mViewHeight);
    }

    /**
     * An empty path returns with nothing changed; a failed decode returns after only
     * mOriginalBitmap has been set to null.
     */
    public void setImageBitmap(String hairPath, float compensateX, float compensateY) {
        if (TextUtils.isEmpty(hairPath)) return;
        mOriginalBitmap = BitmapFactory.decodeFile(hairPath);
        if (mOriginalBitmap == null) return;

        Logger.log("width=" + mOriginalBitmap.getWidth());
        Logger.log("height=" + mOriginalBitmap.getHeight());

        this.mBitmap = mOriginalBitmap;
        mHair = mOriginalBitmap;
        mColorMatrixBitmap = null;

        mScale = 1F;
        mDeltaDegree = 0;
        mTotalDegree = 0;
        mTotalScale = 1F;
        mMatrix.reset();

        mViewWidth = mBitmap.getWidth();
        mViewHeight = mBitmap.getHeight();

        mCompensateX = compensateX;
        mCompensateY = compensateY;
        //初始化四个顶点
        mLTPoint.set(0, 0);
        mRTPoint.set(mViewWidth, 0);
        mRBPoint.set(mViewWidth, mViewHeight);
        mLBPoint.set(0, mViewHeight);

        //初始化中点
        mPivotPoint.set(mViewWidth / 2, mViewHeight / 2);

        requestLayout();
        invalidate();
    }

    /**
     * 仅做缩放运算
     *
     * @param tempPoint  点的原始坐标
     * @param pivotPoint 缩放的中心点
     * @return 缩放之后的坐标
     */
    private PointF pointScale(PointF tempPoint, PointF pivotPoint) {

        // Moves the point along its line to the pivot, e.g. pivot x 100, point x 0 and mScale 2
        // give 100 - 100 * 2 = -100.
        PointF scalePoint = new PointF(pivotPoint.x - (pivotPoint.x - tempPoint.x) * mScale, pivotPoint.y - (pivotPoint.y - tempPoint.y) * mScale);
        return scalePoint;
    }

    /**
     * 旋转任意点
     *
     * @param tempPoint  点的原始坐标
     * @param pivotPoint 旋转的中心点
     * @param deltaAngle 角度
     * @return 返回旋转之后的坐标
     */
    private PointF pointRotate(PointF tempPoint, PointF pivotPoint, double deltaAngle) {
        //1.得到旋转后的角度 = 点的当前角度 + 用户手指滑动的角度
        double degree = pointDegree(pivotPoint, tempPoint) + deltaAngle;
        //按照正常的思路一样算出距离
        double distance = pointDistance(pivotPoint, tempPoint);
        //2.计算x方向的距离
        double distanceX = distance * Math.cos(Math.toRadians(degree));
        //3.计算y方向的距离
        double distanceY = distance * Math.sin(Math.toRadians(degree));
        // Subtracting distanceY turns the y-up angle back into screen coordinates, e.g. a point 50
        // px right of the pivot with deltaAngle -90 ends 50 px below it.
        return new PointF((float) (pivotPoint.x + distanceX), (float) (pivotPoint.y - distanceY));
    }

    // 位置由补偿因子和View大小决定，忽略父布局传入的位置
    @Override
    public void layout(int l, int t, int r, int b) {
        // Offsets are cast to int only for placement; mCompensateX/Y keep their fractions, so
        // small drags add up instead of being lost.
        super.layout((int) mCompensateX, (int) mCompensateY, (int) (mCompensateX + mViewWidth), (int) (mCompensateY + mViewHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; the size is whatever setImageBitmap or computeRect last set.
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    public void setState(int state) {
        mState = state;
    }

    public PointF getCenterPoint() {
        // Midpoint of the LT-RB diagonal, which is the image centre in view-local coordinates even
        // after rotation, since the corners stay a rectangle.
        return new PointF((mLTPoint.x + mRBPoint.x) / 2, (mLTPoint.y + mRBPoint.y) / 2);
    }
}
