/*
 * Payment outcome callbacks; PayAsyncTask calls at most one per run.
 */
package com.zeus.core.pay;

/**
 * Description:阿里支付结果回调监听
 */
public interface IAliPayResultListener {

    void onPaySuccess();

    void onPayFail();

    void onPaying();

    void onPayCancel();

    void onPayConnectError();
}
