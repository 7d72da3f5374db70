// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the result of a capture or an edit.
package org.lasque.tusdk.core;

import android.graphics.Bitmap;

import org.lasque.tusdk.core.seles.tusdk.FilterWrap;

import java.util.ArrayList;
import java.util.List;

/** A captured or edited picture, with the filter it was edited with. */
public class TuSdkResult {
    public Bitmap image;
    public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    public FilterWrap filterWrap;
}
