/*
 * Base delegate for bottom-bar pages: it supplies a RefreshLayout as the page's layout and handles
 * back presses. A back press closes the activity only if it comes within WAIT_TIME of the previous
 * press; otherwise it shows a toast.
 */
package com.evvemex.visualglow.delegates;

import com.evvemex.visualglow.R;
import com.zeus.core.delegate.BaseDelegate;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;

public abstract class BottomItemDelegate extends BaseDelegate implements OnGetDataListener {

    /**
     * Created fresh in each getLayout call; subclasses use it after that call, such as in
     * onBindView.
     */
    protected RefreshLayout mRefreshLayout;
    private static final long WAIT_TIME = 2000L;
    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private long TOUCH_TIME = 0;

    @Override
    public Object getLayout() {
        mRefreshLayout = new RefreshLayout(_mActivity);
        return mRefreshLayout;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Example: presses at 10000 ms and 11500 ms differ by 1500, which is under 2000, so the
        // activity finishes. Presses at 10000 and 12500 differ by 2500, so the time resets and the
        // toast shows again.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            toast(R.string.zeus_click_agin_exit_app);
        }
        // Returning true consumes every back press, so the default back handling never runs from
        // here.
        return true;
    }
}
