/*
 * Sends HTTP requests to the app's API through loopj AsyncHttpClient and hands each response to an
 * HttpResponseHandler. getData and postData put Zeus.getApiHost() in front of a relative path.
 * They also merge a fixed set of user and device parameters into the request, and have the handler
 * deserialize the body with Gson into the given Type. postThirdData and download use the URL as
 * given and add no parameters. Every call builds a new client with a persistent cookie store, so
 * the shared instance holds no request state of its own.
 */
package com.evvemex.visualglow.http;

import android.content.Context;
import android.text.TextUtils;

import com.evvemex.visualglow.bean.DataBean;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.DeviceUuidFactory;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.zeus.core.Zeus;
import com.zeus.core.logger.Logger;

import java.lang.reflect.Type;

public class HttpClient {
    /**
     * Created lazily and shared; the class has no other fields, so sharing it carries nothing from
     * one request to the next.
     */
    private static HttpClient current = null;

    private HttpClient() {
    }

    public static HttpClient getCurrent() {
        // The outer check skips locking once the instance exists. The inner check runs under the
        // class lock, so a thread that waited there does not create a second instance.
        if (current == null) {
            synchronized (HttpClient.class) {
                if (current == null) {
                    current = new HttpClient();
                }
            }
        }
        return current;
    }

    /**
     * @Description 使用这个方法传递参数
     */
    public void getData(Context context, String url, RequestParams params, Type type, boolean showDialog, HttpListener httpListener) {
        AsyncHttpClient client = getAsyncHttpClient(context);
        // Value type 2 makes the handler deserialize the body with Gson into type; every request
        // method in this class passes that same code.
        AsyncHttpResponseHandler handle = init(context, type, 2, showDialog, httpListener);
        url = getFullUrl(url);
        // The fixed parameters get the full URL so that the debug log line shows the host as well
        // as the path.
        client.get(context, url, getFixedParams(context, params, url), handle);
    }


    public void postData(Context context, String url, RequestParams params, Type type, boolean showDialog, HttpListener httpListener) {
        AsyncHttpClient client = getAsyncHttpClient(context);
        AsyncHttpResponseHandler handle = init(context, type, 2, showDialog, httpListener);
        url = getFullUrl(url);
        client.post(context, url, getFixedParams(context, params, url), handle);
    }

    public void postData(Context context, String url, RequestParams params, boolean showDialog, HttpListener httpListener) {
        AsyncHttpClient client = getAsyncHttpClient(context);
        // Default result type when the caller supplies none: the response body is deserialized
        // into DataBean.
        Type type = new TypeToken<DataBean>() {
        }.getType();
        AsyncHttpResponseHandler handle = init(context, type, 2, showDialog, httpListener);
        url = getFullUrl(url);
        client.post(context, url, getFixedParams(context, params, url), handle);
    }

    /**
     * @Description 请求微信或微博接口使用这个方法传递参数
     */
    public void postThirdData(Context context, String url, RequestParams params, Type type, boolean showDialog, HttpListener httpListener) {
        AsyncHttpClient client = getAsyncHttpClient(context);
        AsyncHttpResponseHandler handle = init(context, type, 2, showDialog, httpListener);
        // No host prefix and no fixed parameters are added. url must be absolute, and params go
        // out exactly as passed, so the stored token and the device fields are not attached.
        client.post(context, url, params, handle);
    }

    public void download(Context context, String url, BinaryHttpResponseHandler listener) {
        AsyncHttpClient client = getAsyncHttpClient(context);
        // The caller's binary handler receives the raw bytes; nothing is prefixed or added, so url
        // must be complete.
        client.get(url, listener);
    }

    /**
     * @Description 设置参数
     */
    private RequestParams getFixedParams(Context context, RequestParams params, String url) {
        // Null params are accepted; a fresh set is created so that the fixed fields can still be
        // attached.
        if (params == null) {
            params = new RequestParams();
        }

        String token = UserManager.getToken();
        // A token already set by the caller wins; an empty or missing stored token adds nothing.
        if (!TextUtils.isEmpty(token) && !params.has("token")) {
            params.put("token", token);
        }

        // Like token, channel is only filled in when the caller left it out.
        if (!params.has("channel")) {
            params.put("channel", AppUtil.getChannel(context));
        }

        // These fields are written on every call, overwriting any value the caller passed under
        // the same key.
        params.put("platform", "2");
        params.put("version", AppUtil.getAppVersionName(context));
        params.put("versions", AppUtil.getAppVersionName(context));
        params.put("deviceno", DeviceUuidFactory.getInstance().getUuid(context));
        params.put("model", AppUtil.getDeviceModel());

        // 日志中隐藏用户token
        String paramsLog = params != null ? params.toString() : "";
        // Every occurrence of the token text in the rendered parameters is masked. For example,
        // token=abc&channel=x is logged as token=***&channel=x.
        if (!TextUtils.isEmpty(token)) {
            paramsLog = paramsLog.replace(token, "***");
        }
        Logger.d(url + "?" + paramsLog);
        return params;
    }

    private String getFullUrl(String url) {
        // Plain concatenation that adds or removes no slash; each relative path constant in Const
        // begins with one.
        return Zeus.getApiHost() + url;
    }

    private HttpResponseHandler init(Context context, Type type, int valueType, boolean showDialog, HttpListener httpListener) {
        HttpResponseHandler handler = new HttpResponseHandler(context, type, showDialog, valueType, httpListener);
        return handler;
    }

    public AsyncHttpClient getAsyncHttpClient(Context c) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setUserAgent("Android");
        client.setTimeout(5000);
        // Zero retries, so a request fails on its first timeout; the second value is the delay
        // between retries.
        client.setMaxRetriesAndTimeout(0, 5000);
        // The store is backed by SharedPreferences, so although each client gets a new store,
        // cookies saved during one request are sent by later ones.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(c);
        client.setCookieStore(myCookieStore);
        return client;
    }

    /**
     * The synchronous variants run on the calling thread and set no user agent or retry policy.
     * Their timeout is either 5000 or the value the caller supplies.
     */
    private SyncHttpClient getSyncHttpClient(Context c) {
        SyncHttpClient syncclient = new SyncHttpClient();
        syncclient.setTimeout(5000);
        PersistentCookieStore myCookieStore = new PersistentCookieStore(c);
        syncclient.setCookieStore(myCookieStore);
        return syncclient;
    }

    private SyncHttpClient getSyncHttpClient(Context c, int timeOut) {
        SyncHttpClient syncclient = new SyncHttpClient();
        syncclient.setTimeout(timeOut);
        PersistentCookieStore myCookieStore = new PersistentCookieStore(c);
        syncclient.setCookieStore(myCookieStore);
        return syncclient;
    }
}
