// Stand-in for the Baidu open SDK (com.baidu.api, Baidu-OpenAPI-SDK-Android), which no registry serves: the open-API call, unreachable by default.
package com.baidu.api;

import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls Baidu's open API with the signed-in user's token. Baidu's servers are not reachable from
 * the stand-in: it answers only the URLs a test gave setResponse, and otherwise reports an
 * IOException.
 */
public class AsyncBaiduRunner {
    private static final Map<String, String> sResponses = new HashMap<>();

    private final Baidu baidu;

    public AsyncBaiduRunner(Baidu baidu) {
        this.baidu = baidu;
    }

    /** Calls url with params by method ("GET"/"POST"); the outcome goes to listener. */
    public void request(String url, Bundle params, String method, RequestListener listener) {
        if (TextUtils.isEmpty(baidu.getAccessTokenManager().getAccessToken())) {
            listener.onBaiduException(new BaiduException("not signed in"));
            return;
        }
        String response = sResponses.get(url);
        if (response != null) {
            listener.onComplete(response);
        } else {
            listener.onIOException(new IOException("Baidu open API unreachable: " + url));
        }
    }

    /** Test hook: what Baidu answers to url, e.g. getLoggedInUser -> {"uid":..,"uname":..,"portrait":..}. */
    public static void setResponse(String url, String response) {
        sResponses.put(url, response);
    }

    /** Outcome of a request. */
    public interface RequestListener {
        void onComplete(String response);

        void onIOException(IOException e);

        void onBaiduException(BaiduException e);
    }
}
