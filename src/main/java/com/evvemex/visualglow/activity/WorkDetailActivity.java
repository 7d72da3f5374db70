/*
 * Shows one item, either an event entry or a production, with its image and name, plus a
 * description for events. From here the user starts a try-on with a camera shot, a gallery picture
 * or an in-app album picture. onAfterSetContentView reads from the intent extras which kind of
 * item arrived and fills the views from it. Gallery and album choices come back through
 * onActivityResult, which stores the chosen path in facePicPath and starts face detection. The
 * FaceDetectEvent that EventBus delivers is matched against that path before the wait dialog
 * closes; on success BeautyPicActivity opens. Registration with EventBus happens at setup and is
 * undone in onDestroy.
 */
package com.evvemex.visualglow.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.ConfigKeys;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.bean.ActivityBean;
import com.evvemex.visualglow.dialog.ChoosePicDialog;
import com.evvemex.visualglow.event.FaceDetectEvent;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.model.ProductionModel;
import com.evvemex.visualglow.model.statistic.StatisticManager;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.MessageHelper;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.ui.alpha.ImageButton;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkDetailActivity extends BaseActivity implements ChoosePicDialog.OnChoseListener {
    @Bind(R.id.giv_image)
    protected GlideImageView mGivImage;
    @Bind(R.id.ib_back)
    protected ImageButton mIbBack;
    @Bind(R.id.tv_name)
    protected TextView mTvName;
    @Bind(R.id.tv_try)
    protected TextView mTvTry;
    @Bind(R.id.tv_description)
    protected TextView mTvDescription;
    private ChoosePicDialog choosePicDialog;
    /**
     * Selects which of activityItem and productionModel is read; every later branch reads only the
     * selected one.
     */
    private boolean isFromActivity = false;
    private ActivityBean.Item activityItem;
    private ProductionModel productionModel;
    /**
     * Path of the picture most recently sent for detection; detection events carrying any other
     * path are ignored.
     */
    private String facePicPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_detail;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        // Registering here lets onMainThreadEvent receive detection results; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, isFromActivity keeps its false default and the production branch is
        // taken below.
        if (bundle != null) {
            isFromActivity = bundle.getBoolean("isFromActivity", false);
            if (isFromActivity) {
                activityItem = (ActivityBean.Item) bundle.getSerializable("activity");
            } else {
                productionModel = (ProductionModel) bundle.getSerializable("production");
            }
        }
        mIbBack.setOnClickListener(this);
        mTvTry.setOnClickListener(this);
        if (isFromActivity) {
            mTvDescription.setVisibility(View.VISIBLE);
            mTvDescription.setText(activityItem.getDescription());
            mTvName.setText(activityItem.getName());
            mGivImage.setImageUrl(activityItem.getPics());
            // The try button appears only when both the real picture and its name are non-empty,
            // because both are passed on to the next screen. Events take the name from
            // getReal_pic_name, productions from getReal_name.
            if (TextUtils.isEmpty(activityItem.getReal_pic()) || TextUtils.isEmpty(activityItem.getReal_pic_name())) {
                mTvTry.setVisibility(View.GONE);
            } else {
                mTvTry.setVisibility(View.VISIBLE);
            }
        } else {
            mTvDescription.setVisibility(View.GONE);
            mTvName.setText(productionModel.getName());
            mGivImage.setImageUrl(productionModel.getMain_pic_thumb());
            if (TextUtils.isEmpty(productionModel.getReal_pic()) || TextUtils.isEmpty(productionModel.getReal_name())) {
                mTvTry.setVisibility(View.GONE);
            } else {
                mTvTry.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        // Back closes the screen, and the try text opens the picture-source dialog.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_try:
                showChoosePicDialog();
                break;
            default:
                break;

        }
    }

    private void showChoosePicDialog() {
        // The dialog is built once and reused on later taps. This activity is both its context and
        // the listener that receives the three choice callbacks.
        if (choosePicDialog == null) {
            choosePicDialog = new ChoosePicDialog(this, this);
        }
        choosePicDialog.show();
    }

    @Override
    public void onChooseCamera() {
        // The camera choice skips detection here and hands the item's real picture, its name and
        // its id straight to CameraActivity, under the same keys used after detection.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_main", false);
        bundle.putBoolean("isFromActivity", isFromActivity);
        if (isFromActivity) {
            bundle.putString("real_pic", activityItem.getReal_pic());
            bundle.putString("real_name", activityItem.getReal_pic_name());
            bundle.putString("id", activityItem.getId());
        } else {
            bundle.putString("real_pic", productionModel.getReal_pic());
            bundle.putString("real_name", productionModel.getReal_name());
            bundle.putString("id", productionModel.getId());
        }
        AppUtil.launchActivity(this, CameraActivity.class, bundle);
    }

    @Override
    public void onChooseSystemAlbum() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 0x30 marks a gallery result in onActivityResult; 0x40 marks the in-app
        // album.
        startActivityForResult(pickIntent, 0x30);
    }

    @Override
    public void onChooseGlowAlbum() {
        Intent intent = new Intent(this, GlowAlbumActivity.class);
        startActivityForResult(intent, 0x40);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选取图片回调
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0x30) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The DATA column of the media store gives a file path for the picked
                        // content URI, which is what detection is given.
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                // facePicPath is assigned before detection starts, so the
                                // returning event can be matched to this pick.
                                facePicPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                                if (!TextUtils.isEmpty(facePicPath)) {
                                    File file = new File(facePicPath);
                                    if (!file.exists()) {
                                        toast(R.string.file_not_exist);
                                    } else {
                                        showWaitDialog(R.string.hint_deteching);
                                        AppUtil.detectFace(context, facePicPath);
                                    }
                                } else {
                                    toast(getString(R.string.file_not_exist));
                                }
                            }
                            // The cursor is closed whether or not a row was found.
                            cursor.close();
                        }
                    }
                }
            } else if (requestCode == 0x40) {
                // The album screen returns its chosen file path in the "path" extra.
                facePicPath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(facePicPath)) {
                    showWaitDialog(R.string.hint_deteching);
                    AppUtil.detectFace(context, facePicPath);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(FaceDetectEvent event) {
        if (event == null) {
            return;
        }
        // An event for a different picture is dropped, and the wait dialog stays up until the
        // matching event arrives.
        if (!TextUtils.equals(facePicPath, event.getPicPath())) {
            return;
        }
        hideWaitDialog();
        if (event.isSuccess()) {
            // While sIsGlow is false, the count in sPhotoCnt, which the failure branch below
            // increments, is submitted.
            if (!StatisticManager.sIsGlow) {
                StatisticManager.sIsGlow = false;
                StatisticManager.getInstance(context).submitTakePhotoCnt(context, StatisticManager.sPhotoCnt);
            }
            Bundle bundle = new Bundle();
            // Same keys as onChooseCamera, plus form_camera set to false because this picture did
            // not come from the camera screen.
            bundle.putBoolean("form_camera", false);
            bundle.putBoolean("is_from_main", false);
            bundle.putBoolean("isFromActivity", isFromActivity);
            if (isFromActivity) {
                bundle.putString("real_pic", activityItem.getReal_pic());
                bundle.putString("real_name", activityItem.getReal_pic_name());
                bundle.putString("id", activityItem.getId());
            } else {
                bundle.putString("real_pic", productionModel.getReal_pic());
                bundle.putString("real_name", productionModel.getReal_name());
                bundle.putString("id", productionModel.getId());
            }
            // The detected bitmap travels through Configurator under FACE_BITMAP rather than in
            // the bundle, so it must be stored before the launch.
            Configurator.getInstance().setConfig(ConfigKeys.FACE_BITMAP, event.getBitmap());
            AppUtil.launchActivity(this, BeautyPicActivity.class, bundle);
        } else {
            // A failed detection counts one more attempt and shows a notice instead of moving on.
            StatisticManager.sPhotoCnt++;
            MessageHelper.showTips(this, getString(R.string.dialog_takepic_notice), getString(R.string.dialog_btn_iknow));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
