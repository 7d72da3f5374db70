/*
 * Shows a card's remaining balance on a cancel-and-refund screen, together with the user's
 * withdrawal account. onBindView registers with EventBus, reads a serializable CardBean from the
 * "data" extra, fills the two money texts, hooks up clicks and sizes the account row. onLoadData
 * then fetches the accounts with a loading indicator, and a RefreshEvent carrying REFRESH_CODE
 * fetches them again without one. bindAccount keeps the first account returned and switches
 * between the add-account button and the scrollable account view. The EventBus registration is
 * undone in onDestroy.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.AccountBean;
import com.evvemex.visualglow.bean.CardBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.events.RefreshEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.utils.ConvertUtil;
import com.zeus.core.utils.ViewUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:注销退款
 */
public class RefundActivity extends BaseActivity {
    /**
     * Event code that onMainThreadEvent matches to trigger a silent account reload. Events with
     * any other code are ignored.
     */
    public static final int REFRESH_CODE = 11;
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.btn_add_account)
    protected Button mBtnAddAccount;
    @Bind(R.id.ll_account)
    protected LinearLayout mLlAccount;
    @Bind(R.id.btn_delete_account)
    protected Button mBtnDeleteAccount;
    @Bind(R.id.hsw_account)
    protected HorizontalScrollView mHsvAccount;
    @Bind(R.id.tv_refund_money)
    protected TextView mTvRefundMoney;
    @Bind(R.id.git_money)
    protected TextView mTvGiftMoney;
    @Bind(R.id.tv_account)
    protected TextView mTvAccount;
    @Bind(R.id.btn_refund)
    protected Button mBtnRefund;

    /**
     * Set by bindAccount from the first entry of a non-empty server list; it stays null until such
     * a list arrives.
     */
    private AccountBean accountBean =null;
    /**
     * Comes from the intent extras. It is null when there are no extras or no "data" entry, and
     * then the money texts keep their layout defaults.
     */
    private CardBean cardBean = null;

    @Override
    public Object getLayout() {
        return R.layout.activity_refund;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroy, so events stop reaching a
        // destroyed screen.
        EventBus.getDefault().register(this);
        mTbwTitleBar.setTitle("注销退款").hideBottomLine();
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            cardBean = (CardBean) bundle.getSerializable("data");
        }
        if (cardBean!=null){
            mTvRefundMoney.setText(ConvertUtil.get2digitsMoney(cardBean.getRemain()));
            // The gift amount is formatted with get2digits and wrapped in explanatory text, while
            // the remaining balance uses get2digitsMoney.
            mTvGiftMoney.setText("(已扣除重返金额"+ConvertUtil.get2digits(cardBean.getRemain_gift())+"元)");
        }
        mBtnAddAccount.setOnClickListener(this);
        mBtnDeleteAccount.setOnClickListener(this);
        mBtnRefund.setOnClickListener(this);

        // The row is the screen width less dp2px(16), with that same amount as its left margin.
        // Margin plus width equals the screen width, so the row starts inset and ends at the right
        // edge.
        int width = ViewUtils.getScreenWidth() - ViewUtils.dp2px(16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ViewUtils.dp2px(16), 0, 0, 0);
        mLlAccount.setLayoutParams(layoutParams);
    }

    @Override
    public void onLoadData() {
        // The first load shows the loading indicator; reloads triggered by events pass false.
        getAccount(true);
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()){
            case R.id.btn_add_account:
                //添加账户
                AppUtil.launchActivity(this,AddAccountActivity.class);
                break;
            case R.id.btn_refund:
                //注销退款
                refundMoney();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload and the view updates that follow can start here
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(RefreshEvent event) {
        switch (event.getCode()){
            case REFRESH_CODE:
                getAccount(false);
                break;
        }
    }

    /**
     * 查询提现账户信息
     */
    private void getAccount(boolean showLoading){
        // The TypeToken captures the full generic type so the client can build a DataResultBean of
        // an AccountBean list. The cast in onSuccess relies on this type matching.
        Type type = new TypeToken<DataResultBean<List<AccountBean>>>(){}.getType();
        RequestParams params = new RequestParams();
        HttpClient.getCurrent().postData(this, "/pay/getWithdrawAccountByUserId", params, type, showLoading,
                new HttpListener() {

                    @Override
                    public void onSuccess(Object o) {
                        DataResultBean<List<AccountBean>> result = (DataResultBean<List<AccountBean>>) o;
                        List<AccountBean> list = result.getData();
                        // A null or empty list leaves the screen as it is. bindAccount is never
                        // called with null from here, so its add-account branch is not reached by
                        // this path.
                        if (list!=null&&list.size()>0){
                            bindAccount(list.get(0));
                        }
                    }

                });
    }

    /**
     * 绑定账户
     */
    private void bindAccount(AccountBean accountBean){
        // The field is stored before the branch, so a null argument also clears any previously
        // bound account.
        this.accountBean = accountBean;
        if (accountBean!=null){
            mBtnAddAccount.setVisibility(View.GONE);
            mHsvAccount.setVisibility(View.VISIBLE);
            // Only the refund button's colour changes between the two states; its click listener
            // stays set either way.
            mBtnRefund.setBackgroundColor(getResources().getColor(R.color.button_able_color));
            mTvAccount.setText(accountBean.getBank_account());
        }else {
            mBtnAddAccount.setVisibility(View.VISIBLE);
            mHsvAccount.setVisibility(View.GONE);
            mBtnRefund.setBackgroundColor(getResources().getColor(R.color.button_enable_color));
        }
    }

    /**
     * Posts the same request as getAccount with the loading indicator shown, and rebinds the first
     * account returned on success.
     */
    private void refundMoney(){
        Type type = new TypeToken<DataResultBean<List<AccountBean>>>(){}.getType();
        RequestParams params = new RequestParams();
        HttpClient.getCurrent().postData(this, "/pay/getWithdrawAccountByUserId", params, type, true,
                new HttpListener() {

                    @Override
                    public void onSuccess(Object o) {
                        DataResultBean<List<AccountBean>> result = (DataResultBean<List<AccountBean>>) o;
                        List<AccountBean> list = result.getData();
                        if (list!=null&&list.size()>0){
                            bindAccount(list.get(0));
                        }
                    }

                });
    }
}
