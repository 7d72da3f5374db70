/*
 * Starts recharge payments: each charge method posts the ChargeBean's amount and id with a channel
 * name to /pay/recharge, then passes the server's order data to the matching payment SDK. For
 * Alipay, aliPay runs PayAsyncTask on the thread pool with the order string, and the caller's
 * listener gets the result. For WeChat, wxCharge builds a PayReq from the returned fields and
 * sends it with no listener.
 */
package com.evvemex.visualglow.platform.pay;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.evvemex.visualglow.bean.AliPayBean;
import com.evvemex.visualglow.bean.ChargeBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.WxPayBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zeus.core.Zeus;
import com.zeus.core.pay.IAliPayResultListener;
import com.zeus.core.pay.PayAsyncTask;

import java.lang.reflect.Type;

public class FastPay {

    public static final void aliCharge(Activity activity, String userid, ChargeBean chargeBean, IAliPayResultListener listener) {
        Type type = new TypeToken<DataResultBean<AliPayBean>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("channel", "alipay");
        params.put("userid", userid);
        params.put("type", 1);
        // The amount is sent as a Float parsed from getMoney.
        params.put("amount", Float.valueOf(chargeBean.getMoney()));
        params.put("activity_id", chargeBean.getId());

        // Only success is handled; a null data payload reaches aliPay, which then does nothing.
        HttpClient.getCurrent().postData(activity, "/pay/recharge", params, type, true, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<AliPayBean> resultBean = (DataResultBean<AliPayBean>) result;
                aliPay(activity, resultBean.getData(), listener);
            }
        });
    }

    public static final void wxCharge(Activity activity, String userid, ChargeBean chargeBean) {
        Type type = new TypeToken<DataResultBean<WxPayBean>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("channel", "wxpay");
        params.put("userid", userid);
        params.put("type", 1);
        params.put("amount", Float.valueOf(chargeBean.getMoney()));
        params.put("activity_id", chargeBean.getId());

        HttpClient.getCurrent().postData(activity, "/pay/recharge", params, type, true, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<WxPayBean> resultBean = (DataResultBean<WxPayBean>) result;
                WxPayBean wxPayBean = resultBean.getData();
                // A null payload ends the flow with nothing sent.
                if (wxPayBean != null) {
                    IWXAPI wxApi = Zeus.getIWXAPI(activity);
                    PayReq req = new PayReq();
                    // Every PayReq field, the signature included, is copied from the server's
                    // reply, so the client computes none of them.
                    req.appId = wxPayBean.getAppid();
                    req.prepayId = wxPayBean.getPrepayid();
                    req.partnerId = wxPayBean.getPartnerid();
                    req.packageValue = wxPayBean.getPkg();
                    req.timeStamp = wxPayBean.getTimestamp();
                    req.nonceStr = wxPayBean.getNoncestr();
                    req.sign = wxPayBean.getSign();
                    wxApi.sendReq(req);
                }
            }
        });

    }

    public static final void aliPay(final Activity activity, final AliPayBean aliPayBean, final IAliPayResultListener listener) {
        // A null bean or an empty order string returns without starting the task or calling the
        // listener.
        if (aliPayBean != null) {
            final String paySign = aliPayBean.getOrderString();
            if (!TextUtils.isEmpty(paySign)) {
                PayAsyncTask payAsyncTask = new PayAsyncTask(activity, listener);
                // THREAD_POOL_EXECUTOR lets the pay task run in parallel instead of queueing
                // behind other tasks on AsyncTask's default serial executor.
                payAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,paySign);
            }
        }
    }
}
