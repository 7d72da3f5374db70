/*
 * Lets the user bind a phone number by requesting an SMS code and then submitting the number and
 * code together. A click on the code button runs sendVerifyCode, which checks the number locally
 * and posts it to /product/sms. When the reply's error value is 1, it starts a 60-second
 * countdown, and isEnableSendCode blocks further requests until the countdown ends. A click on the
 * complete button runs checkEnableNext, which stores the trimmed inputs in phone and verify. Only
 * after that check passes does doFinish post both fields, log the returned user in and close the
 * screen.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.DataBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.CommonUtils;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.Button;

import java.lang.reflect.Type;

/**
 * 类描述：绑定手机号
 */
public class BindMobileActivity extends BaseActivity {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.et_telephone)
    protected AdvanceEditText mEtTelephone;
    @Bind(R.id.et_verify)
    protected AdvanceEditText mEtVerify;
    @Bind(R.id.btn_complete)
    protected Button mBtnComplete;
    @Bind(R.id.btn_code)
    protected Button mBtnCode;

    /**
     * Created on the first countdown and reused by later ones; cancelled and released in
     * onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Gate for the code button: false from the moment the countdown starts until onFinish, so
     * clicks in between do nothing.
     */
    private boolean isEnableSendCode = true;
    /**
     * Filled by checkEnableNext and read by doFinish, which runs only after that check has just
     * returned true.
     */
    private String phone;
    private String verify;

    @Override
    public Object getLayout() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.hideBottomLine()
                .setTitle("绑定手机");

        setStatusBarStyle(R.color.main_bg, true);
        // Reset here so that a freshly bound view starts with the code button usable.
        isEnableSendCode = true;
        // Both buttons are handled by this activity's onEffectiveClick, which tells them apart by
        // view id.
        mBtnComplete.setOnClickListener(this);
        mBtnCode.setOnClickListener(this);
        mEtTelephone.showClear();
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code: // 获取验证码
                if (isEnableSendCode) {
                    sendVerifyCode();
                }
                break;
            case R.id.btn_complete: // 下一步
                if (checkEnableNext()) {
                    doFinish();
                }
                break;
        }
    }

    /**
     * 验证手机号和验证码是否能点击“下一步”
     */
    private boolean checkEnableNext() {
        boolean result = false;
        // The trimmed values are stored in the fields even when a check below fails.
        phone = mEtTelephone.getText().toString().trim();
        verify = mEtVerify.getText().toString().trim();
        // The checks run in order and stop at the first failure, so only one toast shows: empty
        // number, bad number format, empty code, then bad code format.
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.hint_telephone_none);
        } else if (!CommonUtils.checkPhoneNum(phone)) {
            toast(R.string.hint_telephone_format_error);
        } else if (TextUtils.isEmpty(verify)) {
            toast("验证码不能为空！");
        } else if (!CommonUtils.checkVerifyCode(verify)) {
            toast("验证码有误！");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 获取验证码
     */
    private void sendVerifyCode() {
        String telephone = mEtTelephone.getText().toString().trim();
        if (TextUtils.isEmpty(telephone)) {
            toast(R.string.hint_telephone_none);
        } else if (!CommonUtils.checkPhoneNum(telephone)) {
            toast(R.string.hint_telephone_format_error);
        } else {
            Type type = new TypeToken<DataBean>() {
            }.getType();
            RequestParams params = new RequestParams();
            params.put("mobile", telephone);
            params.put("type", 1);
            HttpClient.getCurrent().postData(this, "/product/sms", params, type, false, new HttpListener() {
                @Override
                public void onSuccess(Object result) {
                    DataBean resultModel = (DataBean) result;
                    if (result != null) {
                        // Only an error value of 1 starts the countdown; the server message is
                        // toasted in either case.
                        if (resultModel.getError() == 1) {
                            // 倒计时60秒
                            startTimer();
                        }
                        toast(resultModel.getMsg());
                    }
                }

                @Override
                public void onFailture(Object result) {
                    super.onFailture(result);
                    toast(R.string.hint_send_verifycode_failed);
                }
            });
        }
    }

    /**
     * 开始计数器
     */
    private void startTimer() {
        isEnableSendCode = false;
        if (mCountDownTimer == null) {
            // 60,000 ms in total with a tick every 1,000 ms. Integer division truncates to whole
            // seconds, so 42,300 ms left shows "42 s".
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mBtnCode.setText(millisUntilFinished / 1000 + " s");
                }

                @Override
                public void onFinish() {
                    // Re-enables code requests and replaces the seconds text with the resend
                    // label.
                    isEnableSendCode = true;
                    mBtnCode.setText(getString(R.string.resend_verifycode));
                }
            };
        }
        // Calling start() on the reused timer begins a fresh 60-second run.
        mCountDownTimer.start();
    }

    /**
     * 下一步
     */
    private void doFinish() {
        Type type = new TypeToken<DataResultBean<UserBean>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("code", verify);
        HttpClient.getCurrent().postData(this, "/product/ChangeBindMobile", params, type, true, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<UserBean> resultModel = (DataResultBean<UserBean>) result;
                // Success needs an error value of 1 and a non-null user. An error value of 1 with
                // no user does nothing, and any other value shows the server message.
                if (resultModel.getError() == 1) {
                    if(resultModel.getData() != null) {
                        toast(R.string.toast_bind_mobile_success);
                        // The returned user goes to UserManager.login before the screen closes.
                        UserManager.login(context, resultModel.getData());
                        finish();
                    }
                } else {
                    toast(resultModel.getMsg());
                }
            }

            @Override
            public void onFailture(Object result) {
                super.onFailture(result);
                toast(R.string.hint_register_failed);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to mBtnCode after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

}
