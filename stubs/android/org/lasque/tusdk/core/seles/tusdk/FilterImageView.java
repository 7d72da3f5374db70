// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the picture view of the filter editor.
package org.lasque.tusdk.core.seles.tusdk;

import android.content.Context;
import android.widget.ImageView;

/** Shows the picture as it is: the stand-in renders no filter over it. */
public class FilterImageView extends ImageView implements FilterImageViewInterface {
    public FilterImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    @Override
    public void requestRender() {
        invalidate();
    }
}
