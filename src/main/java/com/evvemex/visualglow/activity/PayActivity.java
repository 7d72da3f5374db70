/*
 * Lets the user pay for one charge option passed in by the caller. It shows the amount and gift,
 * keeps the chosen method ("alipay" or "wxpay") in sync with two check boxes, and on confirm hands
 * the charge to FastPay. Alipay results come back through the IAliPayResultListener callbacks
 * implemented here, while any PaySuccessEvent on EventBus closes the screen. On success the
 * activity posts that event itself, which also tells a registered OneCardActivity to reload its
 * card.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.ChargeBean;
import com.evvemex.visualglow.db.UserDao;
import com.evvemex.visualglow.events.PaySuccessEvent;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.platform.pay.FastPay;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.pay.IAliPayResultListener;
import com.zeus.core.ui.alpha.AlphaLinearLayout;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.utils.ConvertUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity implements IAliPayResultListener
{
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.al_pay_ali)
    protected AlphaLinearLayout mAlAliPay;
    @Bind(R.id.al_weixin)
    protected AlphaLinearLayout mAlWeixinPay;
    @Bind(R.id.cb_pay_ali)
    protected CheckBox mCbAliPay;
    @Bind(R.id.cb_pay_weixin)
    protected CheckBox mCbWeixinPay;
    @Bind(R.id.tv_pay_money)
    protected TextView mTvPayMoney;
    @Bind(R.id.tv_gift_money)
    protected TextView mTvGiftMoney;
    @Bind(R.id.btn_confirm)
    protected Button mBtnConfirm;

    /**
     * Holds "alipay" or "wxpay". It is set to "alipay" in onBindView and changed only by tapping a
     * payment row.
     */
    private String mPayType; // 支付方式
    private String mUserId;
    /**
     * Read from the intent extras under "data". When it is null, the amounts stay as laid out and
     * confirm does nothing.
     */
    private ChargeBean mData; // 充值数据


    @Override
    public Object getLayout()
    {
        return R.layout.activity_pay;
    }

    @Override
    public void onBindView(Bundle savedInstanceState)
    {
        EventBus.getDefault().register(this);

        mTbwTitleBar.setTitle("支付方式").hideBottomLine();
        setStatusBarStyle(R.color.main_bg, true);

        // Alipay is preselected, so confirm works without the user touching either row.
        mPayType = "alipay";
        mCbAliPay.setChecked(true);
        mCbWeixinPay.setChecked(false);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            mData = (ChargeBean) bundle.getSerializable("data");
        }
        if (mData != null)
        {
            // getMoney formats the charge amount; the gift line reads 返 followed by the formatted
            // gift amount.
            mTvPayMoney.setText(ConvertUtil.getMoney(mData.getMoney()));
            mTvGiftMoney.setText(String.format("返%s", ConvertUtil.getMoney(mData.getGift_money())));
        }

        UserDao userDao = UserManager.getUserInfo();
        if (userDao != null)
        {
            mUserId = userDao.getUserId();
        }

        mAlAliPay.setOnClickListener(this);
        mAlWeixinPay.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
    }

    @Override
    public void onLoadData()
    {

    }

    /**
     * Each row tap leaves exactly one box checked and sets mPayType to match it.
     */
    @Override
    public void onEffectiveClick(View view)
    {
        switch (view.getId())
        {
            case R.id.al_pay_ali:
                mCbAliPay.setChecked(true);
                mCbWeixinPay.setChecked(false);
                mPayType = "alipay";
                break;
            case R.id.al_weixin:
                mCbAliPay.setChecked(false);
                mCbWeixinPay.setChecked(true);
                mPayType = "wxpay";
                break;
            case R.id.btn_confirm:
                if (mData != null)
                {
                    if (TextUtils.isEmpty(mPayType))
                    {
                        toast("请选择支付方式！");
                    }
                    else if (TextUtils.equals(mPayType, "alipay"))
                    {
                        // Passing this as the listener routes the Alipay outcome to onPaySuccess,
                        // onPayFail, onPayCancel or onPayConnectError below.
                        FastPay.aliCharge(this, mUserId, mData, this);
                    }
                    else if (TextUtils.equals(mPayType, "wxpay"))
                    {
                        // No listener is given for WeChat, so this screen reacts to that payment
                        // only through a PaySuccessEvent.
                        FastPay.wxCharge(this, mUserId, mData);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistering stops later PaySuccessEvents from trying to finish an already destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPaying()
    {
    }

    @Override
    public void onPaySuccess()
    {
        toast("支付成功！");
        // The post reaches every registered subscriber, including this activity's own
        // onMainThreadEvent and OneCardActivity, which refetches the card.
        EventBus.getDefault().post(new PaySuccessEvent());

        AppUtil.finishActivity(this);
    }

    @Override
    public void onPayFail()
    {
        toast("支付失败！");
    }

    @Override
    public void onPayCancel()
    {
        toast("取消支付！");
    }

    @Override
    public void onPayConnectError()
    {
        toast("网络连接异常！");
    }

    // 充值成功回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(PaySuccessEvent event)
    {
        // 如果支付成功-直接退出该界面
        AppUtil.finishActivity(this);
    }
}
