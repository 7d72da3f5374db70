// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the errors of its screens.
package org.lasque.tusdk.modules.components;

public enum ComponentErrorType {
    /** The screen was given no picture. */
    TypeInputImageEmpty
}
