// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk), which no registry serves: a billing service, so it answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers every payment with Alipay's "cancelled by the user" status (6001): nothing is paid,
 * unless a test called setNextResult.
 */
public class PayTask {
    private static volatile String sNextStatus;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = sNextStatus;
        sNextStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status == null ? "6001" : status);
        result.put("memo", status == null ? "cancelled" : "");
        result.put("result", "");
        return result;
    }

    /** Test hook: the next payV2 answers this resultStatus (e.g. "9000", paid) instead of cancelled. */
    public static void setNextResult(String resultStatus) {
        sNextStatus = resultStatus;
    }
}
