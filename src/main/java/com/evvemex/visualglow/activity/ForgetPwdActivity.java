/*
 * First step of password recovery. The user requests an SMS code for a phone number, then submits
 * phone and code. On success, the returned token is passed to SetNewPwdActivity and this screen
 * closes. isEnableSendCode and a 60-second CountDownTimer block repeat code requests until the
 * countdown ends, and onDestroy cancels the timer. checkNext reads and validates both fields into
 * phone and verify, which doNext then sends, so checkNext must run first.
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
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.model.FindPwdModel;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.CommonUtils;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.Button;

import java.lang.reflect.Type;

public class ForgetPwdActivity extends BaseActivity {
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.et_telephone)
    protected AdvanceEditText mEtTelephone;
    @Bind(R.id.et_verify)
    protected AdvanceEditText mEtVerify;
    @Bind(R.id.btn_next)
    protected Button mBtnNext;
    @Bind(R.id.btn_code)
    protected Button mBtnCode;
    private CountDownTimer mCountDownTimer;
    /**
     * Cleared by startTimer and set again when the countdown finishes; code-button clicks are
     * ignored while it is false.
     */
    private boolean isEnableSendCode = true;
    /**
     * Filled by checkNext and read by doNext, so they hold the values that passed validation.
     */
    private String phone;
    private String verify;

    @Override
    public Object getLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.setTitle("忘记密码").hideBottomLine();
        this.setStatusBarStyle(R.color.main_bg,true);
        mBtnNext.setOnClickListener(this);
        mBtnCode.setOnClickListener(this);
        mEtTelephone.showClear();
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                if (isEnableSendCode) {
                    sendVerifyCode();
                }

                break;
            case R.id.btn_next:
                if (checkNext()) {
                    doNext();
                }

                break;
            default:
                break;
        }
    }

    private void doNext() {
        final Type type = new TypeToken<DataResultBean<FindPwdModel>>() {
        }.getType();

        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("sms_code", verify);
        HttpClient.getCurrent().postData(this, "/product/forget", params, type, true, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<FindPwdModel> resultModel=(DataResultBean<FindPwdModel>)result;
                // Error 1 with data opens SetNewPwdActivity with the token under the key token,
                // then closes this screen. Error 1 without data does nothing. Any other code shows
                // the server's message.
                if (resultModel.getError()==1) {
                    if(resultModel.getData()!=null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("token", resultModel.getData().getToken());
                        AppUtil.launchActivity(ForgetPwdActivity.this, SetNewPwdActivity.class, bundle);
                        AppUtil.finishActivity(ForgetPwdActivity.this);
                    }
                } else {
                    toast(resultModel.getMsg());
                }
            }
        });
    }

    /**
     * Checks the phone locally before asking the server for a code. Empty input and a number
     * rejected by CommonUtils.checkPhoneNum each show their own toast and send nothing.
     */
    private void sendVerifyCode() {
        String telephone = mEtTelephone.getText().toString().trim();

        if (TextUtils.isEmpty(telephone)) {
            toast(R.string.hint_telephone_none);
        } else {
            if (!CommonUtils.checkPhoneNum(telephone)) {
                toast(R.string.hint_telephone_format_error);
            } else {
                final Type type = new TypeToken<DataBean>() {
                }.getType();

                RequestParams params = new RequestParams();
                params.put("mobile", telephone);
                params.put("type",2);
                HttpClient.getCurrent().postData(context, "/product/sms", params, type, false, new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DataBean resultModel=(DataBean)result;
                        if (result != null) {
                            if (resultModel.getError()==1) {
                                // The countdown starts only when the server accepts the request;
                                // its message is shown either way.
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
    }

    /**
     * Disables resending, then starts a timer created once and reused on later calls. It runs
     * 60000 ms and ticks every 1000 ms, showing whole seconds left; for example, 42500 ms left
     * shows 42 s. When it ends, resending is allowed again.
     */
    private void startTimer() {
        isEnableSendCode = false;
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mBtnCode.setText(millisUntilFinished / 1000 + " s");
                }

                @Override
                public void onFinish() {
                    isEnableSendCode = true;
                    mBtnCode.setText(getString(R.string.resend_verifycode));
                }
            };
        }

        mCountDownTimer.start();
    }

    /**
     * Checks the phone before the code, so only the first problem is shown; returns true only when
     * both pass.
     */
    private boolean checkNext() {
        boolean valid = false;
        phone = mEtTelephone.getText().toString().trim();
        verify = mEtVerify.getText().toString().trim();

        if (!CommonUtils.checkPhoneNum(phone)) {
            toast("手机号码有误！");
        } else if (!CommonUtils.checkVerifyCode(verify)) {
            toast("验证码有误！");
        } else {
            valid = true;
        }

        return valid;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the button after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
