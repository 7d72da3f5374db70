// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: a width and height.
package org.lasque.tusdk.core.struct;

/** A size in pixels. */
public class TuSdkSize {
    public int width;
    public int height;

    public TuSdkSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Both sides are positive. */
    public boolean isSize() {
        return width > 0 && height > 0;
    }
}
