/*
 * An ImageView that lets the user drag, pinch-scale and two-finger-rotate a bitmap. It does not
 * redraw the bitmap; it writes scale, pivot, rotation and translation onto the View's own
 * transform properties. setImageBitmap stores the bitmap, clears state through initVars and lays
 * the view out at the bitmap's size. onTouchEvent then accumulates mMoveX/mMoveY, mScale and
 * mDegree from pointer positions, and computeRect pushes them to the view, but only once a bitmap
 * is set. The remaining helpers rotate points about a centre and measure line angles, several of
 * them with y counted upward.
 */
package com.evvemex.visualglow.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.evvemex.visualglow.utils.log.LogUtils;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GlowHairImageViewDemo extends ImageView {

    private PointF mPivotPoint;
    private PointF mBasePivotPoint;
    private PointF mFirstPoint;
    private PointF mFirstBasePoint;
    private PointF mSecondPoint;
    private int mTouchCount; // 触控的点的个数
    private float mTouchX;
    private float mTouchY;
    private float mDoubleTouchX;//第二个触控点X
    private float mDoubleTouchY;//第二个触控点Y

    private int mOffsetX;
    private int mOffsetY;

    private float mFromDegree;
    private float mToDegree;
    /**
     * Finger spacing when the current pinch began. Each move divides the new spacing by it, and
     * the value -1 (what getDistance returns for a missing point) marks a spacing still to be
     * taken.
     */
    private float mBaseDistance;
    private float mScaleDistance;
    private boolean isDoubleTouch; // 是否是多点触控
    private boolean isDouleToSingle; // 双点触控变为单点时

    private float mScale;
    /**
     * Scale in force when the previous pinch ended. A new pinch multiplies its own ratio by this,
     * so zoom carries on instead of restarting at 1.
     */
    private float mLastScale;
    /**
     * Running rotation total handed to setRotation; mDeltaDegree holds only the last step added to
     * it.
     */
    private float mDegree;
    private float mDeltaDegree;
    /**
     * Accumulated translation in pixels, passed to setTranslationX/Y by computeRect.
     */
    private float mMoveX;
    private float mMoveY;

    private Bitmap mBitmap;
    private Paint mPaint;
    private Context mContext;
    private ViewScaleType mViewScaleType;
    private PointF mCenterPoint;
    private int mViewWidth;
    private int mViewHeight;
    private Point mLTPoint;// 旋转后的左上角点
    private Point mLBPoint;// 旋转后的左下角点
    private Point mRTPoint;// 旋转后的右上角点
    private Point mRBPoint;// 旋转后的右下角点
    private PointF mTestPoint;
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;
    private int mDeltaX;
    private int mDeltaY;
    /**
     * When false, onTouchEvent hands events to ImageView and the transform stays as it is;
     * initVars sets it back to true.
     */
    public boolean isEditable;
    /**
     * Bounds for mScale during a pinch: at most three times, at least half size.
     */
    private final int MAX_SCALE = 3;
    private final float MIN_SCALE = 0.5f;

    public GlowHairImageViewDemo(Context context) {
        super(context);
    }

    /**
     * Only this constructor stores the context and runs init(). Views built through the other two
     * get their point objects only from initVars, which setImageBitmap calls, so a bitmap must be
     * set before a second finger reaches onTouchEvent.
     */
    public GlowHairImageViewDemo(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public GlowHairImageViewDemo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the transform to identity both in the fields and on the view itself. It allocates
     * fresh point objects, so any PointF taken from this view earlier is no longer the one in use.
     */
    public void initVars() {
        mScale = 1;
        mLastScale = 1;
        mDegree = 0;
        mDeltaDegree = 0;
        mMoveX = 0;
        mMoveY = 0;
        setScaleX(1);
        setScaleY(1);
        setRotation(0);
        setTranslationX(0);
        setTranslationY(0);
        isEditable = true;
        mFirstPoint = new PointF();
        mSecondPoint = new PointF();
        mPivotPoint = new PointF();
        mBasePivotPoint = new PointF();
        mCenterPoint = new PointF();
        mTestPoint = new PointF();
        mViewScaleType = ViewScaleType.FIT_INSIDE;
    }

    private void init() {
        initVars();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        computeRect();
    }

    /**
     * While no bitmap is set this does nothing, so gestures before setImageBitmap change only
     * fields.
     */
    private void computeRect() {

        if (null != mBitmap) {
            setScaleX(mScale);
            setScaleY(mScale);
            // The pivot is the gesture midpoint in view coordinates, so scaling and rotation
            // happen around the spot between the fingers.
            setPivotX(mPivotPoint.x);
            setPivotY(mPivotPoint.y);
            setRotation(mDegree);
            setTranslationX(mMoveX);
            setTranslationY(mMoveY);
        }
    }

    /**
     * Turns the image a fixed 5 degrees further on each call; three calls add 15 to mDegree.
     */
    public void setMatrix() {
        mDeltaDegree = 5f;
        mDegree += mDeltaDegree;
        computeRect();
        requestLayout();
    }

    /**
     * Adds degree to the running total rather than replacing it, and does nothing without a
     * bitmap.
     */
    public void setRotateDegree(float degree) {
        if (mBitmap != null) {
            int bw = (int) (mBitmap.getWidth() * mScale);
            int bh = (int) (mBitmap.getHeight() * mScale);
            mDegree += degree;
            computeRect();
            requestLayout();
        }

    }

    /**
     * Clears the bitmap after initVars, so computeRect stays idle until setImageBitmap supplies a
     * new one.
     */
    public void reset() {
        initVars();
        mBitmap = null;
        requestLayout();
    }

    /**
     * Sorts the varargs array in place through the Arrays.asList view and returns its last entry.
     * A null array yields Integer.MAX_VALUE, while an empty one makes get(-1) throw.
     */
    private int getMaxValue(Integer... x) {
        if (x == null) {
            return Integer.MAX_VALUE;
        }
        List<Integer> numList = Arrays.asList(x);
        Collections.sort(numList);

        return numList.get(numList.size() - 1);
    }

    /**
     * Same in-place sort, returning the first entry; a null array yields Integer.MIN_VALUE.
     */
    private int getMinValue(Integer... x) {

        if (x == null) {
            return Integer.MIN_VALUE;
        }

        List<Integer> numList = Arrays.asList(x);
        Collections.sort(numList);
        return numList.get(0);
    }

    /**
     * Rotates srcP in place about cp with y counted upward, so a positive degree turns
     * counterclockwise on screen. Example: cp (0,0), srcP (10,0) and degree 90 take the angle from
     * 0 to 90, and srcP becomes (0,-10). Results are rounded to whole pixels.
     */
    public void pointAfterRotate(Point srcP, PointF cp, float degree) {
        // cp是原点，srcP是点，degree是旋转角度，计算srcP点旋转后的坐标
        float dx = srcP.x - cp.x;
        // Screen y grows downward; subtracting in this order makes dy positive for points above
        // the centre.
        float dy = cp.y - srcP.y;

        double radiusValue = Math.sqrt(dx * dx + dy * dy);
        double asd = Math.asin(dy / radiusValue);
        double degreeValue = Math.toDegrees(asd);

        // asin only spans -90..90. Points left of the centre are therefore mirrored to 180 minus
        // the angle, and points below and to the right are moved into 270..360, giving a full
        // 0..360 angle.
        if (dx < 0) {
            degreeValue = 180 - degreeValue;
        } else if (degreeValue < 0) {
            degreeValue = 360 + degreeValue;
        }

        float absDegree = (float) (degree + degreeValue);
        double resultradian = Math.toRadians(absDegree);

        srcP.set((int) (cp.x + Math.round(radiusValue * Math.cos(resultradian))),
                (int) (cp.y - (int) Math.round(radiusValue * Math.sin(resultradian))));
    }

    /**
     * 旋转点
     */
    public static Point obtainRoationPoint(Point center, Point source, float degree) {

        // Returns a new point: source rotated about center by degree in plain screen coordinates.
        // Because y grows downward there, positive degrees turn clockwise on screen; center (0,0),
        // source (10,0) and degree 90 give (0,10). A source equal to center returns the center
        // object itself.
        Point disPoint = new Point();
        disPoint.x = source.x - center.x; // 获取坐标系
        disPoint.y = source.y - center.y;

        double originRadian = 0;
        Point resultPoint = new Point();
        double distance = Math.sqrt(disPoint.x * disPoint.x + disPoint.y
                * disPoint.y);
        if (disPoint.x == 0 && disPoint.y == 0) {
            return center;
        }
        // Each branch builds the angle from the quadrant. For (-10,0) the second branch gives PI/2
        // + asin(1) = PI; for (0,-10) the last gives 3PI/2. The angle therefore runs 0..2PI
        // clockwise on screen from +x.
        if (disPoint.x >= 0 && disPoint.y >= 0) {
            originRadian = Math.asin(disPoint.y / distance);
        } else if (disPoint.x < 0 && disPoint.y >= 0) {
            originRadian = Math.PI / 2 + Math.asin(Math.abs(disPoint.x)
                    / distance);
        } else if (disPoint.x < 0 && disPoint.y < 0) {
            originRadian = Math.PI + Math.asin(Math.abs(disPoint.y) / distance);
        } else if (disPoint.x >= 0 && disPoint.y < 0) {
            originRadian = Math.PI * 3 / 2 + Math.asin(disPoint.x / distance);
        }

        double originDegree = Math.toDegrees(originRadian);
        double resultRadian = Math.toRadians(originDegree + degree);
        resultPoint.x = (int) Math.round((distance * Math.cos(resultRadian)));
        resultPoint.y = (int) Math.round((distance * Math.sin(resultRadian)));

        resultPoint.x += center.x;

        resultPoint.y += center.y;
        return resultPoint;
    }

    /**
     * Float counterpart of the Point version, doing the same steps. The offsets are still rounded
     * to whole numbers before center is added back.
     */
    public static PointF obtainRoationPoint(PointF center, PointF source, float degree) {

        PointF disPoint = new PointF();
        disPoint.x = source.x - center.x; // 获取坐标系
        disPoint.y = source.y - center.y;

        double originRadian = 0;
        PointF resultPoint = new PointF();
        double distance = Math.sqrt(disPoint.x * disPoint.x + disPoint.y
                * disPoint.y);
        if (disPoint.x == 0 && disPoint.y == 0) {
            return center;
        }
        if (disPoint.x >= 0 && disPoint.y >= 0) {
            originRadian = Math.asin(disPoint.y / distance);
        } else if (disPoint.x < 0 && disPoint.y >= 0) {
            originRadian = Math.PI / 2 + Math.asin(Math.abs(disPoint.x)
                    / distance);
        } else if (disPoint.x < 0 && disPoint.y < 0) {
            originRadian = Math.PI + Math.asin(Math.abs(disPoint.y) / distance);
        } else if (disPoint.x >= 0 && disPoint.y < 0) {
            originRadian = Math.PI * 3 / 2 + Math.asin(disPoint.x / distance);
        }

        double originDegree = Math.toDegrees(originRadian);
        double resultRadian = Math.toRadians(originDegree + degree);
        resultPoint.x = (int) Math.round((distance * Math.cos(resultRadian)));
        resultPoint.y = (int) Math.round((distance * Math.sin(resultRadian)));

        resultPoint.x += center.x;

        resultPoint.y += center.y;
        return resultPoint;
    }

    /**
     * Same rotation as the Point overload, written into srcP. x is rounded and then offset by cx,
     * while y is cast to int after subtracting from cy, so only x keeps a fractional part of the
     * centre.
     */
    public void pointAfterRotate(PointF srcP, PointF cp, float degree) {
        // cp是原点，srcP是点，degree是旋转角度，计算srcP点旋转后的坐标
        float x = srcP.x;
        float y = srcP.y;
        float cx = cp.x;
        float cy = cp.y;

        float dx = x - cx;
        float dy = cy - y;

        double radiusValue = Math.sqrt(dx * dx + dy * dy);
        double asd = Math.asin(dy / radiusValue);
        double degreeValue = Math.toDegrees(asd);

        if (dx < 0) {
            degreeValue = 180 - degreeValue;
        } else if (degreeValue < 0) {
            degreeValue = 360 + degreeValue;
        }

        float absDegree = (float) (degree + degreeValue);
        double resultradian = Math.toRadians(absDegree);

        srcP.x = (int) Math.round((radiusValue * Math.cos(resultradian)));
        srcP.x += cx;

        srcP.y = (int) Math.round((radiusValue * Math.sin(resultradian)));
        srcP.y = (int) (cy - srcP.y);

    }

    // 获取这两个点的角度
    public float getLineDegree(Point p1, Point p2) {
        // Angle of the line from p1 to p2 in 0..360, counterclockwise with y up. Example: p1 (0,0)
        // and p2 (10,10) give atan2(-10,10) = -45, which is shifted to 315.
        int sub1 = p2.x - p1.x;
        int sub2 = p1.y - p2.y;
        double degree = Math.toDegrees(Math.atan2(sub2, sub1));

        if (degree < 0) {
            degree += 360;
        }
        return (float) degree;
    }

    /**
     * Same angle worked out with asin plus a quadrant fix-up; onTouchEvent uses this overload for
     * the two-finger angle. Example: p1 (0,0) and p2 (-10,10) give asin(-0.707) = -45, and dx < 0
     * turns it into 225.
     */
    public float getLineDegree(PointF p1, PointF p2) {
        float dx = p2.x - p1.x;
        float dy = p1.y - p2.y;
        double degree = 0;

        double radiusValue = Math.sqrt(dx * dx + dy * dy);
        double asd = Math.asin(dy / radiusValue);
        degree = Math.toDegrees(asd);

        if (dx < 0) {
            degree = 180 - degree;
        } else if (degree < 0) {
            degree = 360 + degree;
        }
        return (float) degree;
    }

    /**
     * Returns a new bitmap copied from the whole source through the matrix field with filtering,
     * or null when no bitmap is set.
     */
    public Bitmap getImageBitmap() {
        if (mBitmap == null) {
            return null;
        }
        Bitmap newBitmap = null;
        newBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        return newBitmap;
    }

    //旋转后
    private Matrix matrix = new Matrix();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The method returns true at the end and so claims every gesture; this early path is the
        // only way events still reach ImageView.
        if (!isEditable) {
            return super.onTouchEvent(event);
        }
        isDoubleTouch = false;
        if (event.getPointerCount() > 1) { // 多点触摸了
            isDoubleTouch = true;
        } else {
            isDoubleTouch = false;
        }

        // Masking strips the pointer index, so a second finger going down or up lands in the
        // POINTER cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: // 单击事件
                mTouchCount = 1;
                mTouchX = event.getX();
                mTouchY = event.getY();
                // Padding offsets are added to every touch point; the pivot later subtracts them
                // again.
                mFirstPoint = new PointF(mTouchX + mPaddingLeft, mTouchY + mPaddingTop);
                mTestPoint = new PointF(mTouchX + mPaddingLeft, mTouchY + mPaddingTop);

                // The base is the same object as the first point, so a move is measured from where
                // the finger landed.
                mFirstBasePoint = mFirstPoint;
                break;
            case MotionEvent.ACTION_MOVE:

                mTouchX = event.getX();
                mTouchY = event.getY();
                mFirstPoint = new PointF(mTouchX + mPaddingLeft, mTouchY + mPaddingTop);
                // After a finger lifts, pointer index 0 may be a different finger from the one the
                // base came from. Rebasing here keeps the image from jumping by the gap between
                // the two.
                if (isDouleToSingle) { // 从移动2点/N点到移动1点的转换
                    isDouleToSingle = false;
                    mFirstBasePoint = mFirstPoint;
                }

                if (!isDoubleTouch) { // 单点拖动
                    // Touch points are in view coordinates, which already move with the
                    // translation, so the base stays at the grab point.
                    mMoveX += mFirstPoint.x - mFirstBasePoint.x;
                    mMoveY += mFirstPoint.y - mFirstBasePoint.y;

                } else {
                    if (event.getPointerCount() > 1) {
                        isDoubleTouch = true;
                        mDoubleTouchX = event.getX(1);
                        mDoubleTouchY = event.getY(1);
                        mSecondPoint = new PointF(mDoubleTouchX + mPaddingLeft,
                                mDoubleTouchY + mPaddingTop);

                        mPivotPoint = new PointF((mFirstPoint.x + mSecondPoint.x) / 2,
                                (mFirstPoint.y + mSecondPoint.y) / 2);

                        // Pan follows the midpoint's offset from where it sat when the second
                        // finger went down.
                        mMoveX += mPivotPoint.x - mBasePivotPoint.x;
                        mMoveY += mPivotPoint.y - mBasePivotPoint.y;

                        // Recomputed without padding because setPivotX/Y take the view's own
                        // coordinates.
                        mPivotPoint = new PointF((mFirstPoint.x + mSecondPoint.x) / 2 - mPaddingLeft,
                                (mFirstPoint.y + mSecondPoint.y) / 2 - mPaddingTop);
                        mToDegree = getLineDegree(mFirstPoint, mSecondPoint);

                        if (-1 == mBaseDistance) {
                            mBaseDistance = getDistance(mFirstPoint, mSecondPoint);
                        }

                        mScaleDistance = getDistance(mFirstPoint, mSecondPoint);

                    }

                    // 缩放
                    mScale = mScaleDistance / mBaseDistance;
                    // Example: base spacing 200, now 300, and mLastScale 1.5 give 1.5 × 1.5 =
                    // 2.25. With mLastScale 2.5 the result would be 3.75, which is clamped to
                    // MAX_SCALE 3.
                    if ((double) mLastScale != -1) {
                        mScale *= mLastScale;
                    }
                    if (mScale > MAX_SCALE) {
                        mScale = MAX_SCALE;
                    }
                    if (mScale < MIN_SCALE) {
                        mScale = MIN_SCALE;
                    }

                    // 旋转
                    mDeltaDegree = mToDegree - mFromDegree;
                    // mFromDegree moves to the current angle on each event, so only the change
                    // since the last move is added. Crossing the 0/360 seam gives a step such as 1
                    // - 359 = -358, which setRotation shows the same as +2.
                    mDegree += mDeltaDegree;

                    mFromDegree = mToDegree;
                }

                computeRect();

                break;
            case MotionEvent.ACTION_UP:
                mTouchCount = 0;
                mFirstPoint = new PointF();
                mFirstBasePoint = new PointF();
                LogUtils.e("onTouchEvent--ACTION_UP--x: " + (event.getX() - mTestPoint.x + mPaddingLeft) + ", y: " + (event.getY() - mTestPoint.y + mPaddingTop));
                break;
            case MotionEvent.ACTION_POINTER_DOWN: // 双点触控，或多点触控
                mTouchCount += 1;
                isDouleToSingle = false;
                // Baselines are taken only when the second finger lands with exactly two pointers.
                // A third finger raises the count but leaves the pinch baselines alone.
                if (mTouchCount == 2) {
                    if (event.getPointerCount() == 2) {
                        mTouchX = event.getX();
                        mTouchY = event.getY();
                        mFirstPoint = new PointF(mTouchX + mPaddingLeft, mTouchY + mPaddingTop);

                        if (event.getPointerCount() > 1) {
                            isDoubleTouch = true;
                            mDoubleTouchX = event.getX(1);
                            mDoubleTouchY = event.getY(1);
                            mSecondPoint = new PointF(mDoubleTouchX + mPaddingLeft,
                                    mDoubleTouchY + mPaddingTop);
                            mPivotPoint = new PointF((mFirstPoint.x + mSecondPoint.x) / 2,
                                    (mFirstPoint.y + mSecondPoint.y) / 2);
                            // Copied with set() so that later reassignments of mPivotPoint leave
                            // the pan baseline fixed.
                            mBasePivotPoint.set(mPivotPoint);

                            mToDegree = getLineDegree(mFirstPoint, mSecondPoint);
                            // From equals to here, so the first move after this adds no rotation.
                            mFromDegree = mToDegree;
                            mBaseDistance = getDistance(mFirstPoint, mSecondPoint);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: // 当触点离开屏幕，但是屏幕上还有触点时(手指)
                mTouchCount -= 1;
                isDoubleTouch = false;
                // Tells the next single-finger move to rebase its grab point.
                isDouleToSingle = true;
                // Only the change from two fingers to one ends the pinch. The scale is saved in
                // mLastScale so the next pinch starts from it, and the angle baseline is cleared.
                if (event.getPointerCount() == 2) {
                    mToDegree = 0;
                    mFromDegree = 0;
                    mSecondPoint = new PointF();
                    mLastScale = mScale;
                }
                break;
        }

        LogUtils.e((mFirstPoint == null ? null : mFirstPoint.toString() + "--->mFirstPoint"));
        LogUtils.e((mSecondPoint == null ? null : mSecondPoint.toString() + "--->mSecondPoint" + ", left" + getLeft() + ", right" + getRight() + ", top" + getTop()
                + ", bottom" + getBottom() + ", degree" + mDegree));
        return true;
    }

    /**
     * Euclidean spacing of two points; a null point gives -1, the value onTouchEvent checks before
     * retaking mBaseDistance.
     */
    private float getDistance(PointF p1, PointF p2) {
        if (p1 == null || p2 == null) {
            return -1;
        }

        float distance = (float) Math.sqrt(Math.pow((p2.x - p1.x), 2) + Math.pow((p2.y - p1.y), 2));

        return distance;
    }

    /**
     * Moves the stored centre opposite to the given offset: x 10 and y -5 lower its x by 10 and
     * raise its y by 5.
     */
    public void translation(int x, int y) {
        mCenterPoint.x -= x;
        mCenterPoint.y -= y;
    }

    /**
     * Null bitmaps are ignored. Otherwise the transform is cleared, the view is laid out at the
     * bitmap's pixel size with its top-left at (-left, -top), and the pivot starts at the bitmap
     * centre; integer division puts it at 50 for a width of 101.
     */
    public void setImageBitmap(Bitmap bitmap, int left, int top) {
        if (bitmap != null) {
            mBitmap = bitmap;
            // initVars allocates new mCenterPoint and mPivotPoint objects, so they are filled only
            // after this call.
            initVars();
            mDeltaX = left;
            mDeltaY = top;
            mViewWidth = this.mBitmap.getWidth();
            mViewHeight = this.mBitmap.getHeight();
            mCenterPoint.set((this.mBitmap.getWidth()) / 2, (this.mBitmap.getHeight()) / 2);
            mPivotPoint.set(mCenterPoint);

            layout(-left, -top, mViewWidth - left, mViewHeight - top);
        }
    }

}
