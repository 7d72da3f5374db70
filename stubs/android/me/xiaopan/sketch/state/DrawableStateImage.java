// Stand-in for Sketch 2.x (me.xiaopan.sketch), the image loader, whose served version has another API: a drawable resource as the loading picture.
package me.xiaopan.sketch.state;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import me.xiaopan.sketch.SketchImageView;

public class DrawableStateImage implements StateImage {
    private final int mResId;

    public DrawableStateImage(int resId) {
        mResId = resId;
    }

    @Override
    public Drawable getDrawable(Context context, SketchImageView view) {
        return ContextCompat.getDrawable(context, mResId);
    }
}
