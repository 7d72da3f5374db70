/*
 * Booking screen for a stylist. It receives the stylist, project list and shop from the launching
 * bundle. It shows a phone input and, when a shop was passed, an order-time picker bound to that
 * shop. The pay button opens a `PayWidget`, and the pay-style row launches `PayStyleActivity` with
 * the current `payType`. `checkOrderParams` validates the chosen day, hour and phone in that
 * order, stopping at the first failure.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.before.HairItem2Adapter;
import com.evvemex.visualglow.bean.CardBean;
import com.evvemex.visualglow.bean.ItemCateBean;
import com.evvemex.visualglow.bean.OrderDayBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.bean.StylistBean;
import com.evvemex.visualglow.ui.widget.OrderTimeWidget;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.password.PayWidget;
import com.zeus.core.utils.RegexUtils;

import java.util.List;

/**
 * @Description : 预约
 */
public class BarberOrderActivity extends BaseActivity implements OrderTimeWidget.OnOrderTimeListener {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.aet_person_phone)
    protected AdvanceEditText mAetPersonPhone;
    @Bind(R.id.order_time)
    protected OrderTimeWidget mShopTime;

    /**
     * 支付类型
     */
    private int payType = 1;

    /**
     * 订单日期和小时
     */
    private String orderDay;
    private int orderHour;

    /**
     * 联系人和手机号
     */
    private String connectName;
    private String connectPhone;

    /**
     * 造型师信息
     */
    private StylistBean stylistBean;

    /**
     * 服务项目
     */
    private List<ItemCateBean> itemCateBean;

    /**
     * 备注信息
     */
    private String remark;

    /**
     * 门店信息
     */
    private ShopBean shopBean;

    /**
     * 卡券
     */
    private CardBean cardBean;

    /**
     * 会员卡单个金额
     */
    private float oneCardMoney;

    private HairItem2Adapter hairItem2Adapter;

    private float totalMoney;

    @Override
    public Object getLayout() {
        return R.layout.activity_barber_order;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        mTbwTitleBar.setTitle("预约").hideBottomLine();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            stylistBean = (StylistBean)bundle.getSerializable("stylist_data");
            // Unchecked cast back to the list type the stylist screen stored. It is null when
            // project_data is absent.
            itemCateBean = (List<ItemCateBean>) bundle.getSerializable("project_data");
            shopBean = (ShopBean)bundle.getSerializable("shop_data");
        }

        mAetPersonPhone.showClear();
        // Without a shop, the time widget is left unbound and this activity is never registered
        // for its day changes.
        if (shopBean != null) {
            mShopTime.bindData(shopBean);
            mShopTime.setOnOrderTimeListener(this);
        }

        hairItem2Adapter = new HairItem2Adapter(this);
        // These two views are not bound by ButterKnife, so they are looked up directly. Both route
        // taps to `onEffectiveClick`.
        findViewById(R.id.btn_pay).setOnClickListener(this);
        findViewById(R.id.al_pay_style).setOnClickListener(this);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                PayWidget payWidget = new PayWidget(this);
                payWidget.show();
                break;
            case R.id.al_pay_style:
                Bundle bundle = new Bundle();
                // Sends the current `payType`, which is 1 unless changed.
                bundle.putInt("pay_type", payType);
                AppUtil.launchActivity(this, PayStyleActivity.class, bundle);
                break;
        }
    }

    /**
     * 检查预约参数
     * @return
     */
    private boolean checkOrderParams() {
        // `flag` becomes true only when the day, hour and phone checks all pass. Each failure
        // shows one toast and ends the checks.
        boolean flag = false;
        if (TextUtils.isEmpty(orderDay)) {
            toast("请选择预约日期！");
        } else if (orderHour < 9 || orderHour > 20) {
            toast("去选择预约时间点！");
        } else {
            // The trimmed phone is stored in `connectPhone` only after the day and hour are valid,
            // and it is kept even if the format check below fails.
            connectPhone = mAetPersonPhone.getText().toString().trim();
            if (!RegexUtils.isMobileSimple(connectPhone)) {
                toast("手机号码输入有误！");
            } else {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDayChanged(OrderDayBean dayBean, int hour) {

    }
}
