/*
 * Hosts one picture-editing fragment in its container. It reads the launch extras, copies them
 * into a new bundle, and adds either CameraPicFragment or BeautyPicFragment depending on the
 * form_camera flag. On the beauty path it passes the Configurator's cached bitmap to the fragment
 * and then removes FACE_BITMAP from the Configurator. It is registered on EventBus from setup
 * until onDestroy, and any FinishEvent posted in that time closes it on the main thread.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.ConfigKeys;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.event.FinishEvent;
import com.evvemex.visualglow.fragment.BeautyPicFragment;
import com.evvemex.visualglow.fragment.CameraPicFragment;
import com.evvemex.visualglow.manager.BaseActivity;
import com.zeus.core.logger.ZeusLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeautyPicActivity extends BaseActivity {
    /**
     * These defaults apply only when the activity starts with no extras at all; with extras, each
     * value is read from them instead.
     */
    private boolean mIsFormCamera = true;
    private boolean is_from_main=true;
    private boolean isFromActivity=false;
    private String real_pic;
    private String real_name;
    /**
     * Index forwarded to the fragment under beauty_index, with 2 used when it is not supplied.
     */
    private  int mBeautyIndex=2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_pic;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        // Registered first so a FinishEvent posted while the fragment is being set up still
        // reaches this activity.
        EventBus.getDefault().register(this);
        Bundle mInntent = getIntent().getExtras();
        if (mInntent != null) {
            mBeautyIndex = mInntent.getInt("beauty_index", 2);
            // Without a default argument, an extras bundle that lacks form_camera yields false, so
            // a launch carrying only other extras goes down the BeautyPicFragment path even though
            // the field starts as true.
            mIsFormCamera = mInntent.getBoolean("form_camera");
            is_from_main= mInntent.getBoolean("is_from_main");
            real_pic= mInntent.getString("real_pic");
            real_name= mInntent.getString("real_name");
            isFromActivity= mInntent.getBoolean("isFromActivity",false);
            ZeusLogger.log("mIsFormCamera="+mIsFormCamera+"  is_from_main="+is_from_main+"  real_pic="+real_pic+"  real_name="+real_name+" isFromActivity="+isFromActivity);
        }
        // The fragment always gets a full bundle, so when the activity was started without extras
        // it receives the field defaults, for example form_camera true and beauty_index 2.
        Bundle bundle=new Bundle();
        bundle.putBoolean("form_camera",mIsFormCamera);
        bundle.putBoolean("is_from_main",is_from_main);
        bundle.putString("real_pic",real_pic);
        bundle.putString("real_name",real_name);
        bundle.putInt("beauty_index",mBeautyIndex);
        bundle.putBoolean("isFromActivity",isFromActivity);
        if (mIsFormCamera) {
            CameraPicFragment cameraPicFragment=new CameraPicFragment();
            cameraPicFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_edit_image, cameraPicFragment)
                    .commit();

        } else {
            BeautyPicFragment beautyPicFragment=new BeautyPicFragment();
            // The bitmap is handed to the fragment before FACE_BITMAP is removed below, so the
            // fragment keeps its own reference even after the Configurator entry is gone.
            beautyPicFragment.setImage(Configurator.getInstance().getCacheBitmap());
            beautyPicFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_edit_image, beautyPicFragment)
                    .commit();

            Configurator.getInstance().removeConfig(ConfigKeys.FACE_BITMAP);
        }
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {

    }

    /**
     * Unregistering here matches the registration in onAfterSetContentView, so EventBus no longer
     * holds the finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ZeusLogger.log("BeautyPicActivity:onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZeusLogger.log("BeautyPicActivity:onResume");
    }

    /**
     * Delivered on the main thread, so finish() is always called from the UI thread whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(FinishEvent event) {
        finish();
    }
}
