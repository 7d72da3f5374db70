// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the camera's focus view.
package org.lasque.tusdk.impl.components.camera;

/** The focus ring over the camera preview; the stand-in has no layout for it. */
public final class TuFocusTouchView {
    private TuFocusTouchView() {
    }

    /** The layout of the focus view: 0, none. */
    public static int getLayoutId() {
        return 0;
    }
}
