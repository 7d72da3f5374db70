package com.evvemex.visualglow.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.CameraActivity;
import com.evvemex.visualglow.adapter.MainHairAdapter;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.MainHairStyleBean;
import com.evvemex.visualglow.db.DatabaseManager;
import com.evvemex.visualglow.db.UserDao;
import com.evvemex.visualglow.events.LockEvent;
import com.evvemex.visualglow.events.UnLockEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.DeviceUuidFactory;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.constant.RefreshType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页"发型"页：3D试发相机。与发型详情里的CameraFragment共用相机与试发逻辑，区别在于：
 * 不带参数（发型来自底栏的3D发型列表 /newApi/HairEntry，首条自动加载），没有返回键和详情侧滑，
 * 上层面板(scroll_layout)是发型库(/newApi/HairEntry的all_list，点开进发型详情试戴并记入足迹)，
 * 可下拉收起成全屏相机，收起/展开时发ExitEvent/EnterEvent让首页底栏让位。
 */
public class MainCameraFragment extends CameraFragment implements OnGetDataListener {

    /** 面板展开时显示的3D拍摄入口，点击收起面板进入全屏相机。 */
    private ImageView mIvCameraType;
    private RefreshLayout mRefreshLayout;
    private MainHairAdapter mHairAdapter;

    @Override
    public Object getLayout() {
        return R.layout.fragment_main_camera;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View target) {
        super.onBindView(savedInstanceState, target);
        mIvCameraType = (ImageView) target.findViewById(R.id.iv_camera_type);
        mIvCameraType.setOnClickListener(this);
        mRefreshLayout = (RefreshLayout) target.findViewById(R.id.refreshLayout);
    }

    @Override
    public void onLoadData() {
        // CameraFragment.onLoadData reads a hair from the arguments, which this page has none of,
        // so it is replaced here. The subscriptions (HairEvent, PosterEvent, UnLockEvent) are wanted;
        // CameraFragment.onDestroy unregisters.
        EventBus.getDefault().register(this);
        isThreeD = true;

        // The hair detail side panel of the 2D page is not used here. It stays bound, parked at
        // the right, because the GL view only passes vertical drags on while it is there.
        mSlRight.setHorizontalModel(true);
        mSlRight.setToRightExit();
        mSlRight.setVisibility(View.GONE);
        mRvHairDetail.setVisibility(View.GONE);
        mLlTopBar.setVisibility(View.GONE);
        mUshow.setVisibility(View.GONE);
        mAllWatchDetail.setVisibility(View.GONE);
        glSf.bindXScrollLayout(mSlRight);
        // Drags and taps on the preview move the panel; its settled state reaches the top bar,
        // which calls onOpenDetail / onCloseDetail and posts EnterEvent / ExitEvent.
        glSf.bindYScrollLayout(mScrollLayout);

        mCameraBottomBar.setThreeDModel(true)
                .setCenterTextView(mTvCenter)
                .setOpenDelayCamera(false)
                .setCameraBottomBarListener(this);
        // Opens the panel at once, so onOpenDetail runs now with the listeners above in place.
        mCameraBar.initTopBar(mScrollLayout, mIvCameraType, this).show3DTopBar();
        // Page 1 of the 3D hair list; its first hair is loaded and tried on when the panel closes.
        mCameraBottomBar.onGetThreeDData(1);

        // 发型库：锁住的发型发LockEvent(首页弹解锁框)，其余打开发型详情试戴。
        mHairAdapter = new MainHairAdapter();
        mRefreshLayout.bindRefreshView(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL),
                mHairAdapter, RefreshType.BOTH, this);
        mHairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HairInfoBean item = mHairAdapter.getData().get(position);
                if (item.getIs_lock() == 1) {
                    EventBus.getDefault().post(new LockEvent(item));
                    return;
                }
                DatabaseManager.updateTrack(item.getId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", item);
                AppUtil.launchActivity(context, CameraActivity.class, bundle);
            }
        });
        mRefreshLayout.firstLoadData();
    }

    @Override
    public void onGet3DHair(String hairId, byte[] hairData, boolean isFrist) {
        super.onGet3DHair(hairId, hairData, isFrist);
        // 戴上的3D发型记入足迹(首条只是预先备好)。
        if (!isFrist) {
            DatabaseManager.updateTrack(hairId);
        }
    }

    // 首页解锁成功后，发型库按后台的新状态重新拉取。
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(UnLockEvent event) {
        mRefreshLayout.firstLoadData();
    }

    /** 发型库的一页：HairEntry的all_list，page分页。 */
    @Override
    public void onGetData(final int page) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        UserDao userDao = UserManager.getUserInfo();
        if (userDao != null) {
            params.put("userid", userDao.getUserId());
        } else {
            params.put("device_no", DeviceUuidFactory.getInstance().getUuid(context));
        }
        HttpClient.getCurrent().postData(context, "/newApi/HairEntry", params,
                new TypeToken<DataResultBean<MainHairStyleBean>>() {
                }.getType(), false, new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        MainHairStyleBean bean = ((DataResultBean<MainHairStyleBean>) result).getData();
                        if (bean != null && mRefreshLayout != null) {
                            mRefreshLayout.bindData(page, bean.getAll_total_page(), bean.getAll_list());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mRefreshLayout != null) {
                            mRefreshLayout.completeRefresh();
                        }
                    }
                });
    }

    @Override
    public void onEffectiveClick(View v) {
        if (v.getId() == R.id.iv_camera_type) {
            mScrollLayout.scrollToExit();
        } else {
            super.onEffectiveClick(v);
        }
    }
}
