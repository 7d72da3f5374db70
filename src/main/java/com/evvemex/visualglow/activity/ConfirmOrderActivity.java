/*
 * Shows a booking order built from the intent extras and sends it to the server for payment.
 * onBindView reads the project, shop and hair extras, sums each item's normal price and card
 * price, and draws the prices for the current pay type. onLoadData fetches the card balance. The
 * pay button runs checkOrderParams and then makeOrder, which posts the order and hands the reply
 * to FastPay.aliPay. Pay type changes arrive as PayTypeEvent over EventBus from PayStyleActivity.
 * The day and hour arrive through onDayChanged from OrderTimeWidget, and both are read only at
 * validation time.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.before.HairItem2Adapter;
import com.evvemex.visualglow.bean.AliPayBean;
import com.evvemex.visualglow.bean.CardBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.OrderDayBean;
import com.evvemex.visualglow.bean.ProjectBean;
import com.evvemex.visualglow.bean.ProjectInfoBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.events.PayTypeEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.platform.pay.FastPay;
import com.evvemex.visualglow.ui.widget.OrderTimeWidget;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.pay.IAliPayResultListener;
import com.zeus.core.ui.alpha.AlphaLinearLayout;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.widget.ExtendGridView;
import com.zeus.core.utils.ConvertUtil;
import com.zeus.core.utils.RegexUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity implements IAliPayResultListener,
        OrderTimeWidget.OnOrderTimeListener {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.al_pay_style)
    protected AlphaLinearLayout mAlPayStyle;
    @Bind(R.id.tv_shop_name)
    protected TextView mTvShopName;
    @Bind(R.id.tv_order_time)
    protected TextView mTvOrderTime;
    @Bind(R.id.tv_project)
    protected TextView mTvProject;
    @Bind(R.id.tv_pay_type)
    protected TextView mTvPayType;
    @Bind(R.id.tv_balance)
    protected TextView mTvBalance;
    @Bind(R.id.egv_project)
    protected ExtendGridView mEgvProject;
    @Bind(R.id.btn_pay)
    protected Button mBtnPay;
    @Bind(R.id.aet_person_name)
    protected AdvanceEditText mAetPersonName;
    @Bind(R.id.aet_person_phone)
    protected AdvanceEditText mAetPersonPhone;
    @Bind(R.id.shop_time)
    protected OrderTimeWidget mShopTime;
    @Bind(R.id.tv_gift_money)
    protected TextView mTvGiftMoney;
    @Bind(R.id.tv_money)
    protected TextView mTvMoney;

    private ShopBean shopBean;

    private ProjectBean projectBean;
    private HairInfoBean hairInfoBean;
    private List<ProjectInfoBean> projectInfoBeans;

    /**
     * Pay type code: 1 is the card, 2 is Alipay and 3 is WeChat, matching the branches of
     * updatePayType. It starts at 1.
     */
    private int payType = 1;
    /**
     * Stays null until onDayChanged runs, and checkOrderParams rejects an empty value.
     */
    private String orderDay;
    /**
     * Stays 0 until an hour is chosen; checkOrderParams accepts only 9 to 20.
     */
    private int orderHour;
    /**
     * Filled by checkOrderParams only when validation succeeds, then read by makeOrder.
     */
    private String connectName;
    private String connectPhone;
    private String remark;

    private HairItem2Adapter hairItem2Adapter;

    /**
     * Both totals are summed once in onBindView and then read by updatePayType.
     */
    private float totalMoney;
    private float oneCardMoney;

    /**
     * Holds the card info from /pay/userCardInfo; it stays null until that request succeeds.
     */
    private CardBean cardBean;

    @Override
    public Object getLayout() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        mTbwTitleBar.setTitle("确认订单").hideBottomLine();

        // Registered here and unregistered in onDestroy, so PayTypeEvent reaches onMainThreadEvent
        // only while the screen exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            projectBean = (ProjectBean) bundle.getSerializable("data");
            shopBean = (ShopBean) bundle.getSerializable("shop_data");
            // The stored extra is cast without a check to a list of ProjectInfoBean.
            projectInfoBeans = (List<ProjectInfoBean>) bundle.getSerializable("project_data");
            hairInfoBean = (HairInfoBean) bundle.getSerializable("hair_info");
        }

        mAlPayStyle.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);

        mAetPersonName.showClear();
        mAetPersonPhone.showClear();
        if (hairInfoBean != null) {
            mTvProject.setText(hairInfoBean.getName());
        }
        if (shopBean != null) {
            mTvShopName.setText(shopBean.getShop_name());
            // The time listener is set only when shop data exists, so without it onDayChanged
            // never runs and validation always stops at the date check.
            mShopTime.bindData(shopBean);
            mShopTime.setOnOrderTimeListener(this);
        }

        hairItem2Adapter = new HairItem2Adapter(this);
        mEgvProject.setAdapter(hairItem2Adapter);

        // A single project passed under "data" replaces any list passed under "project_data" with
        // a one-item list of its project info.
        if (projectBean != null) {
            projectInfoBeans = new ArrayList<>();
            projectInfoBeans.add(projectBean.getProject_info());
        }
        // Example: two items priced 100 and 50 with card prices 80 and 40 give totalMoney 150 and
        // oneCardMoney 120. With no list, both totals stay 0.
        if (projectInfoBeans != null) {
            for (ProjectInfoBean bean : projectInfoBeans) {
                totalMoney += bean.getPrice();
                oneCardMoney += bean.getCard_price();
            }
        }
        hairItem2Adapter.setDatas(projectInfoBeans);
        // Must run after the totals are summed, because updatePayType formats them into the button
        // and price labels.
        updatePayType(payType);

    }

    @Override
    public void onLoadData() {
        // The anonymous TypeToken subclass keeps the generic type, so the reply can be parsed as
        // DataResultBean of CardBean.
        Type type = new TypeToken<DataResultBean<CardBean>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("type", 1);
        HttpClient.getCurrent().postData(this, "/pay/userCardInfo", params, type, true, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<CardBean> resultBean = (DataResultBean<CardBean>) result;
                cardBean = resultBean.getData();
                // A reply with no card data is shown as a balance of 0.
                if (cardBean == null) {
                    mTvBalance.setText(String.format("余额%s元", ConvertUtil.get2digits(0.0F)));
                } else {
                    mTvBalance.setText(String.format("余额%s元", ConvertUtil.get2digits(cardBean.getRemain())));
                }
            }
        });
    }

    @Override
    public void onEffectiveClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_pay:
                // The order is sent only after validation passes, which also fills connectName and
                // connectPhone for makeOrder.
                if (checkOrderParams()) {
                    makeOrder();
                }
                break;
            case R.id.al_pay_style:
                bundle = new Bundle();
                // Passes the current pay type to the chooser. The new choice comes back as a
                // PayTypeEvent, not as an activity result.
                bundle.putInt("pay_type", payType);
                AppUtil.launchActivity(this, PayStyleActivity.class, bundle);
                break;
        }
    }

    //1  检查输入参数
    private boolean checkOrderParams() {
        // Checks run in order: day, hour, name, phone. The first failure shows its toast and
        // returns false. The name and phone fields are read only once the earlier checks have
        // passed.
        boolean flag = false;
        if (TextUtils.isEmpty(orderDay)) {
            toast("请选择预约日期！");
        } else if (orderHour < 9 || orderHour > 20) {
            toast("去选择预约时间点！");
        } else {
            connectName = mAetPersonName.getText().toString().trim();
            if (TextUtils.isEmpty(connectName)) {
                toast("请填写联系人姓名！");
            } else {
                connectPhone = mAetPersonPhone.getText().toString().trim();
                // The phone is checked with RegexUtils.isMobileSimple after trimming the spaces at
                // both ends.
                if (!RegexUtils.isMobileSimple(connectPhone)) {
                    toast("手机号码输入有误！");
                } else {
                    flag = true;
                }
            }
        }
        return flag;
    }

    //2 下单接口
    private void makeOrder() {
        Type type = new TypeToken<DataResultBean<AliPayBean>>() {
        }.getType();
        RequestParams params = new RequestParams();
        // Every order from this screen is sent with order_type 1 and shop_barber_id 0.
        params.put("order_type", 1);
        params.put("pay_type", payType);
        params.put("shopid", shopBean.getId());
        params.put("contact_person", connectName);
        params.put("contact_phone", connectPhone);
        if (!TextUtils.isEmpty(remark)) {
            params.put("contact_remark", remark);
        }
        params.put("shop_barber_id", 0);
        // Without hair info the order carries hair_id 0 and no title.
        if (hairInfoBean != null) {
            params.put("hair_id", hairInfoBean.getId());
            params.put("title", hairInfoBean.getName());
        } else {
            params.put("hair_id", 0);
        }
        // Joins the process ids with a trailing comma. For example, ids 3 and 7 give "3,7,".
        StringBuilder stringBuilder = new StringBuilder();
        for (ProjectInfoBean infoBean : projectInfoBeans) {
            stringBuilder.append(infoBean.getProcess_id());
            stringBuilder.append(",");
        }
        params.put("projectids", stringBuilder.toString());
        params.put("reserve_day", orderDay);
        params.put("reserve_time", orderHour);

        HttpClient.getCurrent().postData(this, "/pay/hairOrder", params, type, true, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<AliPayBean> resultBean = (DataResultBean<AliPayBean>) result;
                // The reply data goes to FastPay.aliPay, with this activity as the listener that
                // receives the pay result callbacks below.
                FastPay.aliPay(ConfirmOrderActivity.this, resultBean.getData(), ConfirmOrderActivity.this);
            }
        });
    }

    @Override
    public void onPaySuccess() {

    }

    @Override
    public void onPaying() {

    }

    @Override
    public void onPayFail() {

    }

    @Override
    public void onPayCancel() {

    }

    @Override
    public void onPayConnectError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(PayTypeEvent payTypeEvent) {
        payType = payTypeEvent.getPayType();
        updatePayType(payType);
    }

    /**
     * Type 1 shows the balance and discount labels and prices the order at the card total. Types 2
     * and 3 hide those labels and use the full total. Any other value changes nothing. Example:
     * totals 150 and 120 with type 1 show 120 as the price and 30 as the discount.
     */
    private void updatePayType(int type) {
        if (type == 1) {
            mTvBalance.setVisibility(View.VISIBLE);
            mTvGiftMoney.setVisibility(View.VISIBLE);
            mTvPayType.setText("一卡通");
            mBtnPay.setText(String.format("%s 立即支付", ConvertUtil.getMoney(oneCardMoney)));
            mTvGiftMoney.setText(String.format("已优惠%s元", ConvertUtil.getInteger(totalMoney - oneCardMoney)));
            mTvMoney.setText(ConvertUtil.get2digitsMoney(oneCardMoney));
        } else if (type == 2) {
            mTvBalance.setVisibility(View.INVISIBLE);
            mTvGiftMoney.setVisibility(View.INVISIBLE);
            mTvPayType.setText("支付宝");
            mBtnPay.setText(String.format("%s 立即支付", ConvertUtil.getMoney(totalMoney)));
            mTvMoney.setText(ConvertUtil.get2digitsMoney(totalMoney));
        } else if (type == 3) {
            mTvBalance.setVisibility(View.INVISIBLE);
            mTvGiftMoney.setVisibility(View.INVISIBLE);
            mTvPayType.setText("微信");
            mBtnPay.setText(String.format("%s 立即支付", ConvertUtil.getMoney(totalMoney)));
            mTvMoney.setText(ConvertUtil.get2digitsMoney(totalMoney));
        }
    }

    @Override
    public void onDayChanged(OrderDayBean orderDayBean, int hour) {
        // The raw date is kept for the request, while the Chinese-formatted date is only
        // displayed.
        orderDay = orderDayBean.getDate();
        orderHour = hour;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(orderDayBean.getChineseDate());
        // An hour of 0 shows the date alone; hour 14 adds ",  14:00" after the date.
        if (hour != 0) {
            stringBuilder.append(",  ").append(hour).append(":00");
        }
        mTvOrderTime.setText(stringBuilder.toString());
    }
}
