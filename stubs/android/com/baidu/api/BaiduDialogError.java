// Stand-in for the Baidu open SDK (com.baidu.api, Baidu-OpenAPI-SDK-Android), which no registry serves: the error the code receives.
package com.baidu.api;

/** A failure of the sign-in screen (e.g. its page did not load). */
public class BaiduDialogError extends Exception {
    public BaiduDialogError(String message) {
        super(message);
    }
}
