// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: an item of the filter bar.
package org.lasque.tusdk.modules.view.widget.filter;

/** An item of the filter bar: a filter with its code. */
public class GroupFilterItem {
    public enum GroupFilterItemType {
        TypeFilter
    }

    public GroupFilterItemType type;
    private String mFilterCode;

    public String getFilterCode() {
        return mFilterCode;
    }
}
