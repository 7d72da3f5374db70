/*
 * A configurable alert dialog fragment. Callers set the notice text, button labels, an optional
 * drawable and confirm mode, then show it. initView copies that stored state onto the bound views,
 * and a button click dismisses the dialog and reports to a ConfirmCallable. The setters only store
 * values, so they take effect only if called before initView runs. Without confirm mode only the
 * positive button is visible.
 */
package com.evvemex.visualglow.ui.dialog2;

import android.app.Dialog;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.utils.AndroidUtils;

public class TipsDialog extends BaseDialog {

    @Bind(R.id.tv_notice)
    protected TextView mTvNotice;
    @Bind(R.id.tv_negative)
    protected TextView mNegativeTv;
    @Bind(R.id.tv_positive)
    protected TextView mPositiveTv;
    @Bind(R.id.iv_img)
    protected ImageView mIvImg;
    @Bind(R.id.ll_negative)
    protected LinearLayout mLlNegative;

    private String mNotice;
    private String mPositiveText;
    private String mNegativeText;
    /**
     * When true, initView shows the negative button row and pads the image 30dp on each side
     * instead of 20dp.
     */
    private boolean isConfirm;
    /** 存放在drawable里面的资源id */
    private int resId = -1;
    /**
     * Optional: clicks still dismiss the dialog when it is null.
     */
    private ConfirmCallable mConfirmCallable;

    public TipsDialog() {

    }

    public void setConfirmCallable(ConfirmCallable confirmCallable) {
        mConfirmCallable = confirmCallable;
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_tips;
    }

    @Override
    public Dialog createDialog() {
        return new Dialog(getContext(), R.style.alert_dialog);
    }

    @Override
    protected void initView(View view) {
        // Not cancelable, so the back key does not close the dialog and the buttons are the way
        // out.
        setCancelable(false);

        // A null or empty notice leaves the layout's own text in place. The same holds for both
        // button labels below.
        if (!TextUtils.isEmpty(mNotice)) {
            mTvNotice.setText(mNotice);
        }

        // -1 marks "no image". setImg never stores -1, and clearImg restores it.
        if (-1 != resId) {
            mIvImg.setVisibility(View.VISIBLE);
            mIvImg.setImageResource(resId);
        } else {
            mIvImg.setVisibility(View.GONE);
        }

        mPositiveTv.setOnClickListener(this);
        if (!TextUtils.isEmpty(mPositiveText)) {
            mPositiveTv.setText(mPositiveText);
        }

        // Confirm mode also wires the negative button's click listener. In the other mode that
        // button's row is gone and it gets no listener.
        if (isConfirm) {
            mIvImg.setPadding((int) AndroidUtils.dp2px(30), 0, (int) AndroidUtils.dp2px(30), 0);
            mLlNegative.setVisibility(View.VISIBLE);
            mNegativeTv.setOnClickListener(this);
            if (!TextUtils.isEmpty(mNegativeText)) {
                mNegativeTv.setText(mNegativeText);
            }
        } else {
            mIvImg.setPadding((int) AndroidUtils.dp2px(20), 0, (int) AndroidUtils.dp2px(20), 0);
            mLlNegative.setVisibility(View.GONE);
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be shown after the host has saved its state without
     * throwing, at the cost of the fragment possibly being lost on restore.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses first and calls the callback after, so the callback runs with the
        // dialog already going away.
        super.onClick(v);
        if (v.getId() == R.id.tv_negative) {
            dismiss();
            if (mConfirmCallable != null) {
                mConfirmCallable.onNegative();
            }
        } else if (v.getId() == R.id.tv_positive) {
            dismiss();
            if (mConfirmCallable != null) {
                // The string handed to the positive callback is the notice text.
                mConfirmCallable.onPositvie(mNotice);
            }
        }
    }

    public void setPositiveText(String positiveText) {
        mPositiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        mNegativeText = negativeText;
    }

    public void setNotice(String notice) {
        mNotice = notice;
    }

    public void setConfirm(boolean isConfirm) {
        this.isConfirm = isConfirm;
    }

    /**
     * Passing -1 is ignored and keeps any earlier image; clearImg is the way to remove it.
     */
    public void setImg(int resId) {
        if (-1 != resId) {
            this.resId = resId;
        }
    }

    public void clearImg(){
        resId = -1;
    }

    public interface ConfirmCallable {
        void onPositvie(String tag);

        void onNegative();
    }
}
