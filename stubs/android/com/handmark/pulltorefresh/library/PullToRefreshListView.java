// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh), whose served version has another API: the members this project calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list the user can pull down to refresh; here a plain ListView (setAdapter is its own).
 */
public class PullToRefreshListView extends ListView {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
