// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the orientation of a frame.
package org.lasque.tusdk.core.utils.image;

/** How a frame is turned; Up is as it is. */
public enum ImageOrientation {
    Up
}
