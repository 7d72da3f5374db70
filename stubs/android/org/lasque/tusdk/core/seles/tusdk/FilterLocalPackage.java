// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the filters shipped with the SDK.
package org.lasque.tusdk.core.seles.tusdk;

/** The SDK's own filters. The stand-in ships none: each code gets a pass-through filter. */
public final class FilterLocalPackage {
    private static final FilterLocalPackage SHARED = new FilterLocalPackage();

    private FilterLocalPackage() {
    }

    public static FilterLocalPackage shared() {
        return SHARED;
    }

    /** The filter of that code (null: the plain one). */
    public FilterWrap getFilterWrap(String code) {
        return new FilterWrap(new FilterOption(code));
    }
}
