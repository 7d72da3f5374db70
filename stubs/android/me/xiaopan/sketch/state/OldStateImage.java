// Stand-in for Sketch 2.x (me.xiaopan.sketch), the image loader, whose served version has another API: the view's current picture as the loading picture.
package me.xiaopan.sketch.state;

import android.content.Context;
import android.graphics.drawable.Drawable;

import me.xiaopan.sketch.SketchImageView;

/** Keeps what the view shows while the next picture loads; the given picture when it shows none. */
public class OldStateImage implements StateImage {
    private final StateImage mWhenEmpty;

    public OldStateImage(StateImage whenEmpty) {
        mWhenEmpty = whenEmpty;
    }

    @Override
    public Drawable getDrawable(Context context, SketchImageView view) {
        Drawable old = view.getDrawable();
        return old != null ? old : mWhenEmpty.getDrawable(context, view);
    }
}
