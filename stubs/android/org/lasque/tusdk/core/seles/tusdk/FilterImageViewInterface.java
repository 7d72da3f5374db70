// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the view that shows the picture being filtered.
package org.lasque.tusdk.core.seles.tusdk;

/** The picture view of the filter editor. */
public interface FilterImageViewInterface {
    void setImageBackgroundColor(int color);

    /** Draws the picture again with the current filter arguments. */
    void requestRender();
}
