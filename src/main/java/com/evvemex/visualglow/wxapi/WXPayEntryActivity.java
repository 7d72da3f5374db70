/*
 * Receives WeChat payment results, shows a toast for success, cancellation or failure, and on
 * success posts a PaySuccessEvent on the default EventBus. The IWXAPI comes from Zeus.getIWXAPI,
 * which also registers the app id, and both onCreate and onNewIntent hand their intent to it.
 * Every path through onResp finishes the activity with the exit animation suppressed.
 */
package com.evvemex.visualglow.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evvemex.visualglow.events.PaySuccessEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zeus.core.Zeus;
import com.zeus.core.toast.ZeusToast;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;

    /**
     * These constants are the errCode values the switch in onResp compares against.
     */
    private static final int WX_PAY_FAIL = -1;
    private static final int WX_PAY_SUCCESS = 0;
    private static final int WX_PAY_CANCEL = -2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = Zeus.getIWXAPI(this);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case WX_PAY_SUCCESS:
                    onPaySuccess();
                    break;
                case WX_PAY_CANCEL:
                    onPayCancel();
                    break;
                case WX_PAY_FAIL:
                    onPayFail();
                    break;
                // Any code other than the three named ones is treated as a failure, so for example
                // -3 shows the failure toast.
                default:
                    onPayFail();
                    break;
            }
        } else {
            // Non-payment responses close the activity without any toast.
            finish();
            overridePendingTransition(0, 0);
        }
    }


    private void onPaySuccess() {
        ZeusToast.show("支付成功");
        // Success is the only outcome broadcast on the EventBus; cancellation and failure just
        // show a toast.
        EventBus.getDefault().post(new PaySuccessEvent());
        finish();
        // Passing 0 for both animations after finish removes the exit transition.
        overridePendingTransition(0, 0);
    }

    private void onPayFail() {
        ZeusToast.show("支付失败");
        finish();
        overridePendingTransition(0, 0);
    }

    private void onPayCancel() {
        ZeusToast.show("支付取消");
        finish();
        overridePendingTransition(0, 0);
    }
}
