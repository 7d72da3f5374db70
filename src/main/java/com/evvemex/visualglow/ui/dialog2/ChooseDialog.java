/*
 * A dialog offering a title, two choices and cancel. The setters store the texts and the callback,
 * and initView copies the non-empty texts into the bound views and wires the three labels to
 * onClick. createDialog anchors the window to the bottom with the AnimationBottomFade window
 * animation.
 */
package com.evvemex.visualglow.ui.dialog2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;

public class ChooseDialog extends BaseDialog {

    @Bind(R.id.tv_cancel)
    protected TextView mCancelTv;
    @Bind(R.id.tv_title)
    protected TextView mTitleTv;
    @Bind(R.id.tv_first)
    protected TextView mFirstTv;
    @Bind(R.id.tv_second)
    protected TextView mSecondTv;

    private IChooseCallback mChooseCallback;
    private String mTitleText;
    private String mFirstText;
    private String mSecondText;

    /**
     * The callback is optional; when it is null, either choice still dismisses the dialog but
     * notifies no one.
     */
    public void setChooseCallback(IChooseCallback callback) {
        mChooseCallback = callback;
    }

    @Override
    protected void initView(View rootView) {
        // Empty or null texts are skipped, so the layout's own text shows; for example, a null
        // mFirstText leaves tv_first as the layout defines it.
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitleTv.setText(mTitleText);
        }
        if (!TextUtils.isEmpty(mFirstText)) {
            mFirstTv.setText(mFirstText);
        }
        if (!TextUtils.isEmpty(mSecondText)) {
            mSecondTv.setText(mSecondText);
        }
        mFirstTv.setOnClickListener(this);
        mSecondTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_choose_album2ndcamera;
    }

    @Override
    public Dialog createDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.choose_dialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimationBottomFade);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Both choices call the callback before dismiss is called. Cancel only dismisses and never
        // reaches the callback.
        switch (v.getId()) {
            case R.id.tv_first:
                if (mChooseCallback != null) {
                    mChooseCallback.onFirst();
                }
                dismiss();
                break;
            case R.id.tv_second:
                if (mChooseCallback != null) {
                    mChooseCallback.onSecond();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * These setters take effect only when called before initView, which reads the stored texts
     * once.
     */
    public void setTitleText(String title) {
        mTitleText = title;
    }

    public void setFirstText(String text) {
        mFirstText = text;
    }

    public void setSecondText(String text) {
        mSecondText = text;
    }

    public interface IChooseCallback {

        void onFirst();

        void onSecond();
    }
}
