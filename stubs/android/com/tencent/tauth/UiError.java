// Stand-in for the QQ open SDK (Tencent open_sdk, pre-3.5), which no registry serves: the error the code reads.
package com.tencent.tauth;

/** A failed QQ call. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
