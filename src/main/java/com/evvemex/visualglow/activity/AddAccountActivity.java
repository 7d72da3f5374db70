/*
 * Lets the user enter a payment account and submits it to the server as a new withdrawal account.
 * A click on the add button runs addAccount, which trims the input, rejects it when empty and
 * otherwise posts it. On a status of 1 the screen posts a refresh event, closes itself and shows a
 * success toast; any other status shows a failure toast.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.DataBean;
import com.evvemex.visualglow.events.RefreshEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.loopj.android.http.RequestParams;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.Button;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加支付宝账号页面
 */
public class AddAccountActivity extends BaseActivity {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;//标题栏
    @Bind(R.id.btn_add_account)
    protected Button mBtnAddAccount;//添加账号
    @Bind(R.id.aet_account)
    protected AdvanceEditText mAdeAccount;//账户
    /**
     * Set from the trimmed input on each add attempt.
     */
    private String account;//账号

    @Override
    public Object getLayout() {
        return R.layout.activity_add_account;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.setTitle("添加支付宝账户").hideBottomLine();
        // The activity itself is the click listener; clicks arrive through onEffectiveClick.
        mBtnAddAccount.setOnClickListener(this);
        mAdeAccount.showClear();
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_account:
                addAccount();
                break;
        }
    }

    /**
     * 添加账号
     */
    private void addAccount() {
        // Trimming means input of only spaces counts as empty and is rejected below.
        account = mAdeAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toast("请输入支付宝账户！");
        } else {
            RequestParams params = new RequestParams();
            params.put("type", 1);//1支付宝
            params.put("id", 0);//0添加
            params.put("bank_name", "支付宝");//银行名称
            params.put("bank_account", account);//账号
            HttpClient.getCurrent().postData(AddAccountActivity.this, "/pay/withdrawAccountEdit", params, true, new HttpListener() {
                @Override
                public void onSuccess(Object result) {
                    DataBean model = (DataBean) result;
                    // Only status 1 counts as success; any other value keeps the screen open.
                    if (model.getStatus() == 1) {
                        // Code 11 is posted before finishing; subscribers to RefreshEvent decide
                        // what it refreshes.
                        EventBus.getDefault().post(new RefreshEvent(11));
                        AppUtil.finishActivity(AddAccountActivity.this);
                        toast("添加支付宝账号成功！");
                    } else {
                        toast("添加支付宝账号失败！");
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }
    }

}
