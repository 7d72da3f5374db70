// Stand-in for the Baidu open SDK (com.baidu.api, Baidu-OpenAPI-SDK-Android), which no registry serves: the error the code receives.
package com.baidu.api;

/** An error answer of Baidu's servers. */
public class BaiduException extends Exception {
    public BaiduException(String message) {
        super(message);
    }
}
