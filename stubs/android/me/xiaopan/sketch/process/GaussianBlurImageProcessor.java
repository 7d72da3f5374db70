// Stand-in for Sketch 2.x (me.xiaopan.sketch), the image loader, whose served version has another API: a blur with a colour layer over it.
package me.xiaopan.sketch.process;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Blurs a picture (shrunk to an eighth and drawn back at full size, smoothly) and lays a colour
 * over it.
 */
public class GaussianBlurImageProcessor implements ImageProcessor {
    private final int mLayerColor;

    private GaussianBlurImageProcessor(int layerColor) {
        mLayerColor = layerColor;
    }

    public static GaussianBlurImageProcessor makeLayerColor(int layerColor) {
        return new GaussianBlurImageProcessor(layerColor);
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / 8), Math.max(1, h / 8), true);
        Bitmap out = Bitmap.createScaledBitmap(small, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(out).drawColor(mLayerColor);
        return out;
    }
}
