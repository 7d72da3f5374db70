/*
 * Reusable fragment dialog built on the dialog_tips layout. The caller sets notice, labels,
 * confirm mode, image and callback, and only initView writes them to the views, so they must be
 * set before it runs. Confirm mode shows a second, negative button. A tap on either button
 * dismisses the dialog and then notifies the optional callback.
 */
package com.evvemex.visualglow.ui.dialog;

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
import com.evvemex.visualglow.ui.dialog2.BaseDialog;

/**
 * 通用Dialog
 */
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

    private String mPositiveText;
    private String mNegativeText;
    private String mNotice;
    private boolean isConfirm;
    /**
     * Optional; with null, the buttons only dismiss.
     */
    private ConfirmCallable mConfirmCallable;
    /**
     * -1 means no image is shown.
     */
    private int resId = -1;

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
        // Not cancelable, so back and outside taps do not close it; the buttons are the way out.
        setCancelable(false);
        // An empty notice keeps the layout's own text.
        if (!TextUtils.isEmpty(mNotice)) {
            mTvNotice.setText(mNotice);
        }
        // The image view is shown only when a resource was set, and is removed from layout
        // otherwise.
        if (-1 != resId) {
            mIvImg.setVisibility(View.VISIBLE);
            mIvImg.setImageResource(resId);
        } else {
            mIvImg.setVisibility(View.GONE);
        }
        // The positive button is wired in both modes; the negative one only in confirm mode.
        mPositiveTv.setOnClickListener(this);
        if (!TextUtils.isEmpty(mPositiveText)) {
            mPositiveTv.setText(mPositiveText);
        }
        if (isConfirm) {
            // Confirm mode uses 30dp side padding on the image, versus 20dp in single-button mode.
            mIvImg.setPadding((int)AndroidUtils.dp2px(30), 0, (int)AndroidUtils.dp2px(30), 0);
            mLlNegative.setVisibility(View.VISIBLE);
            mNegativeTv.setOnClickListener(this);
            if (!TextUtils.isEmpty(mNegativeText)) {
                mNegativeTv.setText(mNegativeText);
            }
        } else {
            mIvImg.setPadding((int)AndroidUtils.dp2px(20), 0, (int)AndroidUtils.dp2px(20), 0);
            mLlNegative.setVisibility(View.GONE);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // commitAllowingStateLoss lets showing succeed even after the host saved its state, where
        // commit would throw; the add may then be lost on restore.
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_negative) {
            // Dismisses before notifying, so the callback runs with the dialog already closing.
            dismiss();
            if (mConfirmCallable != null) {
                mConfirmCallable.onNegative();
            }
        } else if (v.getId() == R.id.tv_positive) {
            dismiss();
            if (mConfirmCallable != null) {
                // Returns the stored notice text to the caller.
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

    public void setConfirm(boolean confirm) {
        isConfirm = confirm;
    }

    /**
     * 设置图片，在initView中显示
     * @param resId 图片资源id
     */
    public void setImg(int resId) {
        // -1 is ignored; clearImg removes an image.
        if (-1 != resId) {
            this.resId = resId;
        }
    }

    /**
     * 清除图片
     */
    public void clearImg() {
        this.resId = -1;
    }


    /**
     * 确认取消回调
     */
    public interface ConfirmCallable {
        void onPositvie(String notice);

        void onNegative();
    }
}
