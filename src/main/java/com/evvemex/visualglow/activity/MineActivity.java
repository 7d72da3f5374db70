/*
 * Shows the signed-in user's profile header above a paged list of their posts, and lets each post
 * be shared as an image. onBindView registers for EventBus events and wires the adapter and header
 * before onLoadData chooses the logged-in or logged-out state. Login, logout and profile-edit
 * events switch that state later. In the logged-in state, RefreshLayout requests pages through
 * onGetData, which posts the user id and page number and feeds the results back to the layout.
 * onShare fills a hidden share view with the post's image and a QR code, renders it to a bitmap,
 * and hands the result to the sharing platform.
 */
package com.evvemex.visualglow.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.UShowAdapter;
import com.evvemex.visualglow.adapter.decoration.CommonDecoration;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.UShowBean;
import com.evvemex.visualglow.bean.UserHomeBean;
import com.evvemex.visualglow.events.EditInfoEvent;
import com.evvemex.visualglow.events.LoginEvent;
import com.evvemex.visualglow.events.LogoutEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.platform.PlatformManager;
import com.evvemex.visualglow.presenter.ShareListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.ui.widget.UShowShareView;
import com.evvemex.visualglow.ui.widget.header.MineHeader;
import com.evvemex.visualglow.utils.AppUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.logger.Logger;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.BitmapUtils;
import com.zeus.core.utils.constant.RefreshType;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineActivity extends BaseActivity implements OnGetDataListener,
        ShareListener {

    /** 标题栏 */
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;

    /** 刷新加载布局 */
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;

    /** 分享布局 */
    @Bind(R.id.share_view)
    protected UShowShareView mShareView;

    /**
     * Serves as the adapter's header and shows either the no-login state or the user's info.
     */
    private MineHeader headerView;
    /**
     * The user id sent with every page request. It stays null until showLogin reads it from
     * UserManager.
     */
    private String mId = null;
    private UShowAdapter uShowAdapter;
    /**
     * Records whether the header and title bar have been filled for the current login state.
     * showLogin and showLogout reset it, so the next successful response fills them again.
     */
    private boolean mIsBindHeader = false;
    private PlatformManager mPlatformManager;

    @Override
    public Object getLayout() {
        return R.layout.activity_mine_info;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Registered before anything else so login, logout and edit events reach this activity;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mTbwTitleBar.hideBottomLine().showMine();
        //适配器
        uShowAdapter = new UShowAdapter();
        uShowAdapter.setShareListener(MineActivity.this);
        // Passing this activity as the OnGetDataListener routes the layout's page requests into
        // onGetData.
        mRefreshLayout.bindRefreshView(uShowAdapter, RefreshType.BOTH, MineActivity.this);
        //添加分割线
        mRefreshLayout.getRecyclerView().addItemDecoration(new CommonDecoration(0, 30, 0, 10));

        headerView = new MineHeader(MineActivity.this);
        uShowAdapter.setHeaderView(headerView);
        // Kept for sharing in onResourceReady and released in onDestroy.
        mPlatformManager = PlatformManager.getInstance(context);
    }

    @Override
    public void onLoadData() {
        if (UserManager.isLogin()) {
            showLogin();
        } else {
            showLogout();
        }
    }

    /**
     * 显示登录
     */
    private void showLogin() {
        // Clearing the flag before loading lets the first response rebind the header with the
        // newly signed-in user.
        mIsBindHeader = false;
        mRefreshLayout.setEnabled(true);
        // The id is read before firstLoadData so that the first request already carries it.
        mId = UserManager.getUserInfo().getUserId();
        mRefreshLayout.firstLoadData();
    }

    /**
     * 显示未登录
     */
    private void showLogout() {
        mIsBindHeader = false;
        // Refreshing is disabled here, because with no user there is no id to request pages for.
        mRefreshLayout.setEnabled(false);
        headerView.showNoLogin();
        // Removes any empty-state content and clears the posts, so a logged-out user sees only the
        // no-login header.
        if (uShowAdapter.getEmptyView() != null) {
            uShowAdapter.getEmptyView().removeAllViews();
        }
        uShowAdapter.setNewData(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(LogoutEvent event) {
        showLogout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(LoginEvent event) {
        showLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(EditInfoEvent event) {
        // Updates the header and title bar directly from the edited user, without reloading the
        // list.
        if (event != null) {
            headerView.showLogin(event.getUserBean());
            mTbwTitleBar.setMineInfo(event.getUserBean());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering prevents events from arriving at a destroyed activity.
        EventBus.getDefault().unregister(this);
        mPlatformManager.onDestory();
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    @Override
    public void onGetData(final int page) {
        // The TypeToken keeps the generic type, so HttpClient can parse the response into
        // DataResultBean<UserHomeBean>.
        Type type = new TypeToken<DataResultBean<UserHomeBean>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("id", mId);
        params.put("page", page);
        HttpClient.getCurrent().postData(context, "/newApi/Userinfo", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<UserHomeBean> resultModel = (DataResultBean<UserHomeBean>) result;
                UserHomeBean userHomeBean = resultModel.getData();
                // If the data is null, the header and list stay as they were; onFinish still stops
                // the refresh.
                if (userHomeBean != null) {
                    // The empty-list layout is set only once real data arrives, so it never shows
                    // before the first response. The header is filled from the first response of
                    // each login state only.
                    if (!mIsBindHeader && mTbwTitleBar != null) {
                        uShowAdapter.setEmptyView(R.layout.layout_dynamic_empty);
                        headerView.showLogin(userHomeBean.getUserinfo());
                        mTbwTitleBar.setMineInfo(userHomeBean.getUserinfo());
                        mIsBindHeader = true;
                    }
                    // The requested page and the server's total page count are passed along with
                    // this page's posts.
                    if (mRefreshLayout != null) {
                        //解析数据
                        mRefreshLayout.bindData(page, resultModel.getTotal_page(), userHomeBean.getUshow_list());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mRefreshLayout != null) {
                    // Stops the refresh animation started by firstLoadData or by a pull.
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }

    @Override
    public void onShare(final UShowBean uShowBean, String content) {
        // User info is bound first so it is already in the share view when the view is captured to
        // a bitmap.
        mShareView.bindUserInfo(uShowBean.getUserinfo());

        // submit() loads the bitmap without a view target, so the result is used only through this
        // listener. Returning false from both callbacks leaves Glide's normal handling in place.
        Glide.with(MineActivity.this).asBitmap()
                .load(content)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Logger.log("onLoadFailed");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Logger.log("onResourceReady");
                        // Puts the post image and a 63×63 QR code of the post's share URL into the
                        // share view. The view is then rendered to a bitmap and saved to the
                        // album, and the result of that save is what gets shared.
                        mShareView.setImageBitmap(resource, BitmapUtils.createQRCode(uShowBean.getShare_url(), 63, 63));
                        mPlatformManager.shareImage(MineActivity.this, null,
                                AppUtil.savePic2Album(context, BitmapUtils.view2Bitmap(mShareView)));
                        return false;
                    }
                }).submit();
    }
}
