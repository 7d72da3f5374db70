/*
 * Exits from the home fragment only when two back presses arrive within two seconds.
 */
package com.zeus.core.delegate;

import com.zeus.core.R;

/**
 * 说明： 按两次返回退出程序，面向首页的Fragment.
 */

public abstract class HomeItemDelegate extends BaseDelegate {
    private static final long WAIT_TIME = 2000L;
    private long TOUCH_TIME = 0;

    @Override
    public boolean onBackPressedSupport() {
        // E.g. presses at 10000 and 11500 ms: the gap of 1500 is under 2000, so the activity
        // finishes.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            toast(R.string.zeus_click_agin_exit_app);
        }
        return true;
    }
}
