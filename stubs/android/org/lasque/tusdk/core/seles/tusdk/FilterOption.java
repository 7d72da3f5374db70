// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: what a filter is (its code).
package org.lasque.tusdk.core.seles.tusdk;

/** The description of a filter: its code. */
public class FilterOption {
    public final String code;

    FilterOption(String code) {
        this.code = code;
    }
}
