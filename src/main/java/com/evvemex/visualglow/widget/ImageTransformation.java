/*
 * Shrinks only when the shorter side exceeds the target, and leaves other images as they are; the
 * cache key carries the target, so different sizes are cached separately.
 */
package com.evvemex.visualglow.widget;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * 按图片的最短边等比缩放图片
 * 
 */
public class ImageTransformation implements Transformation {

	/**
	 * 最短边的目标长度
	 */
	private int transSize;

	public ImageTransformation(int transSize) {
		this.transSize = transSize;
	}

	@Override
	public Bitmap transform(Bitmap source) {
		Bitmap result = source;
		if (source != null) {
			int w = source.getWidth(), h = source.getHeight();
			int desireWidth = w, desireHeight = h;
			// The comparisons are strict, so a square image, or one whose shorter side is at most
			// transSize, keeps its size; 800x1200 with transSize 400 becomes 400x600.
			if (w > transSize && w < h) {
				desireWidth = transSize;
				desireHeight = desireWidth * h / w;
			} else if (h > transSize && h < w) {
				desireHeight = transSize;
				desireWidth = desireHeight * w / h;
			}

			if (desireWidth != w || desireHeight != h) {
				result = Bitmap.createScaledBitmap(source, desireWidth,
						desireHeight, false);
				// The source is recycled only when a new bitmap replaces it, as Picasso expects
				// from a transformation that returns a different bitmap.
				source.recycle();
			}
		}
		return result;

	}

	@Override
	public String key() {
		return "transformation" + " " + "desiredWidth" + " " + transSize;
	}

}
