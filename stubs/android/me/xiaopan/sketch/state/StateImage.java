// Stand-in for Sketch 2.x (me.xiaopan.sketch), the image loader, whose served version has another API: a picture shown while loading.
package me.xiaopan.sketch.state;

import android.content.Context;
import android.graphics.drawable.Drawable;

import me.xiaopan.sketch.SketchImageView;

public interface StateImage {
    /** The picture for the view (null: none). */
    Drawable getDrawable(Context context, SketchImageView view);
}
