/*
 * Displays one hair works item as a paging picture gallery behind which the current picture is
 * shown full screen and blurred, along with its author info and interaction bar. The item and the
 * user arrive as serializable extras. A "try" action, offered only when the item has a real
 * picture and name, opens a dialog offering the camera, the system album or the app album. A
 * chosen album picture goes to face detection, and the result returns through EventBus as a
 * FaceDetectEvent matched by path. A match leads to BeautyPicActivity, with the face bitmap stored
 * in Configurator. The activity registers with EventBus when its content is set and unregisters in
 * onDestroy.
 */
package com.evvemex.visualglow.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.GalleryPagerAdapter;
import com.evvemex.visualglow.app.ConfigKeys;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.dialog.ChoosePicDialog;
import com.evvemex.visualglow.event.FaceDetectEvent;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.model.HairInfoModel;
import com.evvemex.visualglow.model.UserModel;
import com.evvemex.visualglow.model.statistic.StatisticManager;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.MessageHelper;
import com.evvemex.visualglow.widget.GalleryViewPager;
import com.evvemex.visualglow.widget.InteractionLayout;
import com.evvemex.visualglow.widget.ScalePageTransformer;
import com.evvemex.visualglow.widget.UserInfoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.xiaopan.sketch.SketchImageView;
import me.xiaopan.sketch.display.TransitionImageDisplayer;
import me.xiaopan.sketch.process.GaussianBlurImageProcessor;
import me.xiaopan.sketch.request.DisplayOptions;
import me.xiaopan.sketch.state.DrawableStateImage;
import me.xiaopan.sketch.state.OldStateImage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalWorksDetailActivity extends BaseActivity implements ChoosePicDialog.OnChoseListener{

    @Bind(R.id.iv_back)
    protected ImageView mIvBack;
    @Bind(R.id.interaction)
    protected InteractionLayout mInteraction;
    @Bind(R.id.tv_titile)
    protected TextView mTvTitle;
    @Bind(R.id.viewPager)
    protected GalleryViewPager mViewPager;
    @Bind(R.id.tv_try)
    protected TextView mTvTry;
    @Bind(R.id.tv_content)
    protected TextView mTvContent;
    @Bind(R.id.ll_bg)
    protected FrameLayout mLlBg;
    @Bind(R.id.ll_root)
    protected LinearLayout mLlRoot;
    @Bind(R.id.uiv_user)
    protected UserInfoView mUserInfo;

    @Bind(R.id.siv_back)
    protected SketchImageView backgroundImageView;
    /**
     * Null when the intent has no extras; onLoadData then leaves the gallery and backdrop unset.
     */
    private HairInfoModel hairInfoModel;

    /**
     * Gallery sources: the main picture first, followed by each comma-separated entry of getPics.
     */
    private List<String> pics;

    private GalleryPagerAdapter mPagerAdapter;

    private ChoosePicDialog choosePicDialog;
    /**
     * Path last sent to face detection. onMainThreadEvent compares each event's path with it, so
     * results for any other path are ignored.
     */
    private String facePicPath;
    private UserModel userModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_works_detail;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        // Registered before any detection can start, so no FaceDetectEvent is missed; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            hairInfoModel = (HairInfoModel) bundle.getSerializable("hair_works");
            userModel = (UserModel) bundle.getSerializable("user_info");
        }
        mIvBack.setOnClickListener(this);
        mTvTry.setOnClickListener(this);
        mViewPager.setPageTransformer(true, new ScalePageTransformer());
        // Keeps up to three pages on each side of the current one alive, so swipes do not rebuild
        // nearby pages.
        mViewPager.setOffscreenPageLimit(3);
        // Touches anywhere in the root are forwarded to the pager, so a swipe outside the pager's
        // own bounds still turns pages.
        mLlRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        // The try action needs both real_pic and real_name, which are the values later passed to
        // the camera and beauty screens.
        if (hairInfoModel != null && !TextUtils.isEmpty(hairInfoModel.getReal_pic()) && !TextUtils.isEmpty(hairInfoModel.getReal_name())){
            mTvTry.setVisibility(View.VISIBLE);
        } else {
            mTvTry.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoadData() {
        mUserInfo.setUserInfo(userModel).setNameTextColor(R.color.half_white).setClickEnable(false);
        if (hairInfoModel != null){
            mTvContent.setText(hairInfoModel.getName());
            mInteraction.setData(hairInfoModel, 2, true, false);
            pics = new ArrayList<>();
            if (!TextUtils.isEmpty(hairInfoModel.getPic())){
                pics.add(hairInfoModel.getPic());
            }
            if (!TextUtils.isEmpty(hairInfoModel.getPics())){
                // For example, pic "m.jpg" and pics "a.jpg,b.jpg" give [m.jpg, a.jpg, b.jpg] and a
                // title of "1 / 3". String.split drops trailing empty entries but keeps empty ones
                // in the middle.
                String[] sub = hairInfoModel.getPics().split(",");
                if (sub != null && sub.length > 0){
                    for (String pic : sub){
                        pics.add(pic);
                    }
                }
            }
            // The title is 1-based, while ViewPager positions start at 0.
            mTvTitle.setText(1 + " / " + pics.size());
            mPagerAdapter = new GalleryPagerAdapter(this, pics);
            mViewPager.setAdapter(mPagerAdapter);

            //获取当前屏幕的大小
            ViewGroup.LayoutParams layoutParams = backgroundImageView.getLayoutParams();
            // The backdrop is sized to the full screen in pixels, regardless of where the layout
            // places it.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
            backgroundImageView.setLayoutParams(layoutParams);

            // Each picture is decoded to at most a quarter of the screen size, for example 270×480
            // on a 1080×1920 display. It is then blurred with a translucent black layer, and the
            // processed result is cached on disk. The old image stays visible while the next one
            // loads.
            backgroundImageView.setOptions(new DisplayOptions()
                    .setLoadingImage(new OldStateImage(new DrawableStateImage(R.drawable.shape_window_background)))
                    .setImageProcessor(GaussianBlurImageProcessor.makeLayerColor(Color.parseColor("#66000000")))
                    .setCacheProcessedImageInDisk(true)
                    .setBitmapConfig(Bitmap.Config.ARGB_8888)
                    .setShapeSizeByFixedSize(true)
                    .setMaxSize(context.getResources().getDisplayMetrics().widthPixels / 4,
                            context.getResources().getDisplayMetrics().heightPixels / 4)
                    .setImageDisplayer(new TransitionImageDisplayer(true)));
            // Guards get(0) when the item has no pictures.
            if (!pics.isEmpty()) {
                backgroundImageView.displayImage(pics.get(0));
            }

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the counter and the blurred backdrop in step with the selected page;
                    // position 2 shows "3 / n".
                    mTvTitle.setText((position + 1) + " / " + pics.size());
                    backgroundImageView.displayImage(pics.get(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_try:
                showChoosePicDialog();
                break;
        }
    }


    /**
     * 弹窗
     */
    private void showChoosePicDialog() {

        // Created on first use and then reused, with this activity receiving its choices.
        if (choosePicDialog == null) {
            choosePicDialog = new ChoosePicDialog(this, this);
        }
        choosePicDialog.show();

    }

    @Override
    public void onChooseCamera() {
        Bundle bundle = new Bundle();
        // The camera screen gets the item's real picture, name and id, and is_from_main false
        // tells it the launch did not come from the main screen.
        bundle.putString("real_pic", hairInfoModel.getReal_pic());
        bundle.putString("real_name", hairInfoModel.getReal_name());
        bundle.putString("id", hairInfoModel.getId());
        bundle.putBoolean("is_from_main", false);
        AppUtil.launchActivity(this, CameraActivity.class, bundle);
    }

    @Override
    public void onChooseSystemAlbum() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 48 marks the system album in onActivityResult.
        startActivityForResult(pickIntent, 48);
    }

    @Override
    public void onChooseGlowAlbum() {
        Intent intent = new Intent(this, GlowAlbumActivity.class);
        // Request code 64 marks the app album in onActivityResult.
        startActivityForResult(intent, 64);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through with no action.
        if (resultCode == Activity.RESULT_OK){
            //点击系统本地相册回调
            if (requestCode == 48){
                if (data != null){
                    Uri uri = data.getData();
                    if(uri != null) {
                        //通过uri获取文件路径
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            facePicPath = cursor.getString(column_index);
                            if (!TextUtils.isEmpty(facePicPath)) {
                                File file = new File(facePicPath);
                                // Detection starts only for an existing file. Its outcome arrives
                                // later as a FaceDetectEvent, which hides the wait dialog.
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
                        // Closed whether or not a row was read.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }else if (requestCode == 64){
                //点击魅力相册回调
                facePicPath = data.getStringExtra("path");
                // An empty or absent "path" extra ends the flow silently.
                if (!TextUtils.isEmpty(facePicPath)) {
                    showWaitDialog(R.string.hint_deteching);
                    AppUtil.detectFace(context, facePicPath);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(FaceDetectEvent event) {
        // Only the event for the current facePicPath hides the wait dialog; events for other paths
        // leave it showing.
        if (event != null && TextUtils.equals(facePicPath, event.getPicPath())) {
            hideWaitDialog();
            if (event.isSuccess()) {
                //检测人脸成功
                if (!StatisticManager.sIsGlow) {
                    StatisticManager.sIsGlow = false;
                    StatisticManager.getInstance(context).submitTakePhotoCnt(context, StatisticManager.sPhotoCnt);
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("form_camera", false);
                bundle.putBoolean("is_from_main", false);
                bundle.putString("real_pic", hairInfoModel.getReal_pic());
                bundle.putString("real_name", hairInfoModel.getReal_name());
                bundle.putString("id", hairInfoModel.getId());
                // The face bitmap goes through the Configurator singleton under FACE_BITMAP rather
                // than in the bundle.
                Configurator.getInstance().setConfig(ConfigKeys.FACE_BITMAP, event.getBitmap());
                AppUtil.launchActivity(this, BeautyPicActivity.class, bundle);
            } else {
                // Each failed detection increments the shared sPhotoCnt. A later success submits
                // the total when sIsGlow is false; for example, two failures add 2 before that
                // success reports.
                StatisticManager.sPhotoCnt++;
                //未识别到人脸
                MessageHelper.showTips(this, getString(R.string.dialog_takepic_notice),
                        getString(R.string.dialog_btn_iknow));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onAfterSetContentView, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
