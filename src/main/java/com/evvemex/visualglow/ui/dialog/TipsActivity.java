/*
 * Holds the same settings as the tips dialog in an activity: the setters store notice text, button
 * labels, confirm mode and an image resource. A click on the confirm or cancel ID reports to a
 * TipsDialog.ConfirmCallable and then finishes. None of the shown methods writes the stored values
 * to the views.
 */
package com.evvemex.visualglow.ui.dialog;

import com.evvemex.visualglow.ui.dialog2.TipsDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.base.BaseActivity;

/**
 * 通用Dialog
 */
@InjectRes(R.layout.dialog_tips)
public class TipsActivity extends BaseActivity {

    @Bind(R.id.tv_notice)
    protected TextView mTvNotice;

    @Bind(R.id.tv_negative)
    protected TextView mNegativeTv;

    @Bind(R.id.tv_positive)
    protected TextView mPositiveTv;

    @Bind(R.id.iv_img)
    protected ImageView mIvImg;
    protected LinearLayout mLlNegative;

    private String mPositiveText;
    private String mNegativeText;
    private String mNotice;
    private boolean isConfirm;
    /**
     * Typed with the callback from the dialog2 package's TipsDialog, not the nested interface
     * below.
     */
    private TipsDialog.ConfirmCallable mConfirmCallable;
    /**
     * -1 means no image; setImg ignores -1, so only clearImg resets it.
     */
    private int resId = -1;

    @Override
    protected void onCreateFinish() {

    }

    public void setConfirmCallable(TipsDialog.ConfirmCallable confirmCallable) {
        mConfirmCallable = confirmCallable;
    }

    @Override
    public void onClick(View v) {
        // Base class handling runs first; then the view ID picks which callback fires.
        super.onClick(v);
        if (v.getId() == R.id.tv_confirm) {

            if (mConfirmCallable != null) {
                // Hands the stored notice text back to the caller.
                mConfirmCallable.onPositvie(mNotice);
            }
            // Finishes whether or not a callback was set.
            finish();
        } else if (v.getId() == R.id.tv_cancel) {
            if (mConfirmCallable != null) {
                mConfirmCallable.onNegative();
            }
            finish();
        }
    }



    @Override
    public void singleClick(View v) {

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
     * 设置图片
     *
     * @param resId 图片资源id
     */
    public void setImg(int resId) {
        // Passing -1 keeps any image already set; clearImg is the way to remove it.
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
        void onConfirm(String notice);

        void onCancel();
    }
}
