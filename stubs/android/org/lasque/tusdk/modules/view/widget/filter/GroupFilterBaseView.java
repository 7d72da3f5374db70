// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the filter bar's settings.
package org.lasque.tusdk.modules.view.widget.filter;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

/** A bar of filters in groups, with the settings of its lists. */
public class GroupFilterBaseView extends FrameLayout {
    protected List<String> mFilterGroup;
    protected int mGroupFilterCellWidth;
    protected int mFilterBarHeight;
    protected int mGroupTableCellLayoutId;
    protected int mFilterTableCellLayoutId;
    protected boolean mEnableFilterConfig;
    protected boolean mEnableHistory;
    protected boolean mDisplaySubtitles;
    protected boolean mEnableNormalFilter;
    protected boolean mEnableOnlineFilter;
    protected boolean mRenderFilterThumb;
    protected Class<?> mOnlineFragmentClazz;
    protected Activity mActivity;

    public GroupFilterBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilterGroup(List<String> filterGroup) {
        mFilterGroup = filterGroup;
    }

    public void setGroupFilterCellWidth(int width) {
        mGroupFilterCellWidth = width;
    }

    public void setFilterBarHeight(int height) {
        mFilterBarHeight = height;
    }

    public void setGroupTableCellLayoutId(int layoutId) {
        mGroupTableCellLayoutId = layoutId;
    }

    public void setFilterTableCellLayoutId(int layoutId) {
        mFilterTableCellLayoutId = layoutId;
    }

    public void setEnableFilterConfig(boolean enable) {
        mEnableFilterConfig = enable;
    }

    public void setEnableHistory(boolean enable) {
        mEnableHistory = enable;
    }

    public void setDisplaySubtitles(boolean display) {
        mDisplaySubtitles = display;
    }

    public void setEnableNormalFilter(boolean enable) {
        mEnableNormalFilter = enable;
    }

    public void setEnableOnlineFilter(boolean enable) {
        mEnableOnlineFilter = enable;
    }

    public void setRenderFilterThumb(boolean render) {
        mRenderFilterThumb = render;
    }

    public void setOnlineFragmentClazz(Class<?> clazz) {
        mOnlineFragmentClazz = clazz;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }
}
