/*
 * Runs a two-step password reset: the first panel takes a phone number and an SMS code, and the
 * second takes a new password. Text watchers enable the send-code, next and finish buttons once
 * the inputs pass CommonUtils checks. Sending a code posts to /product/sms and starts a 60-second
 * countdown. Next posts the mobile and code to /product/forget, keeps the returned token in mToken
 * and swaps panels. Finish posts that token with the new password to /product/reset. Back
 * navigation returns from the password panel to the verify panel before leaving the screen.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.annotation.OnClick;
import com.evvemex.visualglow.base.BaseActivity;
import com.evvemex.visualglow.model.AfterTextChange;
import com.evvemex.visualglow.model.BaseResponse;
import com.evvemex.visualglow.model.FindPwdModel;
import com.evvemex.visualglow.model.SendVerifyCodeModel;
import com.evvemex.visualglow.model.SingleBaseResponse;
import com.evvemex.visualglow.model.UserManager;
import com.evvemex.visualglow.utils.CommonUtils;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.LogUtil;
import com.evvemex.visualglow.utils.NetWorkUtils;
import com.evvemex.visualglow.utils.ToastHelper;
import com.evvemex.visualglow.utils.XUtilsNetHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.x;

@InjectRes(R.layout.activity_find_pwd)
public class FindPwdActivity extends BaseActivity {

    @OnClick
    private FrameLayout fl_left;

    @OnClick
    private TextView tv_finish;

    @OnClick
    private TextView tv_next;
    private LinearLayout ll_next;
    /**
     * True while the password panel is shown; back() reads it to choose between returning to the
     * verify panel and leaving the screen.
     */
    private boolean isNext;

    private LinearLayout ll_verify;
    private EditText et_telephone;
    private EditText et_verify;
    private EditText et_pwd;

    @OnClick
    private TextView tv_send_verify;
    /**
     * Set by startTimer and cleared by the countdown's onFinish or by onDestroy; while it is true,
     * phone edits leave the send-code button alone.
     */
    private boolean isSendVerify;
    private CountDownTimer mCountDownTimer;

    /**
     * Assigned only from a successful /product/forget response whose data is non-null; setPwd
     * refuses to post while it is empty.
     */
    private String mToken;//token

    /**
     * One watcher shared by the phone, code and password fields, so any edit in those fields
     * re-evaluates tv_next through checkNext.
     */
    private AfterTextChange afterTextChange = new AfterTextChange() {
        @Override
        public void afterTextChanged(Editable s) { //检测下一步按钮的文字变化
            tv_next.setEnabled(checkNext());
        }
    };

    /**
     * Both trimmed values must pass their format checks; the password field plays no part here
     * even though its edits also trigger this check.
     */
    private boolean checkNext() {
        String telephone = et_telephone.getText().toString().trim();
        String verifyCode = et_verify.getText().toString().trim();
        boolean phoneNum = CommonUtils.checkPhoneNum(telephone);
        boolean checkVerifyCode = CommonUtils.checkVerifyCode(verifyCode);
        return (phoneNum && checkVerifyCode);
    }

    @Override
    protected void initVars() {
        super.initVars();
        isNext = false;
        isSendVerify = false;
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        et_telephone.addTextChangedListener(afterTextChange);
        et_telephone.addTextChangedListener(new AfterTextChange() {//根据手机号，控制发送验证码按钮的可用
            @Override
            public void afterTextChanged(Editable s) {
                // During a countdown the timer owns the button's state and label, and the timer's
                // onFinish re-checks the phone itself, so this watcher skips it.
                if (!isSendVerify) {//未发送
                    String phone = et_telephone.getText().toString().trim();
                    tv_send_verify.setEnabled(CommonUtils.checkPhoneNum(phone));
                }
            }
        });

        et_verify.addTextChangedListener(afterTextChange);

        et_pwd.addTextChangedListener(afterTextChange);

        // Finish is enabled purely from the password format, independent of whether a token has
        // been obtained yet.
        et_pwd.addTextChangedListener(new AfterTextChange() {//检测完成按钮的文字变化
            @Override
            public void afterTextChanged(Editable s) {
                String pwd = et_pwd.getText().toString().trim();
                tv_finish.setEnabled(CommonUtils.checkPwd(pwd));
            }
        });
    }

    @Override
    protected void onCreateFinish() {
    }

    @Override
    public void singleClick(View v) {
        switch (v.getId()) {
            case R.id.fl_left:
                back();
                break;
            case R.id.tv_send_verify:
                // An empty number and a malformed number get different toasts; only a number that
                // passes both checks reaches sendVerifyCode.
                String telephone = et_telephone.getText().toString().trim();
                if (TextUtils.isEmpty(telephone)) {
                    ToastHelper.showToast(getString(R.string.hint_telephone_none));
                    break;
                }
                if (!CommonUtils.checkPhoneNum(telephone)) {
                    ToastHelper.showToast(getString(R.string.hint_telephone_format_error));
                    break;
                }
                sendVerifyCode();
                break;
            case R.id.tv_next:
                nextStep();
                break;
            case R.id.tv_finish:
                setPwd();
                break;
        }
    }

    private void setPwd() {
        // An empty token means the verify step never returned one, so the reset is not attempted
        // and LoginActivity is opened instead.
        if (TextUtils.isEmpty(mToken)) {
            ToastHelper.showToast(getString(R.string.hint_reset_pwd_failed));
            startActivity(new Intent(mAppContext, LoginActivity.class));
        } else {
            String pwd = et_pwd.getText().toString().trim();
            if (!CommonUtils.checkPwd(pwd)) {
                ToastHelper.showToast(getString(R.string.hint_pwd_format_error));
            } else {
                if (NetWorkUtils.checkNetWorkAvailable(mAppContext)) {
                    // Request parameters are staged through static XUtilsNetHelper calls, so each
                    // request clears and refills them before postBody sends them.
                    XUtilsNetHelper.clearParams();
                    XUtilsNetHelper.put("token", mToken);
                    XUtilsNetHelper.put("password", pwd);
                    // The request goes out only when both network checks report a connection;
                    // otherwise nothing is shown and no dialog opens.
                    if (NetWorkUtils.checkNetWorkAvailable(x.app())) {
                        showLoadingDialog(getString(R.string.hint_resetting_pwd));

                        XUtilsNetHelper.postBody("/product/reset", new XUtilsNetHelper.SimpleCallback(mAppContext) {
                            @Override
                            public void onSucc(String result) {
                                SingleBaseResponse baseResponse = GsonHelper.Deserialize(result,
                                        SingleBaseResponse.class);

                                if (baseResponse != null) {
                                    if (!TextUtils.isEmpty(baseResponse.msg)) {
                                        ToastHelper.showToast(baseResponse.msg);
                                    }
                                    // The outcome is chosen in order: error -1 paired with that
                                    // exact message logs the user out and asks for logout
                                    // confirmation, error 1 closes the screen, and any other
                                    // result only shows the server message.
                                    if (baseResponse.error == -1 && "\u672a\u80fd\u627e\u5230\u8be5\u8d26\u53f7!".equals(baseResponse.msg)) {
                                        UserManager.getInstance(mAppContext).logout(mAppContext);
                                        UserManager.getInstance(mAppContext).confirmLogout(mActivity);
                                    } else if (baseResponse.error == 1) {
                                        FindPwdActivity.this.finish();
                                    }
                                }
                            }

                            @Override
                            public void onFinished() {
                                closeLoadingDialog();
                            }
                        });
                    }

                }
            }
        }
    }

    /**
     * The mobile number and type "2" are staged before the network check, so with no network the
     * method returns without a request or any feedback.
     */
    private void sendVerifyCode() {
        String mobile = et_telephone.getText().toString().trim();
        XUtilsNetHelper.clearParams();
        XUtilsNetHelper.put("mobile", mobile);
        XUtilsNetHelper.put("type", "2");

        if (NetWorkUtils.checkNetWorkAvailable(mAppContext)) {
            showLoadingDialog(getString(R.string.send_verifycodding));
            XUtilsNetHelper.postBody("/product/sms", new XUtilsNetHelper.SimpleCallback(mAppContext) {
                @Override
                public void onSucc(String result) {
                    BaseResponse<List<SendVerifyCodeModel>> baseResponse = GsonHelper.Deserialize(result,
                            new TypeToken<BaseResponse<List<SendVerifyCodeModel>>>() {
                            }.getType());
                    if (baseResponse != null) {
                        if (!TextUtils.isEmpty(baseResponse.msg)) {
                            ToastHelper.showToast(baseResponse.msg);
                        }
                        // Only error 1 disables the button and starts the countdown; a failed call
                        // goes to onUnSucc, which just logs, leaving the button enabled for
                        // another try.
                        if (baseResponse.error == 1) {
                            tv_send_verify.setEnabled(false);
                            startTimer();
                        }
                    }
                }

                @Override
                public void onUnSucc(String msg) {
                    LogUtil.log(getString(R.string.hint_send_verifycode_failed));
                }

                @Override
                public void onFinished() {
                    closeLoadingDialog();
                }
            });
        }
    }

    /**
     * The timer is built once and reused for later sends, and each start restarts the full 60000
     * ms run with 1000 ms ticks.
     */
    private void startTimer() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates the remaining time, so 45500 ms left shows
                    // "(45s)".
                    tv_send_verify.setText("(" + millisUntilFinished / 1000 + "s" + ")");
                }

                @Override
                public void onFinish() {
                    isSendVerify = false;
                    tv_send_verify.setText(getString(R.string.resend_verifycode));
                    String phone = et_telephone.getText().toString().trim();
                    // After the countdown the button is re-enabled only if the current phone text
                    // is still a valid number.
                    tv_send_verify.setEnabled(CommonUtils.checkPhoneNum(phone));
                }
            };
        }
        mCountDownTimer.start();
        isSendVerify = true;
    }

    private void next() {
        isNext = true;
        ll_next.setVisibility(View.VISIBLE);
        ll_verify.setVisibility(View.GONE);
    }

    /**
     * With no network this returns silently; otherwise the phone and code are checked again,
     * because the click handler itself does no validation.
     */
    private void nextStep() {//下一步检测
        if (NetWorkUtils.checkNetWorkAvailable(mAppContext)) {

            String phone = et_telephone.getText().toString().trim();
            String verify = et_verify.getText().toString().trim();
            if (!CommonUtils.checkPhoneNum(phone)) {
                ToastHelper.showToast(getString(R.string.hint_telephone_none));
            } else if (!CommonUtils.checkVerifyCode(verify)) {
                ToastHelper.showToast(getString(R.string.hint_verifycode_format_error));
            } else {
                XUtilsNetHelper.clearParams();
                XUtilsNetHelper.put("mobile", et_telephone.getText().toString().trim());
                XUtilsNetHelper.put("sms_code", et_verify.getText().toString().trim());

                showLoadingDialog(getString(R.string.hint_verify_code));
                XUtilsNetHelper.postBody("/product/forget", new XUtilsNetHelper.SimpleCallback(mAppContext) {

                    @Override
                    public void onSucc(String result) {
                        BaseResponse<FindPwdModel> baseResponse = GsonHelper.Deserialize(result,
                                new TypeToken<BaseResponse<FindPwdModel>>() {
                                }.getType()
                        );
                        if (baseResponse != null) {
                            if (!TextUtils.isEmpty(baseResponse.msg)) {
                                LogUtil.log(baseResponse.msg);
                            }

                            if (!TextUtils.isEmpty(baseResponse.msg)) {
                                ToastHelper.showToast(baseResponse.msg);
                            }

                            // On error 1 the panel switches even if data is null, leaving mToken
                            // unchanged; setPwd later catches an empty token.
                            if (baseResponse.error == 1) { //全部成功
                                FindPwdModel findPwdModel = baseResponse.data;
                                if (findPwdModel != null) {
                                    mToken = findPwdModel.token;
                                }
                                next();//下一步
                            }

                        }
                    }

                    @Override
                    public void onFinished() {
                        closeLoadingDialog();
                    }
                });
            }
        }
    }

    /**
     * Shared by the on-screen back button and the system back key, so both first step back from
     * the password panel to the verify panel.
     */
    private void back() {
        if (isNext) {
            nextForward();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() { //重写系统backPressed
        back();
    }

    private void nextForward() {
        isNext = false;
        ll_next.setVisibility(View.GONE);
        ll_verify.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching the views after the screen
        // is gone.
        super.onDestroy();
        if (mCountDownTimer != null) {
            isSendVerify = false;
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

}
