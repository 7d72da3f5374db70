/*
 * Shows a loading dialog the user cannot cancel, with an auto-rotating LoopView and an optional
 * notice line. setNotice has to be called before initView to take effect, since initView copies
 * the text once.
 */
package com.evvemex.visualglow.ui.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.loopview.LoopView;
import com.evvemex.visualglow.utils.AndroidUtils;
import com.evvemex.visualglow.ui.dialog2.BaseDialog;

public class LoadingDialog extends BaseDialog {
    @Bind(R.id.lv_loop)
    protected LoopView mLvLoopView;
    @Bind(R.id.tv_notice)
    protected TextView mTvNotice;

    private String mNotice;

    @Override
    protected int getViewId() {
        return R.layout.dialog_loading;
    }

    @Override
    public Dialog createDialog() {
        return new Dialog(getContext(), R.style.loading_dialog);
    }

    @Override
    protected void initView(View view) {
        // setCancelable(false) stops the back button from closing the dialog, so only code can
        // dismiss it.
        setCancelable(false);
        // The LoopView gets a 75dp radius and a 2000 ms auto-rotation time through chained
        // setters.
        mLvLoopView.setMultiple(3.5f)
                .setR(AndroidUtils.dp2px(75))
                .setAutoRotation(true)
                .setAutoRotationTime(2000L);
        if (!TextUtils.isEmpty(mNotice)) {
            mTvNotice.setText(mNotice);
        }
    }

    @Override
    public void dismiss() {
        // Dismissing always stops the loop view through destory as well.
        super.dismiss();
        destory();
    }

    public void destory() {
        // destory is public and may run before binding or after unbind, when this field is null.
        if (mLvLoopView != null) {
            mLvLoopView.onDestory();
        }
    }

    public void setNotice(String notice) {
        mNotice = notice;
    }
}
