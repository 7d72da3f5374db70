/*
 * Shows the signed-in user's prepaid card screen. It fills the header from the locally stored
 * user, fetches the card state and charge activity list from "/pay/userCardAllInfo", and switches
 * the card panel between an opened and an unopened look. The fetch callback writes into
 * chargeAdapter and the bound views, which onBindView prepares. The activity stays registered on
 * EventBus from onBindView until onDestroy, so a PaySuccessEvent refetches the same data. The
 * refund button hands the last fetched CardBean to RefundActivity.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.before.ChargeAdapter;
import com.evvemex.visualglow.bean.CardBean;
import com.evvemex.visualglow.bean.CardDetailBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.db.UserDao;
import com.evvemex.visualglow.events.PaySuccessEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.MeasureListView;
import com.google.gson.reflect.TypeToken;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.widget.FixedRatioLayout;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ConvertUtil;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneCardActivity extends BaseActivity {
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitle;
    @Bind(R.id.giv_header)
    protected GlideImageView mGivHeader;
    @Bind(R.id.tv_name)
    protected TextView mTvName;
    @Bind(R.id.tv_account)
    protected TextView mTvAccount;
    @Bind(R.id.tv_point)
    protected TextView mTvPoint;
    @Bind(R.id.tv_jifen)
    protected TextView mTvJifen;
    @Bind(R.id.tv_remain)
    protected TextView mTvRemain;
    @Bind(R.id.tv_money)
    protected TextView mTvMoney;
    @Bind(R.id.btn_cancel)
    protected Button mBtnCancel;
    @Bind(R.id.mlv_charge_list)
    protected MeasureListView mChargeList;
    @Bind(R.id.frl_one_card)
    protected FixedRatioLayout mFrlOneCard;
    @Bind(R.id.iv_no_open)
    protected TextView mTvNoOpen;

    /**
     * Created in onBindView and given the activity list each time card info arrives.
     */
    private ChargeAdapter chargeAdapter;
    private String mId;
    /**
     * Holds the last card returned by the server. It is null before the first successful response,
     * or when the server sent no card. The refund click reads it.
     */
    private CardBean cardBean = null;

    @Override
    public Object getLayout() {
        return R.layout.activity_one_card;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without it the PaySuccessEvent subscriber below
        // would never be called.
        EventBus.getDefault().register(this);
        setStatusBarStyle(R.color.main_bg, true);
        mTbwTitle.setTitle("焕发一卡通").showRightImageBtn(R.drawable.icon_shuoming_navi, this).hideBottomLine();

        // fill user information
        UserDao userDao = UserManager.getUserInfo();
        // With no stored user, the header keeps its layout defaults and mId stays null.
        if (userDao != null) {
            mGivHeader.setImageUrl(userDao.getAvatar(), R.drawable.icon_no_header);
            mTvName.setText(userDao.getNickname());
            mId = userDao.getUserId();
        }

        chargeAdapter = new ChargeAdapter(this);
        mChargeList.setAdapter(chargeAdapter);
    }

    /**
     * Only a non-null card whose status is 1 is shown as opened; a null card or any other status,
     * such as 0, gets the unopened look. The card is stored before the check, so the refund click
     * sees exactly what is displayed.
     */
    private void showOneCard(CardBean bean) {
        this.cardBean = bean;
        if(bean != null) {
            if(bean.getStatus()==1) {
                showOpened(bean);
            } else {
                showUnOpen();
            }
        } else {
            showUnOpen();
        }
    }

    /**
     * Shows the refund button, balance and point fields, and routes the button to
     * onEffectiveClick. The balance is getRemain() plus getRemain_gift(), formatted by
     * get2digitsMoney. mTvJifen and mTvMoney are only made visible here and get no text.
     */
    private void showOpened(CardBean bean) {
        mFrlOneCard.setBackgroundResource(R.drawable.icon_bg_yikatong_rest);
        mTvNoOpen.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.VISIBLE);
        mTvJifen.setVisibility(View.VISIBLE);
        mTvPoint.setVisibility(View.VISIBLE);
        mTvMoney.setVisibility(View.VISIBLE);
        mTvRemain.setVisibility(View.VISIBLE);
        mBtnCancel.setOnClickListener(this);
        mTvAccount.setText(bean.getId());
        mTvRemain.setText(ConvertUtil.get2digitsMoney(bean.getRemain()+bean.getRemain_gift()));
        mTvPoint.setText(bean.getPoint());
    }

    /**
     * Hides the fields showOpened reveals and puts a zeroed placeholder in the account field. A
     * click listener set by an earlier opened state stays attached, but the button is GONE and
     * cannot be tapped.
     */
    private void showUnOpen() {
        mFrlOneCard.setBackgroundResource(R.drawable.icon_bg_yikatong_disabled);
        mTvNoOpen.setVisibility(View.VISIBLE);
        mBtnCancel.setVisibility(View.GONE);
        mTvJifen.setVisibility(View.GONE);
        mTvPoint.setVisibility(View.GONE);
        mTvMoney.setVisibility(View.GONE);
        mTvRemain.setVisibility(View.GONE);
        mTvAccount.setText("0000 0000 0000 0000");
    }

    @Override
    public void onLoadData() {
        getOneCardInfo();
    }

    private void getOneCardInfo() {


        // An anonymous TypeToken subclass keeps the full generic type
        // DataResultBean<CardDetailBean>, which a plain class literal would lose to erasure, so
        // the response can be parsed into it.
        Type type = new TypeToken<DataResultBean<CardDetailBean>>() {
        }.getType();
        HttpClient.getCurrent().postData(this, "/pay/userCardAllInfo", null, type, true, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<CardDetailBean> resultBean = (DataResultBean<CardDetailBean>) result;
                // When data is null nothing is redrawn, so the panel keeps whatever state the
                // layout or an earlier response gave it.
                if(resultBean.getData()!=null) {
                    showOneCard(resultBean.getData().getCardInfo());
                    chargeAdapter.setDatas(resultBean.getData().getActivityList());
                }
            }
        });
    }

    @Override
    public void onEffectiveClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Ignores clicks made before any card has loaded. The card is passed as a
                // Serializable under the key "data".
                if(cardBean!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", cardBean);
                    AppUtil.launchActivity(OneCardActivity.this, RefundActivity.class, bundle);
                }
                break;
        }
    }

    // 充值成功回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(PaySuccessEvent event) {
        getOneCardInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from holding or calling this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
