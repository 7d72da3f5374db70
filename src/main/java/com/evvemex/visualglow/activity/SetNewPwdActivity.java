/*
 * Lets the user type a new password twice and submits it with a reset token taken from the
 * launching intent. onBindView reads the token and wires the buttons, and onEffectiveClick sends
 * the next button to doNext. doNext validates the input locally before posting to /product/reset.
 * A reply with error code 1 hides the form and shows the finish area, whose tap closes the screen.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.DataBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.CommonUtils;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.AlphaFrameLayout;
import com.zeus.core.ui.alpha.Button;

import java.lang.reflect.Type;

/**
 * 设置新密码
 */

public class SetNewPwdActivity extends BaseActivity {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.btn_next)
    protected Button mBtnNext;
    @Bind(R.id.aet_password1)
    protected AdvanceEditText mAetPassword1;
    @Bind(R.id.aet_password2)
    protected AdvanceEditText mAetPassword2;
    @Bind(R.id.tv_sub_content)
    protected TextView mTvSubContent;
    @Bind(R.id.afl_finish)
    protected AlphaFrameLayout mAflFinish;

    @Bind(R.id.tv_title)
    protected TextView mTvTitle;
    @Bind(R.id.line1)
    protected View mLine1;
    @Bind(R.id.line2)
    protected View mLine2;

    /**
     * Read from the intent extra "token". It stays null when the intent has no extras, and is put
     * into the request as it is.
     */
    private String mToken;

    @Override
    public Object getLayout() {
        return R.layout.activity_set_new_pwd;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.setTitle("忘记密码").hideBottomLine();
        setStatusBarStyle(R.color.main_bg, true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mToken = bundle.getString("token");
        }
        // Both listeners are this activity, and onEffectiveClick tells the two views apart by id.
        mAflFinish.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        mAetPassword1.showClear();
        mAetPassword2.showClear();
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The keyboard is hidden first, whatever the outcome of validation.
                AppUtil.hideSoftInput(this, mAetPassword2);
                doNext();
                break;
            case R.id.afl_finish:
                AppUtil.finishActivity(this);
                break;
        }
    }

    /**
     * Last trimmed inputs, overwritten on every press of next.
     */
    private String mPwd1;
    private String mPwd2;

    private void doNext() {
        mPwd1 = mAetPassword1.getText().toString().trim();
        mPwd2 = mAetPassword2.getText().toString().trim();
        // Checks stop at the first failure: either field empty, then checkPwd on the first field
        // only, then equality. Because of the trim, " 123456" and "123456 " count as equal. If
        // checkPwd accepts "123456", then "123456" and "123457" reach the mismatch message.
        if ((TextUtils.isEmpty(mPwd1)) || TextUtils.isEmpty(mPwd2)) {
            toast("密码不能为空！");
        } else if (!CommonUtils.checkPwd(mPwd1)) {
            toast("密码不能少于6位！");
        } else if (!TextUtils.equals(mPwd1, mPwd2)) {
            toast("两次输入密码不一致！");
        } else {
            // The type token tells HttpClient to parse the reply as DataBean, which is why
            // onSuccess can cast result to it.
            Type type = new TypeToken<DataBean>() {}.getType();
            RequestParams params = new RequestParams();
            params.put("token", mToken);
            // Only the first password is sent; it already equals the second here.
            params.put("password", mPwd1);
            HttpClient.getCurrent().postData(context, "/product/reset", params, type, false, new HttpListener() {
                @Override
                public void onSuccess(Object result) {
                    DataBean resultModel = (DataBean) result;
                    // Error code 1 is the success case: the inputs, lines and next button go away
                    // and the completion text and finish area appear.
                    if (resultModel.getError() == 1) {
                        mTvSubContent.setVisibility(View.VISIBLE);
                        mAflFinish.setVisibility(View.VISIBLE);
                        mTvTitle.setVisibility(View.GONE);
                        mAetPassword1.setVisibility(View.GONE);
                        mAetPassword2.setVisibility(View.GONE);
                        mLine1.setVisibility(View.GONE);
                        mLine2.setVisibility(View.GONE);
                        mBtnNext.setVisibility(View.GONE);
                    }
                    // Toasted on every reply, whether the reset succeeded or not.
                    SetNewPwdActivity.this.toast(resultModel.getMsg());
                }
            });
        }
    }
}
