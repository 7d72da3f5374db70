// Stand-in for Sketch 2.x (me.xiaopan.sketch), the image loader, whose served version has another API: the options of showing a picture.
package me.xiaopan.sketch.request;

import android.graphics.Bitmap;

import me.xiaopan.sketch.display.ImageDisplayer;
import me.xiaopan.sketch.process.ImageProcessor;
import me.xiaopan.sketch.state.StateImage;

/**
 * How a picture is shown: the picture while loading, a processor, a maximum size. The stand-in's
 * loading (Glide) decides the cache, bitmap format, shape and the way in itself, so those settings
 * change nothing.
 */
public class DisplayOptions {
    private StateImage mLoadingImage;
    private ImageProcessor mImageProcessor;
    private int mMaxWidth;
    private int mMaxHeight;

    public DisplayOptions setLoadingImage(StateImage loadingImage) {
        mLoadingImage = loadingImage;
        return this;
    }

    public DisplayOptions setImageProcessor(ImageProcessor imageProcessor) {
        mImageProcessor = imageProcessor;
        return this;
    }

    public DisplayOptions setCacheProcessedImageInDisk(boolean cache) {
        return this;
    }

    public DisplayOptions setBitmapConfig(Bitmap.Config config) {
        return this;
    }

    public DisplayOptions setShapeSizeByFixedSize(boolean bySize) {
        return this;
    }

    public DisplayOptions setMaxSize(int width, int height) {
        mMaxWidth = width;
        mMaxHeight = height;
        return this;
    }

    public DisplayOptions setImageDisplayer(ImageDisplayer imageDisplayer) {
        return this;
    }

    public StateImage getLoadingImage() {
        return mLoadingImage;
    }

    public ImageProcessor getImageProcessor() {
        return mImageProcessor;
    }

    public int getMaxWidth() {
        return mMaxWidth;
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }
}
