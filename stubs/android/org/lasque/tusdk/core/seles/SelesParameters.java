// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: a filter's adjustable arguments.
package org.lasque.tusdk.core.seles;

import java.util.ArrayList;
import java.util.List;

/** The arguments of a filter, each with a strength from 0 to 1. */
public class SelesParameters {
    private final List<FilterArg> mArgs = new ArrayList<FilterArg>();

    public List<FilterArg> getArgs() {
        return mArgs;
    }

    public static class FilterArg {
        private float mPrecentValue;

        public void setPrecentValue(float precentValue) {
            mPrecentValue = Math.max(0f, Math.min(1f, precentValue));
        }
    }
}
