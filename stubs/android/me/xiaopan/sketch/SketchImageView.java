// Stand-in for Sketch 2.x (me.xiaopan.sketch), the image loader, whose served version has another API: the view that shows a picture from a URL.
package me.xiaopan.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import me.xiaopan.sketch.request.DisplayOptions;

/**
 * Shows the picture of a URL, loaded by Glide: the options' loading picture first, then the
 * picture (made no larger than the options' maximum size) run through the options' processor.
 */
public class SketchImageView extends ImageView {
    private DisplayOptions mOptions = new DisplayOptions();

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(DisplayOptions options) {
        mOptions = options;
    }

    public void displayImage(String uri) {
        if (mOptions.getLoadingImage() != null) {
            setImageDrawable(mOptions.getLoadingImage().getDrawable(getContext(), this));
        }
        RequestBuilder<Bitmap> request = Glide.with(getContext()).asBitmap().load(uri);
        if (mOptions.getMaxWidth() > 0 && mOptions.getMaxHeight() > 0) {
            request = request.apply(new com.bumptech.glide.request.RequestOptions()
                    .override(mOptions.getMaxWidth(), mOptions.getMaxHeight()).fitCenter());
        }
        request.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap bitmap = mOptions.getImageProcessor() == null ? resource
                        : mOptions.getImageProcessor().process(resource);
                setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }
        });
    }
}
