/*
 * Supplies a GlowRootDelegate as the root delegate. When state was saved, it is handed to the
 * delegate as its arguments; on first launch the delegate gets none.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;

import com.evvemex.visualglow.delegate.GlowRootDelegate;
import com.zeus.core.delegate.BaseDelegate;
import com.zeus.core.manager.BaseDelegateActivity;

public class GlowDelegateActivity extends BaseDelegateActivity {

    @Override
    public BaseDelegate getRootDelegate(Bundle savedInstanceState) {
        GlowRootDelegate rootDelegate = new GlowRootDelegate();
        if (savedInstanceState != null) {
            rootDelegate.setArguments(savedInstanceState);
        }
        return rootDelegate;
    }
}
