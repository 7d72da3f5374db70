// Stand-in for the QQ open SDK (Tencent open_sdk, pre-3.5), which no registry serves: the screen that hands QQ's answer back.
package com.tencent.connect.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.Tencent;

/**
 * Opened for a result by Tencent.login / shareToQQ / shareToQzone (declare it in the manifest). It
 * shows nothing and returns at once: RESULT_OK with QQ's answer when a test set one, else
 * RESULT_CANCELED (the user backed out). Either way the result Intent carries EXTRA_REQUEST, which
 * Tencent.handleResultData looks for.
 */
public class AssistActivity extends Activity {
    public static final String EXTRA_REQUEST = "key_request_code";
    public static final String EXTRA_RESPONSE = "key_response";

    public static void open(Activity caller, int requestCode) {
        caller.startActivityForResult(new Intent(caller, AssistActivity.class).putExtra(EXTRA_REQUEST, requestCode), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int requestCode = getIntent().getIntExtra(EXTRA_REQUEST, 0);
        String answer = Tencent.takeAnswer(requestCode);
        Intent result = new Intent().putExtra(EXTRA_REQUEST, requestCode);
        if (answer != null) {
            setResult(RESULT_OK, result.putExtra(EXTRA_RESPONSE, answer));
        } else {
            setResult(RESULT_CANCELED, result);
        }
        finish();
    }
}
