// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: view helpers.
package org.lasque.tusdk.core.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class TuSdkViewHelper {
    private TuSdkViewHelper() {
    }

    /** What the confirm button of an alert does. */
    public interface AlertDelegate {
        void onAlertConfirm(AlertDialog dialog);
    }

    /** An alert with a cancel button and a confirm button, which tells the delegate. */
    public static void alert(final AlertDelegate delegate, Context context, String title, String msg, String cancel, String confirm) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setNegativeButton(cancel, null)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (delegate != null) delegate.onAlertConfirm((AlertDialog) dialog);
                    }
                }).show();
    }

    /** A click listener that lets one click through at a time (none within half a second of the last). */
    public static abstract class OnSafeClickListener implements View.OnClickListener {
        private long mLastClick;

        @Override
        public final void onClick(View v) {
            long now = System.currentTimeMillis();
            if (now - mLastClick < 500) return;
            mLastClick = now;
            onSafeClick(v);
        }

        public abstract void onSafeClick(View v);
    }
}
