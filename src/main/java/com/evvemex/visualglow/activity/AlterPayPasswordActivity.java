/*
 * Sets up the change-pay-password screen: the title bar gets its title and loses its bottom line,
 * user info is requested from UserManager, and the forget-password button is wired to the
 * activity's own click handling.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.password.PasswordView;

/**
 * 修改支付密码页面
 */
public class AlterPayPasswordActivity extends BaseActivity {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;//标题栏
    @Bind(R.id.pv_password)
    protected PasswordView mPvPassword;//密码
    @Bind(R.id.btn_forget_pwd)
    protected Button mBtnForgetPassword;//忘记密码

    @Override
    public Object getLayout() {
        return R.layout.activity_alter_pay_password;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.setTitle("修改支付密码")
                .hideBottomLine();
        UserManager.getUserInfo();
        mBtnForgetPassword.setOnClickListener(this);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.btn_forget_pwd:
                break;
        }
    }
}
