/*
 * Shows the login screen and signs the user in, either with a mobile number and password or
 * through an external platform chosen by one of four image buttons. A click reaches
 * onEffectiveClick, which either validates the inputs with checkEnableNext before login posts them
 * to the server, or sets a platform type on PlatformManager, which reports back through onLogin.
 * Both paths end in onLoginComplete, which records the user in both user managers, broadcasts a
 * LoginEvent and closes the screen. The activity registers with EventBus in onBindView and
 * unregisters in onDestroy, so any LoginEvent received in between closes it.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.callable.IPlatformOperateCallback;
import com.evvemex.visualglow.events.LoginEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.model.LocalUser;
import com.evvemex.visualglow.model.UserManager2;
import com.evvemex.visualglow.model.statistic.StatisticManager;
import com.evvemex.visualglow.platform.PlatformManager;
import com.evvemex.visualglow.platform.WbPlatform;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.CommonUtils;
import com.evvemex.visualglow.utils.SharePreferenceHelper;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.logger.Logger;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.alpha.ImageButton;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements IPlatformOperateCallback.ILoginCallback {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTitleBar;
    //快速注册
    @Bind(R.id.btn_fast_register)
    protected Button mBtnFastRegister;
    //登录
    @Bind(R.id.btn_login)
    protected Button mBtnLogin;
    //用户名
    @Bind(R.id.aet_account)
    protected AdvanceEditText mAetAccount;
    @Bind(R.id.et_pwd)
    protected AdvanceEditText mEtPwd;
    //open login
    @Bind(R.id.ib_wx)
    protected ImageButton mIbWx;
    @Bind(R.id.ib_qq)
    protected ImageButton mIbQq;
    @Bind(R.id.ib_wb)
    protected ImageButton mIbWb;
    @Bind(R.id.ib_baidu)
    protected ImageButton mIbBaidu;
    //忘记密码
    @Bind(R.id.btn_forget_pwd)
    protected Button nBtnForgetPwd;

    /**
     * checkEnableNext fills these from the trimmed inputs and login reads them, so the check must
     * run first or the request carries stale or null values.
     */
    private String mAccount;
    private String mPassword;

    //平台管理
    private PlatformManager mPlatformManager;

    @Override
    public Object getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        mTitleBar.hideBottomLine();
        // This registration is undone in onDestroy. It lets a LoginEvent posted from anywhere,
        // including this screen's own onLoginComplete, finish the activity.
        EventBus.getDefault().register(this);
        mBtnFastRegister.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        nBtnForgetPwd.setOnClickListener(this);
        mIbBaidu.setOnClickListener(this);
        mIbQq.setOnClickListener(this);
        mIbWb.setOnClickListener(this);
        mIbWx.setOnClickListener(this);
        mAetAccount.showClear();
        mEtPwd.showClear();
        // Kept for the platform buttons and for routing results in onActivityResult.
        mPlatformManager = PlatformManager.getInstance(context);
    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.btn_login://登录
                // A failed check has already shown a toast naming the problem, so nothing else
                // happens.
                if (checkEnableNext()) {
                    login();
                }
                break;
            case R.id.btn_fast_register://快速登录/注册
                AppUtil.launchActivity(this, RegisterActivity.class);
                break;
            case R.id.btn_forget_pwd://忘记密码
                AppUtil.launchActivity(this, ForgetPwdActivity.class);
                break;
            //微信
            case R.id.ib_wx:
                // The platform type selects which platform PlatformManager logs in with, so it has
                // to be set before login is called. The result comes back through onLogin because
                // this activity is passed as the callback.
                mPlatformManager.setPlatformType(1);
                mPlatformManager.login(this, this);
                toast(R.string.toast_login_wx);
                break;
            case R.id.ib_qq:
                mPlatformManager.setPlatformType(2);
                mPlatformManager.login(this, this);
                toast(R.string.toast_login_qq);
                break;
            case R.id.ib_wb:
                //微博
                mPlatformManager.setPlatformType(4);
                mPlatformManager.login(this, this);
                break;
            case R.id.ib_baidu:
                mPlatformManager.setPlatformType(5);
                mPlatformManager.login(this, this);
                break;
        }
    }

    /**
     * 调用登录接口，登录本地账号
     */
    private void login() {
        Type type = new TypeToken<DataResultBean<UserBean>>() { }.getType();
        RequestParams params = new RequestParams();
        params.put("mobile", mAccount);
        params.put("password", mPassword);
        HttpClient.getCurrent().postData(this, "/product/mlogin", params, type, true, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<UserBean> resultModel = (DataResultBean<UserBean>) result;
                // An error value of 1 is the success case here, and any other value shows the
                // server's message. A success with no data returns silently and the screen stays
                // open.
                if (resultModel.getError() == 1) {
                    UserBean model = resultModel.getData();
                    if (model == null)
                        return;
                    StatisticManager.getInstance(context).newMobileUser(context, mAccount);
                    // Login type 2 is passed for this account login, while the platform path
                    // passes whatever loginType its callback received.
                    onLoginComplete(2, model);
                } else {
                    toast(resultModel.getMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //微博需要自行解决
        if (mPlatformManager.getmPlatform() instanceof WbPlatform) {
            WbPlatform.getInstance(context).getmSsoHandler().authorizeCallBack(requestCode, resultCode, data);
        } else {
            mPlatformManager.onActivityResult(requestCode, resultCode, data);
        }
        Logger.log("resultCode=" + resultCode);
    }

    /**
     * Copies the server user into the LocalUser form that UserManager2 keeps. sex and hair_cnt
     * become strings by concatenation, so a hair count of 3 is stored as "3".
     */
    private LocalUser changeModel(UserBean model) {
        LocalUser localUser = new LocalUser();
        localUser.sex = "" + model.getSex();
        localUser.age = model.getAge();
        localUser.title = model.getTitle();
        localUser.token = model.getToken();
        localUser.avatar = model.getAvatar();
        localUser.hair_cnt = model.getHair_cnt() + "";
        localUser.nickname = model.getNickname();
        localUser.id = model.getId();
        return localUser;
    }

    //----------------------------------登录、退出相关---------------------------------------------
    @Override
    public void onAuth(boolean sucess) {
    }

    @Override
    public void onLogin(int loginType, boolean sucess, UserBean model) {
        //第三方平台登录完成之后的回调
        Logger.log("onLogin" + sucess);
        // A failed platform login does nothing here, so the user stays on this screen.
        if (sucess) {
            // A unicode value of "-1" skips the statistics call but still completes the login.
            if (!BaseConstants.getUnicode(context).equals("-1")) {
                StatisticManager.getInstance(context).newPlatformUser(context, BaseConstants.getUnicode(context));
            }
            onLoginComplete(loginType, model);
        }
    }

    /**
     * 登录完成之后保存用户状态并关闭页面
     *
     * @param loginType 登录类型
     * @param model     UserBean
     */
    private void onLoginComplete(int loginType, UserBean model) {
        //设置用户登录状态
        UserManager2.getInstance(context).login(loginType, changeModel(model));
        // Both user managers are updated before the event is posted, so subscribers run after the
        // login has been recorded.
        UserManager.login(context, model);
        // This activity is also a subscriber, so the post makes onMainThreadEvent call
        // AppUtil.finishActivity on it, in addition to the finish below.
        EventBus.getDefault().post(new LoginEvent());
        // An empty or null bind mobile opens BindMobileActivity before this screen closes.
        if (TextUtils.isEmpty(model.getBind_mobile())) {
            //未绑定手机号码
            AppUtil.launchActivity(this, BindMobileActivity.class);
        }
        finish();
    }

    @Override
    public void onLogout(boolean sucess) {
        //第三方平台退出之后的回调
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onBindView. Leaving it out would keep this destroyed
        // activity registered with the default bus.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(LoginEvent event) {
        AppUtil.finishActivity(this);
    }

    /**
     * 校验输入的账号和密码
     *
     * @return boolean
     */
    private boolean checkEnableNext() {
        boolean enable = false;

        mAccount = mAetAccount.getText().toString().trim();
        mPassword = mEtPwd.getText().toString().trim();

        // The checks run in order and only the first failure is reported. For example, an account
        // of only spaces trims to empty and shows hint_telephone_none without the password ever
        // being checked.
        if (TextUtils.isEmpty(mAccount)) {
            toast(R.string.hint_telephone_none);
        } else if (!CommonUtils.checkPhoneNum(mAccount)) {
            toast(R.string.hint_telephone_format_error);
        } else if (TextUtils.isEmpty(mPassword)) {
            toast("密码不能为空！");
        } else if (!CommonUtils.checkPwd(mPassword)) {
            toast("密码不能少于6位！");
        } else {
            enable = true;
        }

        return enable;
    }
}
