package com.evvemex.visualglow.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evvemex.visualglow.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页"发型"页：3D试发相机。与发型详情里的CameraFragment共用相机与试发逻辑，区别在于：
 * 不带参数（发型来自底栏的3D发型列表 /newApi/HairEntry，首条自动加载），没有返回键和详情侧滑，
 * 上层面板(scroll_layout)可下拉收起成全屏相机，收起/展开时发ExitEvent/EnterEvent让首页底栏让位。
 */
public class MainCameraFragment extends CameraFragment {

    /** 面板展开时显示的3D拍摄入口，点击收起面板进入全屏相机。 */
    private ImageView mIvCameraType;

    @Override
    public Object getLayout() {
        return R.layout.fragment_main_camera;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View target) {
        super.onBindView(savedInstanceState, target);
        mIvCameraType = (ImageView) target.findViewById(R.id.iv_camera_type);
        mIvCameraType.setOnClickListener(this);
    }

    @Override
    public void onLoadData() {
        // CameraFragment.onLoadData reads a hair from the arguments, which this page has none of,
        // so it is replaced here. The subscriptions (HairEvent, PosterEvent) are still wanted;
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
