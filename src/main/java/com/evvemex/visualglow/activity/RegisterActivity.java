/*
 * Registers a new member with a phone number, an SMS code and a password. Tapping the code button
 * sends an SMS request when no countdown is running. A reply with error 1 starts a 60-second timer
 * that blocks resending and shows the seconds left. Tapping next validates the three inputs,
 * stores them in fields and posts them. On success the user is logged in through UserManager, a
 * LoginEvent is posted, CompleteInfoActivity opens and this screen closes.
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
import com.evvemex.visualglow.events.LoginEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.CommonUtils;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.AlphaLinearLayout;
import com.zeus.core.ui.alpha.Button;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:会员注册
 */
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.et_telephone)
    protected AdvanceEditText mEtTelephone;
    @Bind(R.id.et_verify)
    protected AdvanceEditText mEtVerify;
    @Bind(R.id.et_pwd)
    protected AdvanceEditText mEtPwd;
    @Bind(R.id.btn_next)
    protected Button mBtnNext;
    @Bind(R.id.btn_code)
    protected Button mBtnCode;
    @Bind(R.id.all_register_deal)
    protected AlphaLinearLayout mRegisterDeal;

    /**
     * Set to false by startTimer and back to true in onFinish; it gates sendVerifyCode.
     */
    private boolean isEnableSendCode = true;
    private CountDownTimer mCountDownTimer;
    /**
     * Filled by checkEnableNext and read by fastRegister, so fastRegister must only run after a
     * passing check.
     */
    private String phone;
    private String pwd;
    private String verify;

    @Override
    public Object getLayout() {
        return  R.layout.activity_register;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.hideBottomLine();
        setStatusBarStyle(R.color.main_bg, true);
        isEnableSendCode = true;

        mBtnNext.setOnClickListener(this);
        mRegisterDeal.setOnClickListener(this);
        mBtnCode.setOnClickListener(this);
        mEtTelephone.showClear();
        mEtPwd.showClear();
    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()){
            case R.id.btn_code:
                // While the countdown runs, taps on the code button do nothing.
                if(isEnableSendCode) sendVerifyCode();
                break;
            case R.id.btn_next:
                // checkEnableNext both validates the inputs and stores the trimmed values that
                // fastRegister sends.
                if(checkEnableNext()) fastRegister();
                break;
            case R.id.all_register_deal:
                AppUtil.openWebPage(this, getString(R.string.agreement), "http://app.example/yhxy.html", false);
                break;
        }

    }

    /**
     * 判断手机号、验证码、密码 是否正确
     * @return 注册按钮是否可用
     */
    private boolean checkEnableNext(){
        // The checks run in order and stop at the first failure, showing only that toast. For
        // example, an empty phone and an empty code give only the phone message. The method
        // returns true only when all six checks pass.
        boolean flag = false;
        phone = mEtTelephone.getText().toString().trim();
        pwd = mEtPwd.getText().toString().trim();
        verify = mEtVerify.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            toast(R.string.hint_telephone_none);
        }else if(!CommonUtils.checkPhoneNum(phone)){
            toast(R.string.hint_telephone_format_error);
        }else if(TextUtils.isEmpty(verify)){
            toast("验证码不能为空！");
        }else if(!CommonUtils.checkVerifyCode(verify)){
            toast("验证码有误！");
        }else if(TextUtils.isEmpty(pwd)){
            toast("密码不能为空！");
        }else if(!CommonUtils.checkPwd(pwd)){
            toast("密码不能少于6位！");
        }else {
            flag = true;
        }
        return flag;
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(){
        // This local copy shadows the field and does not update it. The registration request uses
        // the values saved by checkEnableNext.
        String phone = mEtTelephone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            toast(R.string.hint_telephone_none);
        }else if(!CommonUtils.checkPhoneNum(phone)){
            toast(R.string.hint_telephone_format_error);
        }else {
            Type type = new TypeToken<DataBean>(){}.getType();
            RequestParams params = new RequestParams();
            params.put("mobile", phone);
            params.put("type", 1);
            HttpClient.getCurrent().postData(this, "/product/sms", params, type, false, new HttpListener() {
                @Override
                public void onSuccess(Object o) {
                    DataBean model = (DataBean)o;
                    // Casting null gives null without throwing, so this test guards the getError
                    // call on model.
                    if(o != null){
                        // Error 1 starts the countdown; the server message is shown in either
                        // case.
                        if(model.getError() == 1){
                            startTimer();
                        }
                        toast(model.getMsg());
                    }
                }

                @Override
                public void onFailture(Object o) {
                    super.onFailture(o);
                    toast(R.string.hint_send_verifycode_failed);
                }
            });
        }
    }

    /**
     * 开始计时
     */
    private void startTimer(){
        isEnableSendCode = false;
        // The timer is created once and reused. Each start restarts the countdown from 60 seconds.
        if(mCountDownTimer == null){
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the remainder; for example, 59500 ms remaining shows
                    // "59 s".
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
     * 注册
     */
    private void fastRegister(){
        Type type = new TypeToken<DataResultBean<UserBean>>(){}.getType();
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("password", pwd);
        params.put("sms_code", verify);
        HttpClient.getCurrent().postData(this, "/product/reg", params, type, true, new HttpListener() {
            @Override
            public void onSuccess(Object o) {
                DataResultBean<UserBean> result = (DataResultBean<UserBean>)o;
                // Success needs error 1 and non-null data. Error 1 with null data shows nothing
                // and stays on this screen.
                if(result.getError() == 1){
                    if(result.getData() != null){
                        toast(R.string.toaset_register_success);
                        // The login is stored before the LoginEvent goes out and before the next
                        // screen opens.
                        UserManager.login(context, result.getData());
                        //通知登录成功
                        EventBus.getDefault().post(new LoginEvent());
                        AppUtil.launchActivity(RegisterActivity.this, CompleteInfoActivity.class);
                        // Closes this screen after CompleteInfoActivity has been launched.
                        finish();
                    }
                }else {
                    toast(result.getMsg());
                }
            }
            @Override
            public void onFailture(Object o) {
                super.onFailture(o);
                toast(R.string.hint_register_failed);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching this destroyed screen's
        // button. Nulling the field drops the reference to the timer.
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
