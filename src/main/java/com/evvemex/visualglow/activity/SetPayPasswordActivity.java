/*
 * Screen for setting a pay password, which registers itself as the PasswordView listener in
 * onBindView. Partial input reported through onTextChanged is ignored. Only onInputFinish acts,
 * showing the entered string in a toast. Clicks and data loading do nothing.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.password.PasswordView;

/**
 * 备注 设置支付密码
 */
public class SetPayPasswordActivity extends BaseActivity implements PasswordView.OnPasswordChangedListener {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.pv_password)
    protected PasswordView mPvPassword;

    @Override
    public Object getLayout() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        mTbwTitleBar.setTitle("设置支付密码");
        mPvPassword.setOnPasswordChangedListener(this);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View view) {

    }

    @Override
    public void onTextChanged(String psw) {

    }

    @Override
    public void onInputFinish(String psw) {
        // The toast text is the complete string that PasswordView passes once entry is finished.
        toast(psw);
    }

}
