/*
 * Dialog that shows a branch shop's name and login details from a SubbranchBean. Its acknowledge
 * button saves a picture of the account block to the device album, closes the dialog, and then
 * notifies the caller's click listener.
 */
package com.evvemex.visualglow.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.SubbranchBean;
import com.evvemex.visualglow.ui.dialog2.BaseDialog;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.BitmapHelper;

public class RegisterSuccessDialog extends BaseDialog{


    @Bind(R.id.tv_know)
    protected TextView mTvKnow;
    @Bind(R.id.tv_shop_name)
    protected TextView mTvShopName;
    @Bind(R.id.rl_shop_account)
    protected RelativeLayout mRlShopAccount;
    @Bind(R.id.tv_account)
    protected TextView mTvAccount;
    @Bind(R.id.tv_password)
    protected TextView mTvPassword;

    /**
     * Set through setSubbranchInfo before the view is built; if it is null, initView leaves the
     * texts as laid out.
     */
    private SubbranchBean subbranchBean;
    private View.OnClickListener onClickListener;

    @Override
    protected void initView(View view) {
        mTvKnow.setOnClickListener(this);
        if (subbranchBean != null){
            mTvShopName.setText(subbranchBean.getShop_name());
            // The account and password lines use fixed label prefixes; the password line is a
            // constant, not a bean field.
            mTvAccount.setText("登录帐号："+subbranchBean.getShop_login_id());
            mTvPassword.setText("登录密码：000000");
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_register_success;
    }

    @Override
    public Dialog createDialog() {
        return new Dialog(getActivity(), R.style.alert_dialog);
    }


    public void setSubbranchInfo(SubbranchBean subbranchBean){
        this.subbranchBean = subbranchBean;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_know:
                // The account block is captured and saved before dismiss, and the caller's
                // listener runs last.
                Bitmap bitmap = BitmapHelper.viewShot2Bitmap(mRlShopAccount);
                AppUtil.savePic2Album(getContext(),bitmap);
                dismiss();
                if (onClickListener != null){
                    onClickListener.onClick(v);
                }
                break;
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
