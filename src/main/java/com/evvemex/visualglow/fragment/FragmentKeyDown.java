/*
 * Lets a fragment take a key code and its event and return a boolean result.
 */
package com.evvemex.visualglow.fragment;

import android.view.KeyEvent;

/**
 * Fragment 按键监听接口
 */
public interface FragmentKeyDown {
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
