package com.evvemex.visualglow.ui.dialog2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.loopview.LoopView;
import com.evvemex.visualglow.utils.AndroidUtils;

/**
 * A non-cancelable loading dialog fragment. initView sets up the LoopView with a multiple of 3.5,
 * a 75dp radius and automatic rotation every 2000 ms, and shows the notice if one was set. dismiss
 * also releases the loop view through destory.
 */
public class WaitDialog extends BaseDialog {

    @Bind(R.id.lv_loop)
    protected LoopView mLvLoopView;
    @Bind(R.id.tv_notice)
    protected TextView mTvNotice;

    private String mNotice;

    public WaitDialog() {

    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_wait;
    }

    @Override
    public Dialog createDialog() {
        return new Dialog(getContext(), R.style.loading_dialog);
    }

    @Override
    protected void initView(View view) {
        setCancelable(false);
        // Each setter returns the LoopView, which lets the settings be chained in one statement.
        mLvLoopView.setMultiple(3.5f)
                .setR(AndroidUtils.dp2px(75))
                .setAutoRotation(true)
                .setAutoRotationTime(2000L);

        // A null or empty notice keeps the layout's default text.
        if (!TextUtils.isEmpty(mNotice)) {
            mTvNotice.setText(mNotice);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss, so the LoopView's onDestory is called whenever the dialog is
        // dismissed through this method.
        destory();
    }

    public void destory() {
        // The field is null before binding and after unbinding; in those cases destory does
        // nothing.
        if (mLvLoopView != null) {
            mLvLoopView.onDestory();
        }
    }

    public void setNotice(String notice) {
        mNotice = notice;
    }

}
