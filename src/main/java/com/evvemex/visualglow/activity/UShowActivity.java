/*
 * Shows a paged list of posts under a banner header, lets a logged-in user start a new post, and
 * turns a post into a shareable image. onBindView builds the adapter, header and empty view and
 * hands the adapter to RefreshLayout, which asks for pages through onGetData. Each response fills
 * the banner once and passes its list page to bindData. Choosing a picture from the album comes
 * back through onActivityResult and opens UShowPublishActivity. A published post returns as a
 * UShowEvent and is put at the top of the list. Sharing draws a post into mShareView and passes
 * the saved picture to PlatformManager.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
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
import com.evvemex.visualglow.adapter.MainUShowAdapter;
import com.evvemex.visualglow.adapter.decoration.CommonDecoration;
import com.evvemex.visualglow.bean.BannerBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.MainUShowBean;
import com.evvemex.visualglow.bean.UShowBean;
import com.evvemex.visualglow.dialog.UShowDialog;
import com.evvemex.visualglow.events.UShowEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.platform.PlatformManager;
import com.evvemex.visualglow.presenter.ShareListener;
import com.evvemex.visualglow.presenter.UShowListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.ui.widget.UShowShareView;
import com.evvemex.visualglow.ui.widget.empty.CommonEmpty;
import com.evvemex.visualglow.ui.widget.header.UShowHeader;
import com.evvemex.visualglow.utils.AppUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zeus.core.logger.Logger;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.AlphaFrameLayout;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.BitmapUtils;
import com.zeus.core.utils.constant.RefreshType;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UShowActivity extends BaseActivity implements ShareListener,UShowListener,OnGetDataListener {
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.afl_ushow)
    protected AlphaFrameLayout mAflUshow;
    @Bind(R.id.share_view)
    protected UShowShareView mShareView;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;

    private PlatformManager mPlatformManager;
    private UShowDialog uShowDialog;
    private MainUShowAdapter uShowAdapter;
    private UShowHeader uShowHeader;
    /**
     * Set after the first successful response, so later pages and refreshes leave the banner
     * header as it was.
     */
    private boolean mIsBindBanner = false;//是否已经绑定top

    @Override
    public Object getLayout() {
        return R.layout.activity_ushow;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; EventBus keeps a reference to every
        // registered subscriber until it is unregistered.
        EventBus.getDefault().register(this);
        mTbwTitleBar.hideBottomLine();
        setStatusBarStyle(R.color.main_bg,true);
        uShowAdapter=new MainUShowAdapter();
        uShowAdapter.setShareListener(this);
        // This activity is passed as the OnGetDataListener, so RefreshLayout requests each page by
        // calling onGetData with its page number.
        mRefreshLayout.bindRefreshView(uShowAdapter, RefreshType.BOTH,this);
        mRefreshLayout.getRecyclerView().addItemDecoration(new CommonDecoration(0,20,0,20));
        uShowHeader=new UShowHeader(this);
        uShowAdapter.setHeaderView(uShowHeader);
        CommonEmpty commonEmpty=new CommonEmpty(this);
        commonEmpty.setIcon(R.drawable.icon_pic_noushow);
        commonEmpty.setContent(R.string.empty_product);
        uShowAdapter.setEmptyView(commonEmpty);
        mAflUshow.setOnClickListener(this);

        // onShare, onActivityResult and onDestroy all use this manager, so it has to be set before
        // any of them can run.
        mPlatformManager=PlatformManager.getInstance(context);
    }

    @Override
    public void onLoadData() {
        mRefreshLayout.firstLoadData();
    }

    /**
     * Runs on every successful page load but sets the header only the first time. For example,
     * page 1 fills it, and page 2's banner_list is ignored even if it differs.
     */
    private void bindBanner(List<BannerBean> bannerBeans){
        if(!mIsBindBanner){
            uShowHeader.setData(bannerBeans);
            mIsBindBanner=true;
        }
    }

    @Override
    public void onEffectiveClick(View view) {
        switch (view.getId()){
            case R.id.afl_ushow:
                // The dialog opens only when AppUtil.checkLogin returns true for this activity.
                if(AppUtil.checkLogin(this)){
                    showUShowDialog();
                }
                break;
        }
    }

    private void showUShowDialog(){
        // The dialog is created once and then reused, so its listener is attached only at
        // creation.
        if(uShowDialog==null){
            uShowDialog=new UShowDialog(this);
            uShowDialog.setuShowListener(this);
        }
        uShowDialog.show();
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
                        // The QR code encodes the post's share_url at 63 by 63; both images must
                        // be in the view before it is rendered on the next line.
                        mShareView.setImageBitmap(resource, BitmapUtils.createQRCode(uShowBean.getShare_url(),63,63));
                        mPlatformManager.shareImage(UShowActivity.this,null, AppUtil.savePic2Album(context,BitmapUtils.view2Bitmap(mShareView)));
                        // Returning false lets Glide carry on with its normal handling instead of
                        // treating the result as consumed.
                        return false;
                    }
                })
                .submit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPlatformManager.onDestory();
    }

    @Override
    public void onCamera() {
        AppUtil.launchActivityZoom(this, CameraPicActivity.class);
    }

    @Override
    public void onAlbum() {
        AppUtil.openImagePicker(this, PictureMimeType.ofImage(),1,false,false,null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the result-code check, so PlatformManager sees every result, including
        // cancelled ones.
        mPlatformManager.onActivityResult(requestCode,resultCode,data);
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used; a null or empty selection opens nothing.
                    if(selectList!=null&&selectList.size()>0){
                        Bundle bundle=new Bundle();
                        // UShowPublishActivity reads the picture back under this same "path" key.
                        bundle.putString("path",selectList.get(0).getPath());
                        AppUtil.launchActivity(this,UShowPublishActivity.class,bundle);
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(UShowEvent event) {
        // Inserts the published post at the front of the adapter's data and redraws the whole
        // list. The MAIN thread mode keeps this adapter change on the UI thread.
        uShowAdapter.getData().add(0,event.getuShowBean());
        uShowAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetData(final int page) {
        // The anonymous TypeToken subclass keeps the full generic type, so the response can be
        // parsed into DataResultBean<MainUShowBean>.
        Type type=new TypeToken<DataResultBean<MainUShowBean>>(){}.getType();
        RequestParams params=new RequestParams();
        params.put("page",page);
        params.put("ushow_index",0);
        HttpClient.getCurrent().postData(context,"/newApi/UshowEntry",params,type,false
                ,new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DataResultBean<MainUShowBean> resultModel=(DataResultBean<MainUShowBean>) result;
                        bindBanner(resultModel.getData().getBanner_list());
                        // The null check covers a response that arrives after unbind has cleared
                        // the field.
                        if(mRefreshLayout!=null)
                            mRefreshLayout.bindData(page, resultModel.getTotal_page(), resultModel.getData().getUshow_list());
                    }

                    @Override
                    public void onFinish() {
                        // completeRefresh sits in onFinish rather than onSuccess, so the refresh
                        // state is ended whenever HttpClient reports the call finished.
                        super.onFinish();
                        if(mRefreshLayout!=null)
                            mRefreshLayout.completeRefresh();
                    }
                });
    }
}
