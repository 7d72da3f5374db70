/*
 * An ImageView that can scale its image about the view center, rotate the whole view about its
 * center, and start a DiagonalRotateAnimation with a given angle. Both reverse overloads first set
 * the view rotation directly and then run the animation. One overload passes a listener. The other
 * keeps the end state with fill-after and passes the view's x and y as an offset. Each draw also
 * paints a small red circle over a bitmap image and logs where it is.
 */
package com.evvemex.visualglow.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evvemex.visualglow.callable.AnimationAdapterListener;
import com.evvemex.visualglow.utils.LogUtil;

public class ReverseImageView extends ImageView {
	private Paint mPaint;
	private float mDegree;
	private Matrix mMatrix;

	public ReverseImageView(Context context) {
		super(context);
		mPaint = new Paint();
		mPaint.setColor(Color.RED);
	}

	/**
	 * Only this constructor creates mMatrix. Every constructor creates mPaint, which onDraw uses.
	 */
	public ReverseImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mMatrix = new Matrix();
		mPaint = new Paint();
		mPaint.setColor(Color.RED);
	}

	public ReverseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mPaint = new Paint();
		mPaint.setColor(Color.RED);
	}

	public void setScale(float size) {
		Matrix matrix = new Matrix();
		// The image matrix affects drawing only when the scale type is MATRIX. The pivot is half
		// the view size, so a 200x100 view scales about (100, 50). Before layout the width and
		// height are 0, so the scale is about the top-left corner.
		matrix.postScale(size, size, getWidth() / 2, getHeight() / 2);
		setImageMatrix(matrix);
	}

	public void setRotate(float degree) {
		
		// Rotation is a view property, so it turns the whole view, background included, not only
		// the image.
		setPivotX(getWidth() / 2);
		setPivotY(getHeight() / 2);
		setRotation(degree);
	}

	public void reverse(float degree,AnimationAdapterListener listener) {
		mDegree = degree;
		setRotate(degree);
		DiagonalRotateAnimation animation = new DiagonalRotateAnimation();
		animation.setAnimationListener(listener);
		animation.setAngle(degree);
		startAnimation(animation);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Only a BitmapDrawable gets the marker. Each frame draws a 10px
		// marker and logs where it is.
		if (!(getDrawable() instanceof BitmapDrawable)) {
			return;
		}
		BitmapDrawable bitmapDrawable = (BitmapDrawable) getDrawable();
		Bitmap bitmap = bitmapDrawable.getBitmap();
		// The coordinates come from the bitmap's own size, not the view's, so the marker sits at
		// the view center only when the bitmap is drawn unscaled at the origin.
		canvas.drawCircle(bitmap.getWidth() / 2 , bitmap.getHeight() / 2 , 10, mPaint);
		LogUtil.log("ReverseImageView-- centerPoint -- x : " + (bitmap.getWidth() / 2) + ", y : " + (bitmap.getHeight() / 2));
	}

	public void reverse(float degree) {
		mDegree = degree;
		setRotate(degree);
		DiagonalRotateAnimation animation = new DiagonalRotateAnimation();
		animation.setAngle(degree);
		// Fill-after keeps the final animated transform once the animation ends.
		animation.setFillAfter(true);
		animation.setOffset(getX(), getY());
		startAnimation(animation);
	}

}
