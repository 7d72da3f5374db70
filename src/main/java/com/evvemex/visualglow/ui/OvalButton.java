/*
 * A Button that fills a white path behind its text and makes the default background transparent.
 * The path joins a half-circle arc at each end, each as wide as the view is tall, with straight
 * lines.
 */
package com.evvemex.visualglow.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 椭圆形按钮
 */
public class OvalButton extends Button {

	private Paint mPaint;
	private final int PADDING = 5;

	public OvalButton(Context context) {
		super(context);
		init();;
	}

	public OvalButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public OvalButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setStyle(Paint.Style.FILL);
		setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Path path = new Path();
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		// The float-coordinate Path.addArc overload exists only from API 21, so on older versions
		// the path stays empty and only the text is drawn.
		if (Build.VERSION.SDK_INT >= 21) {
			path.addArc(0, 0, height , height , 90, 180);
			path.lineTo(width - height / 2, height );
			path.addArc(width - height, 0, width , height, 270, 180);
			path.lineTo(height / 2 , 0 );
		}
		canvas.drawPath(path, mPaint);
		// Calling super after the path is drawn keeps the text on top of the fill.
		super.onDraw(canvas);
	}

}
