/*
 * Reads only the resultStatus entry from the raw result map; a null map or a missing key leaves
 * the status null.
 */
package com.zeus.core.pay;

import java.util.Map;

/**
 * Description:支付宝支付结果，resultStatus为支付宝的状态码
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
