/*
 * Callback that ConfirmDialog and NoticeDialog call when their confirming button is tapped.
 */
package com.evvemex.visualglow.dialog;

public interface OnDialogConfirmListener {

    void onConfirm();

}
