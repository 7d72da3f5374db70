/*
 * An activity with a fixed layout that hosts one root delegate in its container. The subclass
 * builds that delegate from the intent extras.
 */
package com.zeus.core.manager;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zeus.core.R;
import com.zeus.core.delegate.BaseDelegate;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 1、用于Fragmention加入Activity的情况
 * 2、该Activity为固定样式，以便于统一管理Fragment
 *
 */
public abstract class BaseDelegateActivity extends SupportActivity {

    public abstract BaseDelegate getRootDelegate(Bundle bundle);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zeus_activity_base_delegate);
        // The extras can be null when the intent carries none.
        BaseDelegate rootFragment = getRootDelegate(getIntent().getExtras());
        // After recreation the restored fragment is found by class, so no second copy is added and
        // the new instance is discarded.
        if (findFragment(rootFragment.getClass()) == null) {
            loadRootFragment(R.id.zeus_container, rootFragment); // 加载根Fragment
        }
    }
}
