package com.evvemex.visualglow.manager;

import android.content.Context;

import com.evvemex.visualglow.http.HttpClient;
import com.loopj.android.http.RequestParams;
import com.zeus.core.Zeus;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The older screens' requests, with their parameters in a map and manager.HttpListener as the
 * callback; they go through HttpClient.
 */
public class HttpManager {

    /**
     * The API path url on the API host.
     */
    public static String getFullUrl(String url) {
        return Zeus.getApiHost() + url;
    }

    /**
     * Posts params (may be null) to the API path url; the answer, read as type, goes to onSuccess,
     * a failed request to onFailture.
     */
    public static void postData(Context context, String url, LinkedHashMap<String, String> params, Type type,
                                boolean showDialog, final HttpListener httpListener) {
        RequestParams requestParams = new RequestParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                requestParams.put(entry.getKey(), entry.getValue());
            }
        }
        HttpClient.getCurrent().postData(context, url, requestParams, type, showDialog,
                new com.evvemex.visualglow.http.HttpListener() {
                    @Override
                    public void onSuccess(Object data) {
                        httpListener.onSuccess(data);
                    }

                    @Override
                    public void onFailture(Object error) {
                        httpListener.onFailture();
                    }
                });
    }
}
