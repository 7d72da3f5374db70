/*
 * Shows one bitmap that the user can drag, pinch-scale and rotate, and sizes the view itself to
 * the bounding box of the rotated, scaled bitmap. Each image setter stores the bitmap, resets the
 * transform through initVars and calls computeRect. computeRect rebuilds the Matrix used by onDraw
 * and the size that onMeasure reports. requestLayout then runs the overridden layout, which places
 * the view around mCenterPoint shifted by the caller offset and the accumulated drag. onTouchEvent
 * updates drag, scale and angle and repeats the same computeRect and requestLayout path, while
 * ImageAware lets Universal Image Loader deliver images through setImageDrawable and
 * setImageBitmap.
 */
package com.evvemex.visualglow.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.utils.log.LogUtils;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GlowHairImageView extends View implements ImageAware {

    private Context mContext;
    /**
     * Source bitmap, drawn through matrix; while it is null nothing is drawn, computeRect does
     * nothing and setRotateDegree is ignored.
     */
    private Bitmap mBitmap;
    /**
     * Scale followed by rotation about the view-local pivot; rebuilt from scratch in computeRect
     * and shared by onDraw and getImageBitmap.
     */
    private Matrix matrix;

    private Paint mPaint;

    /**
     * Width and height of the axis-aligned box around the rotated, scaled bitmap; onMeasure
     * reports them and layout centres the view on them.
     */
    private int mViewWidth;
    private int mViewHeight;

    private float mTouchX;
    private float mTouchY;

    /**
     * Not Android padding: layout stores the view's own edges in parent coordinates here, and
     * touch handling adds left and top to view-local event coordinates to turn them into parent
     * coordinates.
     */
    private int mPaddingLeft;
    private int mPaddingRight;
    private int mPaddingTop;
    private int mPaddingBottom;

    /**
     * Current zoom factor, kept within MIN_SCALE..MAX_SCALE by the pinch code; mLastScale is the
     * factor in force when the last pinch ended and multiplies the next pinch's ratio.
     */
    private float mScale;
    private float mLastScale;
    /**
     * Current and starting finger spacing of a pinch; their ratio is that pinch's own zoom.
     */
    private float mScaleDistance;
    private float mBaseDistance;
    private final int MAX_SCALE = 3;
    private final float MIN_SCALE = 0.5F;

    private float mDoubleTouchX;
    private float mDoubleTouchY;
    /**
     * Finger positions in parent coordinates; mFirstBasePoint is the point the one-finger drag was
     * last measured from.
     */
    private PointF mFirstPoint;
    private PointF mSecondPoint;
    private PointF mFirstBasePoint;

    /**
     * Midpoint between two fingers in parent coordinates; mBasePivotPoint is its previous
     * position, so moving both fingers together drags the image.
     */
    private PointF mPivotPoint;
    private PointF mBasePivotPoint;
    /**
     * Angle of the line between the fingers in degrees, counter-clockwise: mToDegree for this
     * event, mFromDegree for the previous one.
     */
    private float mToDegree;
    private float mFromDegree;
    /**
     * Total rotation in degrees, counter-clockwise positive; it is never wrapped and may grow past
     * 360.
     */
    private float mDegree;
    /** The angle that mCenterPoint has been turned by so far. */
    private float mCenterDegree;
    /**
     * 手指数量
     */
    private int mTouchCount;
    /**
     * Corners of the scaled bitmap in view-local coordinates after rotation about the pivot,
     * rebuilt on every computeRect and used only to find the bounding box.
     */
    private Point mLTPoint;// Left Top
    private Point mRTPoint;// Right Top
    private Point mLBPoint;// Left Bottom
    private Point mRBPoint;// Right Bottom
    /**
     * Point the view is centred on in layout, before the caller offset and drag are applied;
     * computeRect rotates it and translation moves it.
     */
    private PointF mCenterPoint;// CenterPoint in this ImageView

    /**
     * Set at the start of every touch event from the pointer count; chooses drag versus
     * pinch-rotate in ACTION_MOVE.
     */
    private boolean isDoubleTouch;

    /**
     * When false, touches go to View's default handling and nothing moves.
     */
    public boolean isEditable;
    private PointF mTestPoint;
    /**
     * 直接用Touch平移处理
     */
    private int mMoveX;
    /**
     * Together with mMoveX, the drag in pixels summed from one-finger moves and from movement of
     * the two-finger midpoint; layout adds it to the position.
     */
    private int mMoveY;

    /**
     * Raised when a finger lifts during multi-touch so the next ACTION_MOVE resets the drag
     * baseline instead of jumping by the distance between two fingers.
     */
    private boolean isDouleToSingle;

    /**
     * Offset given to the image setters; layout subtracts it from the centre.
     */
    private int mDeltaX;
    private int mDeltaY;

    private ViewScaleType mViewScaleType;


    /**
     * Returns the transform to identity (scale 1, angle 0) and turns editing on, allocating fresh
     * points so mCenterPoint and mPivotPoint become (0,0) until set. mMoveX, mMoveY, mDeltaX,
     * mDeltaY and mBaseDistance keep their values.
     */
    public void initVars() {
        mScale = 1.0F;
        mLastScale = 1.0F;
        mDegree = 0.0F;
        mCenterDegree = 0.0F;
        isEditable = true;
        mFirstPoint = new PointF();
        mSecondPoint = new PointF();
        mPivotPoint = new PointF();
        mBasePivotPoint = new PointF();
        mCenterPoint = new PointF();
        mTestPoint = new PointF();
        mViewScaleType = ViewScaleType.FIT_INSIDE;
    }

    /**
     * Constructors create only the matrix and centre point; the other points come from initVars,
     * which every image setter and reset call.
     */
    public GlowHairImageView(Context context) {
        super(context);
        matrix = new Matrix();
        mCenterPoint = new PointF();
    }

    public GlowHairImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
        mCenterPoint = new PointF();
        mContext = context;
    }

    public GlowHairImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        matrix = new Matrix();
        mCenterPoint = new PointF();
    }

    private void init() {
        initVars();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        computeRect();
    }

    /**
     * 计算矩形的位置，Scale旋转角度等
     */
    private void computeRect() {

        // Example: a 200x100 bitmap at scale 1 with pivot (100,50) and mDegree 90 has its corners
        // mapped to (50,150), (50,-50), (150,-50) and (150,150), so the box becomes 100 wide and
        // 200 tall; a quarter turn swaps the sides.
        if (null != mBitmap) {
            int w = (int) (mBitmap.getWidth() * mScale);
            int h = (int) (mBitmap.getHeight() * mScale);

            mLTPoint = new Point(0, 0);
            mRTPoint = new Point(w, 0);
            mLBPoint = new Point(0, h);
            mRBPoint = new Point(w, h);
            // Pivot converted from parent to view-local coordinates by subtracting the view's
            // current left and top edges.
            PointF tempPoint = new PointF(mPivotPoint.x - mPaddingLeft, mPivotPoint.y - mPaddingTop);
            // At angle zero the corners already sit where the scaled bitmap puts them, so the
            // trigonometry is skipped.
            if (Math.abs(mDegree) > 0.0F) {
                pointAfterRotate(mLTPoint, tempPoint, mDegree);
                pointAfterRotate(mRTPoint, tempPoint, mDegree);
                pointAfterRotate(mRBPoint, tempPoint, mDegree);
                pointAfterRotate(mLBPoint, tempPoint, mDegree);
            }
            // The centre keeps its place between calls, so it turns only by the angle added since
            // the last call.
            pointAfterRotate(mCenterPoint, tempPoint, mDegree - mCenterDegree);
            mCenterDegree = mDegree;
            // Only the spread of the turned corners matters, so negative coordinates still yield a
            // correct width and height.
            int maxX = getMaxValue(mLTPoint.x, mRTPoint.x, mRBPoint.x, mLBPoint.x);
            int minX = getMinValue(mLTPoint.x, mRTPoint.x, mRBPoint.x, mLBPoint.x);
            mViewWidth = maxX - minX;
            int maxY = getMaxValue(mLTPoint.y, mRTPoint.y, mRBPoint.y, mLBPoint.y);
            int minY = getMinValue(mLTPoint.y, mRTPoint.y, mRBPoint.y, mLBPoint.y);
            mViewHeight = maxY - minY;
            // Rotation is appended with the opposite sign. The rotation helpers measure angles
            // counter-clockwise with y pointing up, while Matrix turns positive angles clockwise
            // on screen. Each call rebuilds matrix from the current scale and angle.
            matrix.reset();
            matrix.postScale(mScale, mScale);
            matrix.postRotate(-mDegree % 360, tempPoint.x, tempPoint.y);
        }
    }

    /**
     * Adds degree to the running angle, counter-clockwise positive, then re-measures and re-lays
     * out the view.
     */
    public void setRotateDegree(float degree) {
        if (null != mBitmap) {
            int w = (int) (mBitmap.getWidth() * mScale);
            int h = (int) (mBitmap.getHeight() * mScale);
            mDegree += degree;
            computeRect();
            requestLayout();
        }
    }

    /**
     * Clears the bitmap and transform so onDraw draws nothing; computeRect needs a bitmap, so the
     * measured size stays as it was.
     */
    public void reset() {
        initVars();
        mBitmap = null;
        requestLayout();
    }

    /**
     * Ignores the parent's constraints and reports the box from computeRect, which is 0x0 until a
     * bitmap has been set.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    /**
     * Sorts the boxed arguments and takes the last; a null array yields Integer.MAX_VALUE, while
     * an empty one throws an IndexOutOfBoundsException.
     */
    private int getMaxValue(Integer... ip) {
        if (ip == null) {
            return Integer.MAX_VALUE;
        }
        List<Integer> list = Arrays.asList(ip);
        Collections.sort(list);
        return list.get(list.size() - 1);
    }

    /**
     * Same as getMaxValue but takes the first element; a null array yields Integer.MIN_VALUE.
     */
    private int getMinValue(Integer... ip) {
        if (ip == null) {
            return Integer.MIN_VALUE;
        }
        List<Integer> list = Arrays.asList(ip);
        Collections.sort(list);
        return list.get(0);
    }

    /**
     * 计算某一点经过旋转后的新坐标
     *
     * @param srcP   原坐标
     * @param cp     旋转中心点
     * @param degree 旋转角度
     */
    public void pointAfterRotate(Point srcP, PointF cp, float degree) {
        // Rotates srcP in place about cp, counter-clockwise on screen for positive degrees: the
        // offset is read with y pointing up, turned into a radius and polar angle, the angle is
        // increased, and the result is mapped back. Example: (10,0) about (0,0) by 90 has radius
        // 10 and angle 0, becomes angle 90 and ends at (0,-10), directly above the centre.
        int x = srcP.x;
        int y = srcP.y;
        //中心点
        float cx = cp.x;
        float cy = cp.y;
        //三角形对边
        float oppositeSide = x - cx;
        //三角形邻边
        float bitAdjacentAngle = cy - y;
        //斜边（即原坐标离旋转中心点的距离）
        double bevelEdge = Math.sqrt(oppositeSide * oppositeSide + bitAdjacentAngle * bitAdjacentAngle);

        // asin only gives -90..90, so points left of the centre are mirrored into 90..270 and
        // negative angles on the right are lifted into 270..360. When srcP equals cp this is 0/0
        // and the angle is NaN; Math.round(NaN) is 0, so the point stays on the centre.
        double BitAgl = Math.asin(bitAdjacentAngle / bevelEdge);
        double OrginAgl = Math.toDegrees(BitAgl);
        if (oppositeSide < 0) {
            OrginAgl = 180 - OrginAgl;
        } else {
            if (OrginAgl < 0) {
                OrginAgl += 360;
            }
        }

        //所求点与中心点的夹角
        float angleAfterRotate = (float) (degree + OrginAgl);
        double resultradian = Math.toRadians(angleAfterRotate);
        //此时所求的点与直线x=cx的距离
        srcP.x = (int) Math.round(Math.cos(resultradian) * bevelEdge);
        srcP.x += cx;
        srcP.y = (int) Math.round(Math.sin(resultradian) * bevelEdge);
        srcP.y = (int) (cy - srcP.y);
    }

    /**
     * Same math as the Point overload. Results are still truncated to
     * whole numbers.
     */
    public void pointAfterRotate(PointF srcP, PointF cp, float degree) {
        float x = srcP.x;
        float y = srcP.y;
        //中心点
        float cx = cp.x;
        float cy = cp.y;
        //三角形对边
        float oppositeSide = x - cx;
        //三角形邻边
        float bitAdjacentAngle = cy - y;
        //斜边（即原坐标离旋转中心点的距离）
        double bevelEdge = Math.sqrt(oppositeSide * oppositeSide + bitAdjacentAngle * bitAdjacentAngle);

        double BitAgl = Math.asin(bitAdjacentAngle / bevelEdge);
        double OrginAgl = Math.toDegrees(BitAgl);
        if (oppositeSide < 0) {
            OrginAgl = 180 - OrginAgl;
        } else {
            if (OrginAgl < 0) {
                OrginAgl += 360;
            }
        }

        //所求点与中心点的夹角
        float angleAfterRotate = (float) (degree + OrginAgl);
        double resultradian = Math.toRadians(angleAfterRotate);
        //此时所求的点与直线x=cx的距离
        srcP.x = (int) Math.round(Math.cos(resultradian) * bevelEdge);
        srcP.x += cx;
        srcP.y = (int) Math.round(Math.sin(resultradian) * bevelEdge);
        srcP.y = (int) (cy - srcP.y);
    }

    /**
     * 通过坐标原点和目标点，计算直线与x轴正半轴夹角（弧度）
     */
    public float getLineDegree(Point originPoint, Point destPoint) {
        // Returns radians, unlike the PointF overload, which returns degrees. y is flipped so up
        // is positive; atan covers -π/2..π/2, and adding π for leftward lines covers π/2..3π/2. A
        // vertical line gives ±π/2 through atan of infinity, and equal points give NaN.
        int deltaX = destPoint.x - originPoint.x;
        int deltaY = originPoint.y - destPoint.y;
        double dis2agl = 0d;
        // deltaX < 0 说明夹角在 π/2 ～ 3π/2之间，角度计算需要 +π
        if (deltaX < 0) {
            dis2agl += Math.PI;
        }
        dis2agl += Math.atan(deltaY * 1.0 / deltaX);
        return (float) dis2agl;
    }

    /**
     * Degrees in 0..360, counter-clockwise from the positive x axis with y flipped, using the same
     * quadrant rules as pointAfterRotate. Example: f2 ten pixels straight above f1 gives deltaX 0,
     * deltaY 10, asin(1) and 90. Coincident points give NaN.
     */
    public float getLineDegree(PointF f1, PointF f2) {
        float deltaX = f2.x - f1.x;
        float deltaY = f1.y - f2.y;

        double bevelEdge = Math.sqrt(deltaX * deltaX + deltaY * deltaY);

        double BitAgl = Math.asin(deltaY / bevelEdge);
        double result = Math.toDegrees(BitAgl);
        if (deltaX < 0) {
            result = 180 - result;
        } else {
            if (result < 0) {
                result += 360;
            }
        }
        return (float) result;
    }

    @Override
    public ViewScaleType getScaleType() {
        return mViewScaleType;
    }

    @Override
    public View getWrappedView() {
        return null;
    }

    @Override
    public boolean isCollected() {
        return false;
    }

    /**
     * Renders the drawable into a new ARGB_8888 bitmap at its intrinsic size and shows it through
     * setImageBitmap. A size of zero or less, as a plain colour reports, falls back to
     * BaseConstants' screen dimensions. Returns false only for a null drawable.
     */
    @Override
    public boolean setImageDrawable(Drawable drawable) {
        boolean flag = false;
        if (drawable != null) {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            if (width <= 0) width = BaseConstants.sScreenWidth;
            if (height <= 0) height = BaseConstants.sScreenHeight;
            Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bm);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            flag = setImageBitmap(bm);
        }
        return flag;
    }

    /**
     * Resets the transform, puts the rotation pivot at the bitmap's centre and re-measures; the
     * layout centre stays at (0,0) from initVars.
     */
    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        } else {
            mBitmap = bitmap;
            initVars();
            mPivotPoint.x = mBitmap.getWidth() / 2;
            mPivotPoint.y = mBitmap.getHeight() / 2;
            computeRect();

            requestLayout();
            return true;
        }
    }

    public Bitmap getImageBitmap() {
        // Returns a new bitmap with the current matrix applied and filtering on. Returns null
        // when no bitmap is set.
        return null == mBitmap ? null : Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
    }

    /**
     * The matrix places the bitmap relative to the view's own top-left; where the view sits comes
     * from layout.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != mBitmap) {
            canvas.drawBitmap(mBitmap, matrix, mPaint);
        }
    }

    /**
     * One finger drags by the change in finger position. With two fingers, midpoint movement
     * drags, the spacing ratio scales, and the change in the angle of the line between them
     * rotates. Positions are converted to parent coordinates so the view moving under the finger
     * does not feed back into the measured motion. Every event is consumed while editable.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEditable) {
            return super.onTouchEvent(event);
        }
        isDoubleTouch = false;
        if (event.getPointerCount() > 1) {
            isDoubleTouch = true;
        } else {
            isDoubleTouch = false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mTouchCount = 1;
                mTouchX = event.getX();
                mTouchY = event.getY();
                mFirstPoint = new PointF(mTouchX + mPaddingLeft, mTouchY + mPaddingTop);
                mTestPoint = new PointF(mTouchX + mPaddingLeft, mTouchY + mPaddingTop);
                mFirstBasePoint = mFirstPoint;
                break;
            case MotionEvent.ACTION_UP:
                mTouchCount = 0;
                mFirstPoint = new PointF();
                mFirstBasePoint = new PointF();
                // Offset from the down point, only logged.
                float abx = event.getX() - mTestPoint.x + mPaddingLeft;
                float aby = event.getY() - mTestPoint.y + mPaddingTop;
                LogUtils.e("onTouchEvent--ACTION_UP" + "--x: " + abx + ", y: " + aby);
                break;
            case MotionEvent.ACTION_MOVE:
                mTouchX = event.getX();
                mTouchY = event.getY();
                mFirstPoint = new PointF(mTouchX + mPaddingLeft, mTouchY + mPaddingTop);

                // After a finger lifts, pointer index 0 may be a different finger, so the baseline
                // moves to the current point first and this event adds no drag.
                if (isDouleToSingle) {
                    isDouleToSingle = false;
                    mFirstBasePoint = mFirstPoint;
                }


                // Example: baseline (100,100) and finger now at (104,97) add 4 and -3 to the drag,
                // then the baseline follows the finger so each move adds only its own step.
                if (!isDoubleTouch) {
                    // 手指坐标值
                    mMoveX += mFirstPoint.x - mFirstBasePoint.x;
                    mMoveY += mFirstPoint.y - mFirstBasePoint.y;
                    mFirstBasePoint.set(mFirstPoint);
                } else {
                    if (event.getPointerCount() > 1) {
                        isDoubleTouch = true;
                        mDoubleTouchX = event.getX(1);
                        mDoubleTouchY = event.getY(1);
                        mSecondPoint = new PointF(mDoubleTouchX + mPaddingLeft, mDoubleTouchY + mPaddingTop);


                        // Midpoint movement since the previous event joins the drag, so moving
                        // both fingers together moves the image as one finger would.
                        mPivotPoint = new PointF((mFirstPoint.x + mSecondPoint.x) / 2, (mFirstPoint.y + mSecondPoint.y) / 2);
                        // 手指中心点
                        mMoveX += mPivotPoint.x - mBasePivotPoint.x;
                        mMoveY += mPivotPoint.y - mBasePivotPoint.y;
                        mBasePivotPoint.set(mPivotPoint);

                        mToDegree = getLineDegree(mFirstPoint, mSecondPoint);
                        // The start spacing comes from ACTION_POINTER_DOWN; here it is only
                        // recomputed when it holds -1, the value getDistance returns for a missing
                        // point.
                        if (-1 == mBaseDistance) {
                            mBaseDistance = getDistance(mFirstPoint, mSecondPoint);
                        }
                        mScaleDistance = getDistance(mFirstPoint, mSecondPoint);
                    }
                    // Example: start spacing 200, current spacing 300 and mLastScale 1.5 give 1.5
                    // * 1.5 = 2.25; a spacing of 500 would give 3.75, clamped to MAX_SCALE 3.
                    mScale = mScaleDistance / mBaseDistance;

                    if (mLastScale != -1) {
                        mScale *= mLastScale;
                    }
                    if (mScale > MAX_SCALE) {
                        mScale = MAX_SCALE;
                    }
                    if (mScale < MIN_SCALE) {
                        mScale = MIN_SCALE;
                    }
                    // Adds only the change since the last event. Crossing the 0/360 boundary of
                    // getLineDegree makes a step near ±360 instead of a few degrees; the
                    // trigonometry in computeRect and the % 360 in the matrix treat it as the same
                    // small turn.
                    mDegree += (mToDegree - mFromDegree);
                    mFromDegree = mToDegree;

                    computeRect();
                }
                requestLayout();
                break;
            // Only the second finger starts a pinch: midpoint, angle and spacing baselines are
            // captured here, so the first ACTION_MOVE adds no drag or rotation and its scale
            // equals mLastScale. A third finger only raises the count.
            case MotionEvent.ACTION_POINTER_DOWN:
                mTouchCount++;
                isDouleToSingle = false;
                if (2 == mTouchCount && event.getPointerCount() == 2) {
                    mTouchX = event.getX();
                    mTouchY = event.getY();
                    mFirstPoint = new PointF(mTouchX + mPaddingLeft, mTouchY + mPaddingTop);
                    if (event.getPointerCount() > 1) {
                        isDoubleTouch = true;
                        mDoubleTouchX = event.getX(1);
                        mDoubleTouchY = event.getY(1);
                        mSecondPoint = new PointF(mDoubleTouchX + mPaddingLeft, mDoubleTouchY + mPaddingTop);
                        mPivotPoint = new PointF((mFirstPoint.x + mSecondPoint.x) / 2, (mFirstPoint.y + mSecondPoint.y) / 2);
                        mBasePivotPoint = new PointF((mFirstPoint.x + mSecondPoint.x) / 2, (mFirstPoint.y + mSecondPoint.y) / 2);
                        mToDegree = getLineDegree(mFirstPoint, mSecondPoint);
                        mFromDegree = mToDegree;
                        mBaseDistance = getDistance(mFirstPoint, mSecondPoint);
                    }
                }
                break;
            // getPointerCount still includes the lifting finger, so 2 means a pinch is ending: the
            // angle baselines are cleared and the final scale is kept in mLastScale for the next
            // pinch to multiply.
            case MotionEvent.ACTION_POINTER_UP:
                mTouchCount--;
                isDoubleTouch = false;
                isDouleToSingle = true;

                if (2 == event.getPointerCount()) {
                    mToDegree = 0f;
                    mFromDegree = 0f;
                    mSecondPoint = new PointF();
                    mLastScale = mScale;
                }
                break;
            default:
                break;
        }
        LogUtils.e(null == mFirstPoint ? null : mFirstPoint.toString() + "--->mFirstPoint");
        LogUtils.e(null == mSecondPoint ? null : mSecondPoint.toString() + "--->mSecondPoint, left" + getLeft() + ", right" + getRight() + ", top" + getTop() + ", bottom" + getBottom() + ", degree" + mDegree);
        return true;
    }

    /**
     * 两点间的距离
     */
    private float getDistance(PointF originPoint, PointF destPoint) {
        // -1 marks a missing point; the pinch code checks for this value before recomputing
        // mBaseDistance.
        float distance = -1f;
        if (null != originPoint && null != destPoint) {
            //相减正负不影响distance结果
            distance = (float) Math.sqrt(Math.pow((destPoint.x - originPoint.x), 2) + Math.pow((destPoint.y - originPoint.y), 2));
        }

        return distance;
    }

    /**
     * Moves the centre opposite to (dx, dy), so a positive dx shifts the view left. Nothing is
     * re-laid out here; the change shows on the next layout pass.
     */
    public void translation(int dx, int dy) {
        mCenterPoint.x -= dx;
        mCenterPoint.y -= dy;
    }

    /**
     * Ignores the bounds from the parent and centres the view on mCenterPoint, minus the caller
     * offset plus the drag. Example: centre (100,50), box 200x100, offset (0,0) and drag (30,-10)
     * give left 30, top -10, right 230, bottom 90. The edges are kept in the mPadding fields for
     * touch conversion and computeRect.
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        mPaddingLeft = (int) (mCenterPoint.x - mViewWidth / 2 - mDeltaX + mMoveX);
        mPaddingRight = (int) (mCenterPoint.x + mViewWidth / 2 - mDeltaX + mMoveX);
        mPaddingTop = (int) (mCenterPoint.y - mViewHeight / 2 - mDeltaY + mMoveY);
        mPaddingBottom = (int) (mCenterPoint.y + mViewHeight / 2 - mDeltaY + mMoveY);
        LogUtils.e("layout--->mPaddingLeft" + mPaddingLeft + ", mPaddingRight" + mPaddingRight + ", mPaddingTop" + mPaddingTop + ", mPaddingBottom" + mPaddingBottom);
        super.layout(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);

    }


    /**
     * 设置Bitmap的相对位置
     *
     * @param bitmap --- 头发图片
     * @param deltaX --- 生成的头发中心点X坐标差值
     * @param deltaY --- 生成的头发中心点Y坐标差值
     */
    public void setImageBitmap(Bitmap bitmap, int deltaX, int deltaY) {
        // Unlike the one-argument setter, this puts the layout centre at the bitmap's centre and
        // records the caller offset, while the rotation pivot stays at (0,0) from initVars until a
        // pinch sets it. A null bitmap changes nothing.
        if (bitmap != null) {
            mBitmap = bitmap;
            initVars();
            mDeltaX = deltaX;
            mDeltaY = deltaY;
            mCenterPoint.set(mBitmap.getWidth() / 2, mBitmap.getHeight() / 2);
            mTestPoint.set(mBitmap.getWidth() / 2, mBitmap.getHeight() / 2); // just for test
            computeRect();
            requestLayout();
        }
    }

    /**
     * 设置Bitmap的相对位置
     *
     * @param path   --- 头发图片路径
     * @param deltaX --- 生成的头发中心点X坐标差值
     * @param deltaY --- 生成的头发中心点Y坐标差值
     */
    public void setImageBitmap(String path, int deltaX, int deltaY) {
        // decodeFile yields null when the path cannot be decoded, and then nothing changes;
        // otherwise the steps match the Bitmap overload, plus an explicit redraw.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            mBitmap = bitmap;
            initVars();
            mDeltaX = deltaX;
            mDeltaY = deltaY;
            mCenterPoint.set(mBitmap.getWidth() / 2, mBitmap.getHeight() / 2);
            mTestPoint.set(mBitmap.getWidth() / 2, mBitmap.getHeight() / 2); // just for test
            computeRect();
            requestLayout();
            invalidate();
        }
    }
}
