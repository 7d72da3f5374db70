/*
 * Dialog callback where onConfirm is required and onCancel defaults to nothing.
 */
package com.zeus.core.ui.dialog;

public abstract class ActionListener {

    public abstract void onConfirm();

    public void onCancel() {
    }
}
