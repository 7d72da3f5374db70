// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the filter bar of the picture editor.
package org.lasque.tusdk.impl.components.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import org.lasque.tusdk.core.seles.SelesParameters;
import org.lasque.tusdk.core.seles.tusdk.FilterOption;
import org.lasque.tusdk.core.seles.tusdk.FilterWrap;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterBaseView;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterItem;

import java.util.List;

/**
 * The editor's filter bar: the filters to pick and the strength of the current one. The stand-in
 * ships no filters, so the bar lists none; a strength goes to the current filter's arguments.
 */
public class TuEditFilterBarView extends GroupFilterBaseView {
    private TuEditFilterBarDelegate mDelegate;
    private FilterWrap mFilter;

    public TuEditFilterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(TuEditFilterBarDelegate delegate) {
        mDelegate = delegate;
    }

    /** The picture the filter thumbnails are drawn from; there are no thumbnails to draw. */
    public void setThumbImage(Bitmap image) {
    }

    /** Whether the bar starts open. */
    public void setDefaultShowState(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    /** Lists the filters, the one of the option selected; there are none to list. */
    public void loadFilters(FilterOption option) {
    }

    /** The filter whose arguments the bar adjusts. */
    public void setFilter(FilterWrap filter) {
        mFilter = filter;
    }

    /** Argument argIndex of the current filter takes the value (0 to 1), and the picture is drawn again. */
    public void onParameterConfigDataChanged(View configView, int argIndex, float value) {
        if (mFilter == null || mFilter.getFilter() == null) return;
        List<SelesParameters.FilterArg> args = mFilter.getFilter().getParameter().getArgs();
        if (argIndex < 0 || argIndex >= args.size()) return;
        args.get(argIndex).setPrecentValue(value);
        mFilter.getFilter().submitParameter();
        if (mDelegate != null) mDelegate.onFilterConfigRequestRender(this);
    }

    public interface TuEditFilterBarDelegate {
        /** A filter was picked; false when it was not applied. */
        boolean onFilterSelected(TuEditFilterBarView view, GroupFilterItem item);

        /** A filter argument changed: the picture should be drawn again. */
        void onFilterConfigRequestRender(TuEditFilterBarView view);
    }
}
