/*
 * Changes the account's bound mobile number in two steps: request an SMS code for a new number,
 * then submit the number and the code. One TextWatcher on both inputs drives both buttons. It
 * enables the send button when the number is valid and no countdown is running. It enables the
 * next button when both number and code pass their checks, and that check also stores them in
 * phone and verify, which changeMobile sends. A successful code request starts a 60-second
 * countdown, which onDestroy cancels. A successful change saves the new number locally, posts a
 * LoginEvent and closes the screen.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.db.UserDao;
import com.evvemex.visualglow.events.LoginEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.model.DataModel;
import com.evvemex.visualglow.model.DataResultModel;
import com.evvemex.visualglow.model.UserModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.CommonUtils;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新手机号码
 */

public class AlterMobileActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.et_telephone)
    protected AdvanceEditText mEtTelephone;
    @Bind(R.id.et_verify)
    protected EditText mEtVerify;
    @Bind(R.id.tv_next)
    protected TextView mTvNext;
    @Bind(R.id.tv_send_verify)
    protected TextView mTvSendVerify;

    /**
     * These hold the last values read by checkNext; changeMobile sends these rather than rereading
     * the inputs.
     */
    private String phone;
    private String verify;
    private CountDownTimer mCountDownTimer;
    /**
     * True while the countdown runs, so text edits do not re-enable the send button during the
     * countdown.
     */
    private boolean mIsSendVerify = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_mobile;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        showTitleBar()
                .showBottomLine()
                .setTitle(getString(R.string.title_mew_mobile));
        mEtTelephone.showClear();
        mTvNext.setOnClickListener(this);
        mTvSendVerify.setOnClickListener(this);

        // Both fields share one watcher, so an edit in either one rechecks both buttons.
        mEtTelephone.addTextChangedListener(this);
        mEtVerify.addTextChangedListener(this);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_verify:
                sendVerifyCode();
                break;
            case R.id.tv_next:
                changeMobile();
                break;
        }
    }

    private void changeMobile() {
        Type type = new TypeToken<DataResultModel<UserModel>>() {
        }.getType();
        RequestParams requestParams = new RequestParams();
        // phone and verify were set by the last checkNext call, which is the same check that
        // enabled the next button.
        requestParams.put("mobile", phone);
        requestParams.put("code", verify);
        HttpClient.getCurrent().postData(this, "/product/ChangeBindMobile", requestParams, type,
                true, new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DataResultModel<UserModel> model = (DataResultModel<UserModel>) result;
                        // An error value of 1 means success; any other value shows the server
                        // message instead. A success without user data does nothing visible.
                        if (model.getError() == 1) {
                            UserModel userModel = model.getData();
                            if (userModel != null) {
                                // Stores the bound mobile the server returned, not the typed one,
                                // then notifies listeners through a LoginEvent before closing.
                                UserManager.updataBindMobile(context, userModel.getBind_mobile());
                                EventBus.getDefault().post(new LoginEvent());
                                toast("修改手机号码成功！");
                                AppUtil.finishActivity(AlterMobileActivity.this);
                            }
                        } else {
                            toast(model.getMsg());
                        }
                    }

                    @Override
                    public void onFailture(Object result) {
                        super.onFailture(result);
                        toast("修改手机号码失败！");
                    }
                });
    }

    private void sendVerifyCode() {
        String telephone = mEtTelephone.getText().toString().trim();
        if (TextUtils.isEmpty(telephone)) {
            toast(R.string.hint_telephone_none);
            return;
        }
        if (!CommonUtils.checkPhoneNum(telephone)) {
            toast(R.string.hint_telephone_format_error);
            return;
        }
        // The new number must differ from both the bound mobile and the account mobile of the
        // stored user.
        UserDao userDao = UserManager.getUserInfo(context);
        if (TextUtils.equals(userDao.getBindMobile(), telephone)) {
            toast("该手机号已绑定！");
            return;
        }
        if (TextUtils.equals(userDao.getMobile(), telephone)) {
            toast("该手机号已绑定！");
            return;
        }
        Type type = new TypeToken<DataModel>() {
        }.getType();
        RequestParams requestParams = new RequestParams();
        requestParams.put("mobile", telephone);
        requestParams.put("type", 3);
        HttpClient.getCurrent().postData(this, "/product/sms", requestParams, type,
                false, new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DataModel dataModel = (DataModel) result;
                        // A null result shows no toast at all.
                        if (result != null) {
                            if (dataModel.getError() == 1) {
                                // The button stays disabled until the countdown's onFinish
                                // re-evaluates it.
                                mTvSendVerify.setEnabled(false);
                                startTimer();
                            }
                            toast(dataModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailture(Object result) {
                        super.onFailture(result);
                        toast(R.string.hint_send_verifycode_failed);
                    }
                });
    }

    private void startTimer() {
        // The timer is built once and reused, so each successful send restarts the same 60-second
        // timer.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left; for example, 45300 ms shows as (45s).
                    mTvSendVerify.setText("(" + millisUntilFinished / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    mIsSendVerify = false;
                    mTvSendVerify.setText(getString(R.string.resend_verifycode));
                    String mobile = mEtTelephone.getText().toString().trim();
                    // After the countdown, the button is enabled only if the current input is a
                    // valid number.
                    mTvSendVerify.setEnabled(CommonUtils.checkPhoneNum(mobile));
                }
            };
        }
        mCountDownTimer.start();
        mIsSendVerify = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // checkNext runs on every edit, which keeps phone and verify in step with the inputs.
        mTvNext.setEnabled(checkNext());
        if (!mIsSendVerify) {
            String mobile = mEtTelephone.getText().toString().trim();
            mTvSendVerify.setEnabled(CommonUtils.checkPhoneNum(mobile));
        }
    }

    private boolean checkNext() {
        phone = mEtTelephone.getText().toString().trim();
        verify = mEtVerify.getText().toString().trim();
        return CommonUtils.checkPhoneNum(phone) && CommonUtils.checkVerifyCode(verify);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish from touching views after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mIsSendVerify = false;
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
