/*
 * Sends form POST and plain GET requests asynchronously through one shared OkHttp client,
 * appending each path to a fixed base URL. getInstance builds the single NetHelper on its first
 * call, with a 100 MB disk cache under the app cache directory and 10-second timeouts. Each
 * request is enqueued with a NeTCallback, which reports transport failures and non-2xx statuses
 * through sendErrorMsg and passes a read body to onSucess.
 */
package com.evvemex.visualglow.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetHelper {

    private OkHttpClient mOkHttpClient;

    /**
     * getFixedUrl appends the path constants below to this value, so each of them must begin with
     * a slash.
     */
    private static final String BASE_URL = "http://203.0.113.10:10010";


    public static final String URL_GET_FACE = "/provide/getfaces";

    public static final String URL_FEED_BACK = "/Provide/fankui";

    public static final String URL_HAIR_LIST = "/product/gethair";

    public static final String HAIR_BOOT = "/product/boot";

    public static final String URL_GET_ALL_GROUP = "/product/allGroup";

    public static final String URL_GET_ALL_CATE_BY_PID = "/product/allCateByPid";

    public static final String HAIR_TAKE_PHOTO = "/product/take_photo";
    public static final String HAIR_CHANGE_HAIR = "/product/change_hair";
    public static final String HAIR_GETCATE = "/product/getcate";
    public static final String HAIR_DL_TOTLE = "/product/dl_total";
    public static final String HAIR_AVERAGE_TIME = "/product/average_time";
    public static final String HAIR_SHARE_CNT = "/product/share_cnt";
    public static final String HAIR_SHARE_MODEL = "/product/phone_model";
    public static final String HAIR_NEW_USER = "/product/new_user";
    public static final String HAIR_STATKET1TO3 = "/product/statKey1To3";
    public static final String HAIR_STATKET4TO5 = "/product/statKey4To5";
    public static final String HAIR_INFO = "/product/info";
    public static final String HAIR_SHOWPAGE = "/product/showpage";
    public static final String URL_GET_HAIRSTYLE = "/product/gethair";

    public static final String URL_SHARE = "/product/share";


    private Context context;
    private Cache cache;
    private static NetHelper mNetHelper;

    private NetHelper(Context context) {
        this.context = context;
        File cacheDirectory = new File(context.getCacheDir(), "[缓存目录]");
        // 100 * 1024 * 1024 = 104857600 bytes; the L suffix keeps the product in long arithmetic.
        long cacheSize = 100L * 1024 * 1024;// 设置缓存文件大小为100M
        cache = new Cache(cacheDirectory, cacheSize);

        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .cache(cache).build();
    }

    public static NetHelper getInstance(Context context) {
        if (null == mNetHelper) {
            // Only the first call's context is kept; once the instance exists, contexts passed in
            // later are ignored.
            synchronized (context) {
                if (null == mNetHelper)
                    mNetHelper = new NetHelper(context);
            }
        }
        return mNetHelper;
    }


    public void postHttp(Map<String, String> params, String url, NeTCallback callback) {

        FormBody.Builder postBodyBuilder = new FormBody.Builder();
        // Null or empty params yield a POST with an empty form body.
        if (null != params && !params.isEmpty()) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                postBodyBuilder.add(e.getKey(), e.getValue());
            }
        }
        FormBody formBody = postBodyBuilder.build();
        Request.Builder builder = new Request.Builder();
        Request nrequest = builder.url(getFixedUrl(url)).post(formBody).build();
        // enqueue returns at once, and the callback runs on an OkHttp background thread rather
        // than the caller's thread.
        mOkHttpClient.newCall(nrequest).enqueue(callback);
    }

    public void getHttp(String url, NeTCallback callback) {
        Request nrequest = new Request.Builder()
                .url(getFixedUrl(url)).get().build();
        mOkHttpClient.newCall(nrequest).enqueue(callback);
    }


    public abstract static class NeTCallback implements Callback {
        @Override
        public void onFailure(Call call, IOException e) {
            // Transport errors such as timeouts arrive here and are reported as the exception
            // message prefixed with "Exception:".
            sendErrorMsg("Exception:" + e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            ResponseBody responseBody = response.body();
            // A non-2xx body is never read, so it is closed here, and only the status code is
            // reported, e.g. "HTTP 404".
            if (!response.isSuccessful()) {
                responseBody.close();
                sendErrorMsg("HTTP " + response.code());
                return;
            }
            // string() reads the whole body into memory and closes it.
            String json = responseBody.string();
            if (null == json)
                sendErrorMsg("null == json");
            else
                onSucess(json);
        }

        public abstract void sendErrorMsg(String errMsg);

        public abstract void onSucess(String rsp);
    }

    private String getFixedUrl(String url) {
        // For example, getFixedUrl("/product/info") returns BASE_URL immediately followed by
        // /product/info.
        return BASE_URL + url;
    }
}
