// Stand-in for the QQ open SDK (Tencent open_sdk, pre-3.5), which no registry serves: the callback the code implements.
package com.tencent.tauth;

/** Outcome of a QQ login, share or API call. */
public interface IUiListener {
    /** Success; response is the JSONObject QQ answered. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
