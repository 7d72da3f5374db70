/*
 * Connects loopj response callbacks to an HttpListener. It shows an optional loading dialog while
 * the request runs and turns a successful body into a String or a Gson-deserialized object. It
 * also stores the first Set-Cookie value as the session and turns failures into a toast. loopj
 * calls onStart, then onSuccess or onFailure, then onFinish. The listener therefore hears success
 * or failure before onFinish, and the dialog is dismissed in onFinish whichever way the request
 * ended.
 */
package com.evvemex.visualglow.http;

import android.content.Context;
import android.text.TextUtils;

import com.evvemex.visualglow.utils.GsonHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.zeus.core.logger.Logger;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.ui.dialog.TipDialog;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.conn.HttpHostConnectException;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import cz.msebera.android.httpclient.conn.ConnectTimeoutException;

public class HttpResponseHandler extends AsyncHttpResponseHandler {

    private Context mContext;
    private Type mType;
    private boolean mShowDialog;
    /**
     * Result mode: 1 passes the body string through, 2 deserializes it into mType, and any other
     * value yields no data.
     */
    private int mValueType;
    private TipDialog mLoadingDialog;
    private Object mData;
    private HttpListener mListener;

    public HttpResponseHandler(Context context, Type type, boolean showDialog, int valueType, HttpListener httpListener) {
        mContext = context;
        mType = type;
        mShowDialog = showDialog;
        mValueType = valueType;
        mListener = httpListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is built only when a context is present; showDialog alone is not enough.
        if (mShowDialog && mContext != null) {
            mLoadingDialog = new TipDialog.Builder(mContext)
                    .setIconType(1)
                    .setTipWord("加载中")
                    .create();
            mLoadingDialog.show();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Decoded with the platform default charset.
        String json = new String(responseBody);

        Logger.json(json);

        Object data = null;

        // 1: 原始字符串，2: 按mType反序列化
        if (mValueType != 0 && json != null) {

            switch (mValueType) {
                case 1:
                    data = json;
                    break;
                case 2:
                    data = GsonHelper.Deserialize(json, mType);
                    break;
            }

        }

        // Runs before the listener, so a session key from this response is already stored when the
        // callback reacts.
        saveSession(headers);

        // When the mode yields no data or Gson returns null, the listener gets no success call,
        // though onFinish still runs.
        if (mListener != null && data != null) {
            mListener.onSuccess(data);
        }

        mData = data;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        String json = null;
        if (bytes != null) {
            json = new String(bytes);
        }

        // A toast appears on every failure, even when the listener also handles the error.
        checkError(mContext, json, throwable);

        //返回错误信息调用
        if (mListener != null) {
            // Receives the body text, or null when no bytes came back.
            mListener.onFailture(json);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The dialog is null when showDialog was false or no context was given, so there is
        // nothing to dismiss.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        if (mListener != null) {
            mListener.onFinish();
        }
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);

        if (mListener != null) {
            mListener.onProgress(bytesWritten, totalSize);
        }
    }

    private void checkError(Context context, String json, Throwable throwable) {
        try {
            // A null throwable matches neither instanceof test and falls through to the generic
            // message.
            if (throwable instanceof HttpHostConnectException) {
                ZeusToast.show("无法连接远程服务器");
                return;
            } else if (throwable instanceof ConnectTimeoutException || throwable instanceof SocketTimeoutException) {
                ZeusToast.show("连接服务器超时");
                return;
            }
            ZeusToast.show("网络连接失败");

        } catch (Exception e) {
            ZeusToast.show("网络连接失败");
        }
    }


    /**
     * description：尚未保存session时，从响应头的Set-Cookie中取出并保存
     *
     * @param headers
     */
    private void saveSession(Header[] headers) {
        // Only the first Set-Cookie header is kept, and only while the helper holds no key, so
        // later cookies never replace it here.
        if (SessionHelper.getSessionKey() == null) {
            for (Header header : headers) {
                if (TextUtils.equals(header.getName(), "Set-Cookie")) {
                    SessionHelper.setSessionKey(header.getValue());
                    break;
                }
            }
        }
    }

    /**
     * Returns the last success result; it is null before any success or when the mode produced
     * nothing.
     */
    public Object getData() {
        return mData;
    }
}
