// Stand-in for the Baidu open SDK (com.baidu.api, Baidu-OpenAPI-SDK-Android), which no registry serves: the sign-in callback the code implements.
package com.baidu.api;

import android.os.Bundle;

/** Baidu's sign-in screen; the code only uses its callback. */
public final class BaiduDialog {
    private BaiduDialog() {
    }

    /** Outcome of the sign-in screen. */
    public interface BaiduDialogListener {
        void onComplete(Bundle values);

        void onBaiduException(BaiduException e);

        void onError(BaiduDialogError e);

        void onCancel();
    }
}
