package com.evvemex.visualglow.manager;

import android.content.Context;

import com.evvemex.visualglow.http.HttpClient;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * The older screens' requests: hands on to http.HttpClient, the answer deserialized into type.
 */
public class HttpManager {

    public static void postData(Context context, String path, Map<String, String> params, Type type, boolean showDialog, final HttpListener listener) {
        RequestParams requestParams = new RequestParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                requestParams.put(entry.getKey(), entry.getValue());
            }
        }
        HttpClient.getCurrent().postData(context, path, requestParams, type, showDialog, new com.evvemex.visualglow.http.HttpListener() {
            @Override
            public void onSuccess(Object data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFailture(Object error) {
                listener.onFailture();
            }
        });
    }
}
