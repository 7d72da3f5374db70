// Stand-in for Sketch 2.x (me.xiaopan.sketch), the image loader, whose served version has another API: what changes a loaded picture.
package me.xiaopan.sketch.process;

import android.graphics.Bitmap;

public interface ImageProcessor {
    Bitmap process(Bitmap bitmap);
}
