/*
 * A view animation that flips its target in 3D about an axis tilted by mAngle. The animation lasts
 * one second at a constant rate. A Camera rotation about Y is wrapped between two planar
 * rotations, then moved onto a pivot derived from the view size, the angle and the offset.
 */
package com.evvemex.visualglow.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.zeus.core.logger.Logger;

public class DiagonalRotateAnimation extends Animation{

    private float mFromDegrees = 0;
    private float mToDegrees = 180;
    private float mOffsetX = 0;
    private float mOffsetY = 0;
    private int mCenterWidth;
    private int mCenterHeight;
    private Camera mCamera = new Camera();
    private Matrix matrix2 = new Matrix();
    private Matrix matrix3 = new Matrix();
    private float mAngle;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Duration and interpolator are fixed here, so values set before start are replaced.
        setDuration(1000);
        setInterpolator(new LinearInterpolator());//匀速播放动画
        mCenterWidth = width / 2;
        mCenterHeight = height / 2;
        // matrix3 captures mAngle only at initialize, so setAngle must come before the animation
        // starts.
        matrix3.setRotate(mAngle);
    }

    public void setDegrees(float fromDegrees, float toDegrees) {
        this.mFromDegrees = fromDegrees;
        this.mToDegrees = toDegrees;
    }

    public void setAngle(float angle) {
        mAngle = angle;
    }

    public void setOffset(float x, float y) {
        mOffsetX = x;
        mOffsetY = y;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // The angle is mFromDegrees plus mToDegrees times the progress; with the defaults 0 and
        // 180, halfway gives 90 degrees.
        float degrees = mFromDegrees + mToDegrees * interpolatedTime;
        mCamera.save();
        mCamera.rotateY(degrees);
        //获取矩阵转换,mCamera沿着Y轴旋转，然后将mCamera的旋转转换存储到传入的Matrix
        mCamera.getMatrix(matrix);
        //撤销保存和改变,将Camera复原为初始状态
        mCamera.restore();
        // Builds R(angle) × cameraY × R(-angle), which turns the Y-axis flip onto an axis rotated
        // by mAngle.
        matrix2.postRotate(-mAngle);
        matrix2.setConcat(matrix, matrix2);
        matrix2.setConcat(matrix3, matrix2);
        matrix.set(matrix2);
        // Cleared so the next frame's postRotate starts from identity instead of stacking
        // rotations.
        matrix2.reset();
        double cos = Math.cos(Math.toRadians(mAngle));
        double sin = Math.sin(Math.toRadians(mAngle));
        double radius = Math.sqrt(Math.pow(mCenterWidth + mOffsetX, 2) + Math.pow(mCenterHeight + mOffsetY, 2));

        Logger.log("cos " + cos);
        // Shifts the rotation onto the pivot: for a 200×100 view at angle 90 with no offset, cos≈0
        // and sin=1, so the pivot is (0, 50).
        matrix.preTranslate(
                (float)(-mOffsetX - mCenterWidth * cos),
                (float)(-mOffsetY - mCenterHeight * sin));
        matrix.postTranslate(
                (float)(mOffsetX + mCenterWidth * cos),
                (float)(mOffsetY + mCenterHeight * sin));

    }
}
