/*
 * Callback asking for data at the given item position.
 */
package com.zeus.core.ui.listener;

public interface OnGetDataListener {
    void onGetData(int position);
}
