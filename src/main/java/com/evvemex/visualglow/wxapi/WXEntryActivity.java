/*
 * Receives WeChat SDK callbacks for login authorization and message sharing, forwards each result
 * to the callbacks held by the WxPlatform singleton, and closes itself at once. onCreate builds
 * the IWXAPI and dispatches the launching intent. onNewIntent reuses that stored API object for
 * later intents, so it depends on onCreate having run. Responses of any other type are only
 * logged.
 */
package com.evvemex.visualglow.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evvemex.visualglow.platform.PlatformManager;
import com.evvemex.visualglow.platform.WxPlatform;
import com.evvemex.visualglow.utils.log.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zeus.core.Zeus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mWXApi;
    private PlatformManager mPlatformManager;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mWXApi.handleIntent(intent, this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is kept in mWXApi so that onNewIntent can dispatch later intents through
        // it.
        mWXApi = WXAPIFactory.createWXAPI(this, Zeus.getWxAppId(), true);
        Intent intent = getIntent();
        mWXApi.handleIntent(intent, this);
        // The activity has no UI of its own and finishes once the intent has been handed to the
        // SDK.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.e("getType : " + baseResp.getType() + ", errStr : " + baseResp.errStr + ", errCode : " + baseResp.errCode);
        // Only ERR_OK counts as success; any other code, cancellation included, is reported to the
        // callbacks as false.
        boolean isValid = false;
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            isValid = true;
        }
        int type = baseResp.getType();
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            // User data goes to WxPlatform before the login callback fires; the callback is
            // null-checked because none may be registered.
            WxPlatform.getInstance().onGettingUser(baseResp);
            if (WxPlatform.getInstance().getLoginCallback() != null) {
                WxPlatform.getInstance().getLoginCallback().onAuth(isValid);
            }
        } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // The static sIsCircle flag decides which share target is reported.
            if (WxPlatform.getInstance().getShareCallback() != null) {
                // share target: 3 for moments, 1 for a chat
                WxPlatform.getInstance().getShareCallback().onShare(WxPlatform.sIsCircle ? 3 : 1, isValid);
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        int commandType = baseReq.getType();
        String transaction = baseReq.transaction;
    }
}
