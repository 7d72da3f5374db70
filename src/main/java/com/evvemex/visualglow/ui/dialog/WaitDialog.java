/*
 * Shows a loading dialog that the back key cannot cancel, built from dialog_wait with the
 * loading_dialog style. initView sets up the auto-rotating LoopView and copies any stored notice
 * into the text view. mNotice is read only in initView, so setNotice has to run before the view is
 * built. Dismissing the dialog also calls destory to shut down the loop view.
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

/**
 * 数据加载等待提示框
 */

public class WaitDialog extends BaseDialog {

    @Bind(R.id.lv_loop)
    protected LoopView mLvLoopView;

    @Bind(R.id.tv_notice)
    protected TextView mTvNotice;

    private String mNotice;

    @Override
    protected int getViewId() {
        return R.layout.dialog_wait;
    }

    @Override
    public Dialog createDialog() {
        return new Dialog(getContext(), R.style.loading_dialog);
    }

    @Override
    protected void initView(View v) {
        // 设置是否屏蔽物理按键，true-是，false-否
        setCancelable(false);

        mLvLoopView
                .setMultiple(3.5f)
                .setR(AndroidUtils.dp2px(75))
                .setAutoRotation(true)
                .setAutoRotationTime(2000L);

        // A null or empty notice keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(mNotice)) {
            mTvNotice.setText(mNotice);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        destory();
    }

    public void destory() {
        // destory is public and can run before the views are bound, so a null LoopView is skipped.
        if (mLvLoopView != null) {
            mLvLoopView.onDestory();
        }
    }

    public void setNotice(String notice) {
        mNotice = notice;
    }
}
