/*
 * Shows one user's profile header and a paged list of that user's posts, and builds a share image
 * for any post. The user id comes from the "id" extra and is sent with every page request that
 * RefreshLayout makes through onGetData. The first response carrying user info fills the header
 * and the title bar's right button; later responses only pass their list page on. Sharing follows
 * the same path as UShowActivity: fetch the picture, add a QR code in mShareView, save it to the
 * album and hand it to PlatformManager.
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
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.bean.UserHomeBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.platform.PlatformManager;
import com.evvemex.visualglow.presenter.ShareListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.ui.widget.UShowShareView;
import com.evvemex.visualglow.ui.widget.empty.CommonEmpty;
import com.evvemex.visualglow.ui.widget.header.UserHeader;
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

public class UserActivity extends BaseActivity implements OnGetDataListener,ShareListener{
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;
    @Bind(R.id.share_view)
    protected UShowShareView mShareView;

    private PlatformManager mPlatformManager;
    private UserHeader headerView;
    private UShowAdapter uShowAdapter;
    private String mId;
    /**
     * Set once the header and title bar button have been filled from a response with non-null
     * userinfo.
     */
    private boolean mIsBindHeader=false;

    @Override
    public Object getLayout() {
        return R.layout.activity_user;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg,true);
        mTbwTitleBar.hideBottomLine();
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // mId stays null when no extras were passed, and it is still put into every request.
            mId=bundle.getString("id");
        }
        headerView=new UserHeader(this);
        uShowAdapter=new UShowAdapter();
        uShowAdapter.setShareListener(this);
        // RefreshLayout calls back onGetData for each page, because this activity is passed as its
        // listener.
        mRefreshLayout.bindRefreshView(uShowAdapter,RefreshType.BOTH,this);
        mRefreshLayout.getRecyclerView().addItemDecoration(new CommonDecoration(0,30,0,10));
        uShowAdapter.setHeaderView(headerView);
        CommonEmpty commonEmpty=new CommonEmpty(this);
        commonEmpty.setContent(R.string.empty_my_ushow);
        commonEmpty.setIcon(R.drawable.icon_pic_noushow);
        uShowAdapter.setEmptyView(commonEmpty);

        mPlatformManager=PlatformManager.getInstance(context);
    }

    @Override
    public void onLoadData() {
        mRefreshLayout.firstLoadData();
    }

    @Override
    public void onEffectiveClick(View view) {

    }

    @Override
    public void onGetData(final int page) {
        // The anonymous TypeToken subclass keeps the generic type, so the body parses into
        // DataResultBean<UserHomeBean>.
        Type type=new TypeToken<DataResultBean<UserHomeBean>>(){}.getType();
        RequestParams params=new RequestParams();
        params.put("id",mId);
        params.put("page",page);
        HttpClient.getCurrent().postData(this, "/newApi/Userinfo",params,type,false
                ,new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<UserHomeBean> resultModel=(DataResultBean<UserHomeBean>) result;
                UserHomeBean userHomeBean=resultModel.getData();
                if(userHomeBean!=null){
                    UserBean userBean=userHomeBean.getUserinfo();
                    // A page whose userinfo is null leaves the flag unset, so a later page can
                    // still fill the header.
                    if(!mIsBindHeader&&userBean!=null){
                        headerView.bindUserInfo(userHomeBean.getUserinfo());
                        if(mTbwTitleBar!=null)
                            mTbwTitleBar.showRightAttentionBtn(userBean.getId(),1,userHomeBean.getIs_focus());
                        mIsBindHeader=true;
                    }
                    // When data is null the list gets no bindData call for this page; only
                    // onFinish runs.
                    if(mRefreshLayout!=null)
                        mRefreshLayout.bindData(page, resultModel.getTotal_page(), userHomeBean.getUshow_list());
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the refresh state in onFinish, so it runs whenever HttpClient reports
                // completion, not only after a parsed success.
                if(mRefreshLayout!=null)
                    mRefreshLayout.completeRefresh();
            }
        });
    }

    @Override
    public void onShare(final UShowBean uShowBean,String url) {
        mShareView.bindUserInfo(uShowBean.getUserinfo());
        Glide.with(this)
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Logger.log("onLoadFailed");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Logger.log("onResourceReady");
                        // The QR code for share_url is 63 by 63 and must be in the view before it
                        // is rendered to a bitmap on the next line.
                        mShareView.setImageBitmap(resource, BitmapUtils.createQRCode(uShowBean.getShare_url(),63,63));
                        mPlatformManager.shareImage(UserActivity.this,null, AppUtil.savePic2Album(context,BitmapUtils.view2Bitmap(mShareView)));
                        return false;
                    }
                })
                .submit();
    }
}
