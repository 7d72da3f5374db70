// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: a filter by its code.
package org.lasque.tusdk.core.seles.tusdk;

import android.text.TextUtils;

import org.lasque.tusdk.core.seles.sources.SelesOutInput;

/** A filter picked by its code. Without the SDK's filter package every code is a plain pass-through. */
public class FilterWrap {
    private final FilterOption mOption;
    private SelesOutInput mFilter = new SelesOutInput();

    FilterWrap(FilterOption option) {
        mOption = option;
    }

    public FilterOption getOption() {
        return mOption;
    }

    public SelesOutInput getFilter() {
        return mFilter;
    }

    public boolean equalsCode(String code) {
        return TextUtils.equals(mOption.code, code);
    }

    /** Renders the filter once on the current picture; a pass-through changes nothing. */
    public void processImage() {
    }

    public void destroy() {
        if (mFilter != null) mFilter.destroy();
        mFilter = null;
    }
}
