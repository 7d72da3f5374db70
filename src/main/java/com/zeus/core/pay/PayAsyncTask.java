/*
 * Runs one payment request off the main thread. It is executed with the signed order string as its
 * first argument, and the SDK's PayTask processes that string in doInBackground. onPostExecute
 * then maps the returned result status to at most one IAliPayResultListener callback on the main
 * thread.
 */
package com.zeus.core.pay;

import android.app.Activity;
import android.os.AsyncTask;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Description:支付异步任务
 */
public class PayAsyncTask extends AsyncTask<String, Void, Map<String, String>> {

    /**
     * Compared against PayResult.getResultStatus(); any other status triggers no callback.
     */
    private static final String AL_PAY_STATUS_SUCCESS = "9000";//成功
    private static final String AL_PAY_STATUS_FAIL = "4000";//失败
    private static final String AL_PAY_STATUS_PAYING = "8000";//支付处理中
    private static final String AL_PAY_STATUS_CANCEL = "6001";//取消
    private static final String AL_PAY_STATUS_CONNECT_ERROR = "6002";//网络连接出错

    /**
     * PayTask is constructed with this Activity; a null listener means outcomes are dropped.
     */
    private final Activity ACTIVITY;
    private final IAliPayResultListener LISTENER;

    public PayAsyncTask(Activity activity, IAliPayResultListener payResultListener) {
        this.ACTIVITY = activity;
        this.LISTENER = payResultListener;
    }

    @Override
    protected Map<String, String> doInBackground(String... params) {
        // execute must be given at least one argument; any beyond the first are ignored.
        String aliPaySign = params[0];
        PayTask payTask = new PayTask(ACTIVITY);
        // payV2 blocks until the payment flow ends, which is why it runs in doInBackground.
        return payTask.payV2(aliPaySign, true);
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        super.onPostExecute(result);
        PayResult payResult = new PayResult(result);
        String resultStatus = payResult.getResultStatus();
        switch (resultStatus) {
            case AL_PAY_STATUS_SUCCESS:
                if (LISTENER != null) {
                    LISTENER.onPaySuccess();
                }
                break;
            case AL_PAY_STATUS_FAIL:
                if (LISTENER != null) {
                    LISTENER.onPayFail();
                }
                break;
            case AL_PAY_STATUS_PAYING:
                if (LISTENER != null) {
                    LISTENER.onPaying();
                }
                break;
            case AL_PAY_STATUS_CANCEL:
                if (LISTENER != null) {
                    LISTENER.onPayCancel();
                }
                break;
            case AL_PAY_STATUS_CONNECT_ERROR:
                if (LISTENER != null) {
                    LISTENER.onPayConnectError();
                }
                break;
        }
    }

}
