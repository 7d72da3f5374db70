/*
 * Lets the user pick one of three payment methods and reports the choice. onBindView reads a
 * starting code from the intent extra "pay_type", ticks the matching check box, and registers the
 * activity as the click listener for the three rows and the confirm button. A row click stores a
 * new code and re-ticks the boxes. Confirm posts a PayTypeEvent carrying the current code on the
 * default EventBus, then finishes the activity.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.events.PayTypeEvent;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.AlphaLinearLayout;
import com.zeus.core.ui.alpha.Button;

import org.greenrobot.eventbus.EventBus;

public class PayStyleActivity extends BaseActivity {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;

    @Bind(R.id.al_pay_one_card)
    protected AlphaLinearLayout mAlOneCardPay;

    @Bind(R.id.al_pay_ali)
    protected AlphaLinearLayout mAlAliPay;

    @Bind(R.id.al_weixin)
    protected AlphaLinearLayout mAlWeixinPay;


    @Bind(R.id.cb_pay_one_card)
    protected CheckBox mCbOneCardPay;

    @Bind(R.id.cb_pay_ali)
    protected CheckBox mCbAliPay;

    @Bind(R.id.cb_pay_weixin)
    protected CheckBox mCbWeixinPay;

    @Bind(R.id.btn_conform)
    protected Button mBtnConform;

    /**
     * Selected payment code: 1 is the one-card row, 2 the Ali row and 3 the Weixin row. It is kept
     * in step with the check boxes through updatePayType.
     */
    private int payType = 1;

    @Override
    public Object getLayout() {
        return R.layout.activity_pay_style;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.setTitle("支付方式").hideBottomLine();
        setStatusBarStyle(R.color.main_bg, true);

        // If the extras are absent, the field default of 1 stays. A bundle without the key also
        // yields 1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            payType = bundle.getInt("pay_type", 1);
        }
        updatePayType(payType);
        mAlOneCardPay.setOnClickListener(this);
        mAlAliPay.setOnClickListener(this);
        mAlWeixinPay.setOnClickListener(this);
        // The check boxes get no listener of their own, so the selection changes only through the
        // row clicks handled in onEffectiveClick.
        mBtnConform.setOnClickListener(this);
    }

    /**
     * Checks exactly one box for codes 1 to 3 and clears the other two. Any other code leaves all
     * boxes as they were. For example, pay_type 5 from the intent shows the layout's initial box
     * state, while payType still holds 5 and is the value confirm would post.
     */
    private void updatePayType(int payType) {
        if (payType == 1) {
            mCbAliPay.setChecked(false);
            mCbOneCardPay.setChecked(true);
            mCbWeixinPay.setChecked(false);
        } else if (payType == 2) {
            mCbAliPay.setChecked(true);
            mCbOneCardPay.setChecked(false);
            mCbWeixinPay.setChecked(false);
        } else if (payType == 3) {
            mCbAliPay.setChecked(false);
            mCbOneCardPay.setChecked(false);
            mCbWeixinPay.setChecked(true);
        }
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.al_pay_ali:
                payType = 2;
                updatePayType(payType);
                break;
            case R.id.al_weixin:
                payType = 3;
                updatePayType(payType);
                break;
            case R.id.al_pay_one_card:
                payType = 1;
                updatePayType(payType);
                break;
            // The event is posted before the activity finishes, so a subscriber receives the code
            // that was selected at the moment of confirming.
            case R.id.btn_conform:
                EventBus.getDefault().post(new PayTypeEvent(payType));
                AppUtil.finishActivity(this);
                break;
        }
    }
}
