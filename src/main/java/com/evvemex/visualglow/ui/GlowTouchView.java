/*
 * A transparent touch layer that moves, scales and rotates a HairImageView. One finger drags it by
 * adding the finger's travel to the image's mCompensateX and mCompensateY. Two fingers scale and
 * turn it about their midpoint: the four corner points shared with the image are transformed,
 * their bounding box sets the image's width and height, and the matching steps are appended to the
 * image's matrix. setHairImageView must run before any touch, because every branch reads the
 * image's state. After each move, the image is redrawn and re-laid out.
 */
package com.evvemex.visualglow.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zeus.core.logger.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GlowTouchView extends View {

    public GlowTouchView(Context context){
        super(context);
        initVars();
    }
    public GlowTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVars();
    }

    /**
     * The image's own matrix object, so every post-operation here changes what the image draws.
     */
    private Matrix mMatrix;
    private int count;// 变换次数
    private PointF mPivotPoint,//缩放和旋转中心点
            mLTPoint,//左上顶点
            mRTPoint,//右上顶点
            mRBPoint,//右下顶点
            mLBPoint,//左下顶点
            mTransformPoint;//变换中心点
    private double mBaseDistance;//起始双指距离
    private float mScale;//两点之间的缩放比例
    private float mTotalScale;//总共的缩放比例

    private float mMoveX, mMoveY;//偏移量

    private PointF mOffsetPoint;//双指滑动时候的起点
    private double mDegree;//滑动过程中两点的角度
    private float mDeltaDegree;//滑动过程中两点的角度的改变量
    private float mTotalDegree;//总共的旋转角度
    private final float MAX_SCALE = 3;//最大放大倍数
    private final float MIN_SCALE = 0.5f;//最小缩小的倍数

    private final float CRITICAL_DEGREE = 0.1f;//最小旋转的角度，旋转角度低于这个值不进行旋转
    private final float CRITICAL_SCALEE = 0.01f;//最小缩放幅度，缩放低于这个值不进行缩放
    private boolean mOpEnable = true;//操作是否可用

    /**
     * Set when one of two fingers lifts, so the next one-finger move re-anchors instead of
     * jumping.
     */
    private boolean toSinglePoint;

    private HairImageView hairImageView;

    /**
     * Corner and pivot points made here are replaced by the image's own objects in
     * setHairImageView.
     */
    private void initVars() {
        mTotalDegree = 0;
        mTotalScale = 1;
        mTransformPoint = new PointF();
        mOffsetPoint = new PointF();
        mPivotPoint = new PointF();
        mLTPoint = new PointF();
        mRTPoint = new PointF();
        mRBPoint = new PointF();
        mLBPoint = new PointF();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With operations disabled, returning false leaves the gesture to the views underneath.
        if (!mOpEnable)
            return false;

        int pointCount = event.getPointerCount();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                count = 0;
                // mTransformPoint keeps finger position plus compensation; after each drag step,
                // mTransformPoint minus the compensation equals the last finger position.
                mTransformPoint.set(event.getX(0) + hairImageView.mCompensateX, event.getY(0) + hairImageView.mCompensateY);

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The first two pointers set the baseline distance and angle; a third pointer sets
                // nothing.
                if (pointCount == 2) {
                    pointMid(event);
                    mOffsetPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mBaseDistance = pointDistance(event);
                    mDegree = pointDegree(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The pointer count still includes the lifting finger, so 2 here means one finger
                // remains.
                if (pointCount == 2) {
                    toSinglePoint = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (1 == pointCount) {
                    if (toSinglePoint) {
                        toSinglePoint = false;
                        mTransformPoint.set(event.getX(0) + hairImageView.mCompensateX, event.getY(0) + hairImageView.mCompensateY);
                    }
                    // Down at x=100 with compensation 0 gives an anchor of 100; a move to 110
                    // gives a step of 10, compensation 10 and an anchor of 120; a move to 115
                    // gives a step of 5 and compensation 15, the total finger travel.
                    mMoveX = event.getX(0) + hairImageView.mCompensateX - mTransformPoint.x;
                    mMoveY = event.getY(0) + hairImageView.mCompensateY - mTransformPoint.y;
                    hairImageView.mCompensateX += mMoveX;
                    hairImageView.mCompensateY += mMoveY;


                    mTransformPoint.set(event.getX(0) + hairImageView.mCompensateX, event.getY(0) + hairImageView.mCompensateY);

                } else if (2 == pointCount) {
                    //计算中心点移动
                    mMoveX = (event.getX(0) + event.getX(1)) / 2 + hairImageView.mCompensateX - mTransformPoint.x;
                    mMoveY = (event.getY(0) + event.getY(1)) / 2 + hairImageView.mCompensateY - mTransformPoint.y;
                    Logger.log(".......................mMoveX="+mMoveX+"  mMoveY="+mMoveY);
                    //设置旋转缩放中心
                    pointMid(event);
                    //计算缩放比例
                    mScale = (float) (pointDistance(event) / mBaseDistance);
                    if (Math.abs(mScale) < CRITICAL_SCALEE) {//如果缩放幅度很小，不进行缩放
                        mScale = 1;
                    }
                    mBaseDistance = pointDistance(event);
                    // The limits clamp each step, not the total; many steps can still go past 3×
                    // or below 0.5×.
                    if (mScale < MIN_SCALE) //缩小比例有最小的比例，0.5倍
                        mScale = MIN_SCALE;
                    if (mScale > MAX_SCALE)//放大的比例有最大的比例，3倍
                        mScale = MAX_SCALE;
                    //计算旋转角度
                    mDeltaDegree = (float) (mDegree - pointDegree(event));
                    if (Math.abs(mDeltaDegree) < CRITICAL_DEGREE) {
                        mDeltaDegree = 0;
                    }
                    // The baseline moves even when the change was zeroed, so turns under 0.1° per
                    // event are dropped rather than added up.
                    mDegree = pointDegree(event);
                    //计算缩放+旋转之后的矩形
                    computeRect();
                }
                // Runs for every move, including moves with three or more pointers that change
                // nothing.
                hairImageView.invalidate();
                hairImageView.requestLayout();

                break;
        }

        return true;
    }

    /**
     * For corners (0,0),(100,0),(100,50),(0,50), pivot (50,25) and scale 2, the corners become
     * (-50,-25)…(-50,75); the box is 200×100, the corners move back to start at (0,0), the pivot
     * becomes (100,50) and the compensation shifts by (-50,-25).
     */
    private void computeRect() {
        //对四个顶点做缩放和旋转变换
        PointF LTPoint = pointScale(mLTPoint, mPivotPoint);
        PointF RTPoint = pointScale(mRTPoint, mPivotPoint);
        PointF RBPoint = pointScale(mRBPoint, mPivotPoint);
        PointF LBPoint = pointScale(mLBPoint, mPivotPoint);
        LTPoint = pointRotate(LTPoint, mPivotPoint, mDeltaDegree);
        RTPoint = pointRotate(RTPoint, mPivotPoint, mDeltaDegree);
        RBPoint = pointRotate(RBPoint, mPivotPoint, mDeltaDegree);
        LBPoint = pointRotate(LBPoint, mPivotPoint, mDeltaDegree);

        Logger.log("mPivotPoint="+mPivotPoint+"   lTPoint"+LTPoint.toString()+"  rTPoint="+RTPoint + "  rBPoint=" + RBPoint + "  lBPoint=" + LBPoint);
        float minCoordinateX = getMinValue(LTPoint.x, RTPoint.x, RBPoint.x, LBPoint.x);
        float maxCoordinateX = getMaxValue(LTPoint.x, RTPoint.x, RBPoint.x, LBPoint.x);
        Logger.log("maxCoordinateX="+maxCoordinateX+"  minCoordinateX="+minCoordinateX);
        hairImageView.mViewWidth = (int) Math.ceil(maxCoordinateX - minCoordinateX);
        mMoveX += minCoordinateX;
        float minCoordinateY = getMinValue(LTPoint.y, RTPoint.y, RBPoint.y, LBPoint.y);
        float maxCoordinateY = getMaxValue(LTPoint.y, RTPoint.y, RBPoint.y, LBPoint.y);
        hairImageView.mViewHeight = (int) Math.ceil(maxCoordinateY - minCoordinateY);
        mMoveY += minCoordinateY;
        Logger.log("mMoveX="+mMoveX+"   mMoveY="+mMoveY);
        //按缩放+旋转之后的坐标更新顶点
        mLTPoint.set(LTPoint);
        mRTPoint.set(RTPoint);
        mRBPoint.set(RBPoint);
        mLBPoint.set(LBPoint);

        // Moving the corners so the box starts at the origin, while the compensation absorbs the
        // shift, keeps the image in place on screen while its bounds change.
        mLTPoint.x -= minCoordinateX;
        mRTPoint.x -= minCoordinateX;
        mRBPoint.x -= minCoordinateX;
        mLBPoint.x -= minCoordinateX;
        mPivotPoint.x -= minCoordinateX;
        hairImageView.mCompensateX += minCoordinateX;

        mLTPoint.y -= minCoordinateY;
        mRTPoint.y -= minCoordinateY;
        mRBPoint.y -= minCoordinateY;
        mLBPoint.y -= minCoordinateY;
        mPivotPoint.y -= minCoordinateY;
        hairImageView.mCompensateY += minCoordinateY;
        Logger.log("minCoordinateX="+minCoordinateX+" minCoordinateY="+minCoordinateY+"    "+mPivotPoint.toString());
        //这里先Translate再Scale再Rotate的顺序不能变
        mMatrix.postTranslate(-minCoordinateX, -minCoordinateY);
        mMatrix.postScale(mScale, mScale, mPivotPoint.x, mPivotPoint.y);
        mMatrix.postRotate(-mDeltaDegree, mPivotPoint.x, mPivotPoint.y);
        // Counts the two-finger transform steps since the last ACTION_DOWN.
        count++;

        mTotalDegree += mDeltaDegree;
        // The totals use the clamped and zeroed step values, so they match what the matrix
        // received.
        mTotalScale *= mScale;

    }

    /**
     * 获取最大值
     */
    private float getMaxValue(Float... values) {
        // Arrays.asList wraps the argument array, so the sort reorders it in place; each call site
        // passes four values.
        List<Float> list = Arrays.asList(values);
        Collections.sort(list);
        return list.get(list.size() - 1);
    }

    public double getTotalDegree() {
        return mTotalDegree;
    }

    public float getScale() {
        return mTotalScale;
    }

    /**
     * 获取最小值
     */
    private float getMinValue(Float... values) {
        List<Float> list = Arrays.asList(values);
        Collections.sort(list);
        return list.get(0);
    }

    /**
     * 根据勾股定理，两点距离为横纵坐标差的平方和开方
     *
     * @param event 事件数据
     * @return 两点之间的距离
     */
    private double pointDistance(MotionEvent event) {
        double delatX = event.getX(0) - event.getX(1);//注意，两点相减得到的数值有可能是负值，这无关紧要，由于平方其正负是一样的
        double delatY = event.getY(0) - event.getY(1);
        return Math.sqrt(Math.pow(delatX, 2) + Math.pow(delatY, 2));
    }

    /**
     * 两点之间的距离公式
     */
    private double pointDistance(PointF p1, PointF p2) {
        return Math.sqrt(Math.pow(p1.x - p2.x, 2) + Math.pow(p1.y - p2.y, 2));
    }

    /**
     * 获得两点之间直线与X轴正方向的夹角，使用反正切函数atan2
     */
    private double pointDegree(MotionEvent event) {
        // Uses raw screen coordinates with y growing downward, unlike pointDegree(PointF, PointF).
        double delatX = event.getX(0) - event.getX(1);
        double delatY = event.getY(0) - event.getY(1);
        double radians = Math.atan2(delatY, delatX);
        return Math.toDegrees(radians);
    }

    /**
     * 获取一点到另一点的角度
     *
     * @param from 起点
     * @param to   终点
     * @return 角度
     */
    private double pointDegree(PointF from, PointF to) {
        double delatX = to.x - from.x;
        double delatY = from.y - to.y;//y轴坐标向下增长，取反后与数学坐标系一致
        double radians = Math.atan2(delatY, delatX);
        return Math.toDegrees(radians);
    }

    /**
     * 简单的算出两点之间的中点
     */
    private void pointMid(MotionEvent event) {
        mPivotPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
        mTransformPoint.set((event.getX(0) + event.getX(1)) / 2+ hairImageView.mCompensateX, (event.getY(0) + event.getY(1)) / 2 + hairImageView.mCompensateY);
    }

    /**
     * 已知一点、中心点和缩放比例，求该点缩放后的坐标点
     *
     * @param src         要缩放的点
     * @param PivotPoint 缩放中心点
     * @return 缩放后的点
     */
    private PointF pointScale(PointF src, PointF PivotPoint) {
        // Moves the point away from the pivot by the current step scale: pivot x 50, point x 0 and
        // scale 2 give -50.
        return new PointF(PivotPoint.x - (PivotPoint.x - src.x) * mScale, PivotPoint.y - (PivotPoint.y - src.y) * mScale);
    }

    /**
     * 已知一点、中心点和旋转角度，求该点旋转后的坐标点,这里使用数学上的坐标系
     *
     * @param src 要旋转的点
     * @param PivotPoint  旋转中心点
     * @param degree 旋转的角度
     * @return 旋转后的坐标点
     */
    private PointF pointRotate(PointF src, PointF PivotPoint, double degree) {
        //根据原始点和中心点，计算当前点旋转后的角度
        double radian = Math.toRadians(pointDegree(PivotPoint, src) + degree);
        //根据勾股定理，求得当前点到中心点的距离（两边平方和开平方）
        double R = pointDistance(PivotPoint, src);
        double X = R * Math.cos(radian);
        double Y = R * Math.sin(radian);
        // With pivot (0,0), point (10,0) and degree 90, the math angle becomes 90° and the result
        // is (0,-10), which lies above the pivot on screen.
        return new PointF((float) (PivotPoint.x + X), (float) (PivotPoint.y - Y));
    }

    public PointF getCenterPoint() {
        // The midpoint of two opposite corners, which is the centre at any rotation.
        return new PointF(((mLTPoint.x + mRBPoint.x) / 2), ((mLTPoint.y + mRBPoint.y) / 2));
    }

    /**
     * Shares the image's matrix, corners and pivot rather than copying them, so the changes made
     * here are what the image reads.
     */
    public void setHairImageView(HairImageView hairImageView) {
        this.hairImageView = hairImageView;
        mMatrix = hairImageView.mMatrix;
        mLTPoint = hairImageView.mLTPoint;
        mRTPoint = hairImageView.mRTPoint;
        mRBPoint = hairImageView.mRBPoint;
        mLBPoint = hairImageView.mLBPoint;
        mPivotPoint = hairImageView.mPivotPoint;
    }

    public void setOpEnable(boolean enable) {
        mOpEnable = enable;
    }
}
