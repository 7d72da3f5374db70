/*
 * Shows a full-screen dialog that cannot be cancelled and asks a yes-or-no question through a
 * radio group, then posts the answer. Each constructor calls init, which sets the layout and
 * window size and registers the dialog as the group's listener. A check sends type 1 or 0 to
 * /product/HairVote, dismisses at once without waiting for the reply, and notifies the optional
 * InspectListener. The server message is shown as a toast when the request succeeds.
 */
package com.evvemex.visualglow.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.IdRes;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.callable.InspectListener;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.model.DataModel;
import com.loopj.android.http.RequestParams;
import com.zeus.core.toast.ZeusToast;

public class InspectDialog extends Dialog implements RadioGroup.OnCheckedChangeListener {

    private InspectListener inspectListener;

    public InspectDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        init(context);
    }

    public InspectDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public InspectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.dialog_inspect);
        // Back and outside touches do nothing, so checking a button is the only way the user can
        // close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The size is applied after setContentView so that the window fills the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        RadioGroup rgInspect = (RadioGroup) findViewById(R.id.rg_inspect);
        rgInspect.setOnCheckedChangeListener(this);

    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any other ID sends no request but still falls through to dismissal and the callback.
        switch (checkedId) {
            case R.id.rb_inspect_yes:
                inspect(1);
                break;
            case R.id.rb_inspect_no:
                inspect(0);
                break;
        }

        // Dismissal comes before the request returns, so its toast appears after the dialog has
        // closed.
        dismiss();
        if (inspectListener != null)
            inspectListener.onInspectComplete();
    }

    private void inspect(int type) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        HttpClient.getCurrent().postData(getContext(), "/product/HairVote", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object o) {
                // The result is cast directly; anything other than a DataModel would throw here.
                DataModel data = (DataModel) o;
                ZeusToast.show(data.getMsg());
            }
        });

    }

    /**
     * Must be set before the user checks a button to receive the callback; null means no
     * notification.
     */
    public void setInspectListener(InspectListener inspectListener) {
        this.inspectListener = inspectListener;
    }
}
