/*
 * Shows a captured picture, optionally with a beauty filter, after a shine animation, and then
 * continues to GlowActivity. The incoming intent supplies the picture path and a "from" code that
 * defaults to 32; the same intent object is then retargeted to GlowActivity and later used to
 * launch it. Half a second after setup, a handler message picks a filter id and shows the filtered
 * bitmap. When the animation ends, code 32 shows the filter checkbox, while other codes show a
 * save-and-start button that writes the displayed bitmap to the album on a worker thread before
 * launching.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.annotation.OnClick;
import com.evvemex.visualglow.base.BaseActivity;
import com.evvemex.visualglow.filter.HFImageFilter;
import com.evvemex.visualglow.filter.HFImageFilterHelper;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.model.Properties;
import com.evvemex.visualglow.model.PropertiesDetialModel;
import com.evvemex.visualglow.utils.BitmapHelper;
import com.evvemex.visualglow.utils.DeviceUtil;
import com.evvemex.visualglow.utils.FileHelper;
import com.evvemex.visualglow.utils.GuideUtils;
import com.evvemex.visualglow.utils.MyAnimationDrawable;
import com.evvemex.visualglow.utils.SharePreferenceHelper;
import com.evvemex.visualglow.utils.ToastHelper;
import com.evvemex.visualglow.utils.gpuimage.CameraPicManager;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@InjectRes(R.layout.activity_guide)
public class GuideActivity extends BaseActivity {
    @OnClick
    private FrameLayout fl_left;

    @OnClick
    private TextView tv_start;

    @OnClick
    private ImageButton ib_save_start;

    @OnClick
    private ImageView iv_shine;

    /**
     * Mirrors the checkbox state and is passed on as "beauty_on", but only when the picture came
     * with code 32.
     */
    private boolean mBeautyOn;
    private ImageView iv_img;
    private RelativeLayout rl_guide;
    private Bitmap mOriginBmp;

    /**
     * Stays 0 unless properties supply a value, and it is used as an index into
     * HFImageFilterHelper.allFilterTypes().
     */
    private int mFilterId;
    private HFImageFilter mFilter;

    private final int MSG_FILTER = 1;
    private final int MSG_UI_VISIBLE = 2;
    /**
     * Created while the activity is being constructed, so it runs on the main thread; worker code
     * posts to it for UI updates.
     */
    private Handler mMsgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FILTER: {
                    // For code 16 the filter id comes from the temporary properties, without
                    // consulting the checkbox or the file.
                    if (mPicFrom == 16) { //修饰完成，Properties已经获得filterId，直接展示该滤镜
                        PropertiesDetialModel properties = Properties.getInstance().getTempProperties();
                        if (properties != null){
                            mFilterId = properties.filterId;
                        }
                    } else if (cb_filter.isChecked() && !TextUtils.isEmpty(picUriFromIntent)) { //选择滤镜时，才需要匹配原本的滤镜状态
                        // Otherwise the stored properties are looked up by the picture's file
                        // name, and they also restore the saved screen brightness.
                        PropertiesDetialModel properties = Properties.getInstance().getFilePropertiesDetail(FileHelper.getFileName(picUriFromIntent));
                        if (properties != null){
                            mFilterId = properties.filterId;
                            DeviceUtil.setSystemScreenBrightness(mAppContext, properties.brightnessValue);
                        }
                    }

                    //展示滤镜
                    mFilter = HFImageFilterHelper.createFilterForBeauty(mAppContext,HFImageFilterHelper.allFilterTypes()[mFilterId]);
                    // The filter is built for whatever id was selected, including the default 0,
                    // and applied to the original bitmap for display.
                    iv_img.setImageBitmap(BitmapHelper.getBitmapWithFilterApplied(mOriginBmp, mFilter, false));
                    break;
                }
            }
        }
    };

    private CheckBox cb_filter;
    private CameraPicManager mCameraPicManagerInstance;
    @Override
    protected void initVars() {
        super.initVars();
        mBeautyOn = true;
        mCameraPicManagerInstance = CameraPicManager.getCameraPicManagerInstance();
        mIntent = getIntent();
        picUriFromIntent = mIntent.getStringExtra("current_pic_path");
        // A missing "from" extra is treated as 32, the path that offers the filter checkbox
        // instead of saving.
        mPicFrom = getIntent().getIntExtra("from", 32);
        // Retargeting the incoming intent keeps all its extras, such as current_pic_path, for
        // GlowActivity.
        mIntent.setClass(mAppContext, GlowActivity.class);
        mSharedPreferences = SharePreferenceHelper.getInstance(mAppContext).getSharedPreferences();
    }

    @Override
    protected void bindListener() {
        cb_filter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking shows the untouched original; checking reapplies mFilter only once
                // the delayed filter message has created it, so before then the image does not
                // change.
                if (!isChecked) {
                    mBeautyOn = false;
                    iv_img.setImageBitmap(mOriginBmp);
                } else {
                    mBeautyOn = true;
                    //加上滤镜
                    if (mFilter != null){
                        iv_img.setImageBitmap(BitmapHelper.getBitmapWithFilterApplied(mOriginBmp, mFilter, false));
                    }
                }
            }
        });
    }

    @Override
    protected void onCreateFinish() {
        // Automatic brightness is switched off before the filter message may apply a stored manual
        // brightness value.
        if (DeviceUtil.isAutoBrightness(mActivity)){
            DeviceUtil.stopAutoBrightness(mActivity);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_img.getLayoutParams();
        // The image is sized to a 4:3 portrait frame from the screen width; for example, a width
        // of 1080 gives a height of 1440.
        layoutParams.height = BaseConstants.sScreenWidth * 4 / 3;
        iv_img.setLayoutParams(layoutParams);

        if (!TextUtils.isEmpty(picUriFromIntent)) {
            mOriginBmp = BitmapFactory.decodeFile(picUriFromIntent);
            iv_img.setImageBitmap(mOriginBmp);
        }

        // The filter is chosen 500 ms after setup, once the original bitmap has already been
        // decoded and shown.
        mMsgHandler.sendEmptyMessageDelayed(MSG_FILTER, 500);

        MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.shine, iv_shine, null, new Runnable() {
            @Override
            public void run() {
                iv_shine.setVisibility(View.GONE);
                // Code 32 offers the beauty checkbox and no save button; every other code offers
                // save-and-start and hides the checkbox.
                if (mPicFrom == 32) {
                    ib_save_start.setVisibility(View.GONE);
                    cb_filter.setVisibility(View.VISIBLE);
                } else {
                    ib_save_start.setVisibility(View.VISIBLE);
                    cb_filter.setVisibility(View.GONE);
                }
                rl_guide.setVisibility(View.VISIBLE);

                if (mPicFrom == 32) {
                    GuideUtils.showGuideInGuideActivity(GuideActivity.this, tv_start, null);
                } else{
                    GuideUtils.showGuideInGuideActivity(GuideActivity.this, tv_start, ib_save_start);
                }
            }
        });
    }

    private int mPicFrom;
    private SharedPreferences mSharedPreferences;
    @Override
    public void singleClick(View v) {
        switch (v.getId()) {
            case R.id.fl_left:
                finish();
                break;

            case R.id.tv_start:
                if(mPicFrom == 32){
                    mIntent.putExtra("beauty_on",mBeautyOn);
                }
                startActivity(mIntent);
                finish();
                break;

            case R.id.ib_save_start:
                // The button stays disabled on success, since the screen finishes, and
                // onSaveFailed re-enables it only on failure.
                ib_save_start.setEnabled(false);
                savePic2Album();
                break;
        }
    }

    private void savePic2Album() {
        showLoadingDialog(getString(R.string.hint_saving_pic));
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                File file = null;
                try {
                    //save filterid
                    Properties.getInstance().saveTempProperties();
                    if (!TextUtils.isEmpty(picUriFromIntent)) {
                        // The album path is formed by replacing the camera directory in the
                        // picture path with the glow album directory.
                        String savePath = picUriFromIntent.replace(BaseConstants.SD_CAMERA_PATH, BaseConstants.SD_ALBUM_GLOW_PATH);
                        file = new File(savePath);
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        FileOutputStream fos = new FileOutputStream(file);
                        // The bitmap is taken from the view's current drawable, so whatever is on
                        // screen, filtered or original, is what gets saved as PNG.
                        Bitmap bitmap = ((BitmapDrawable) iv_img.getDrawable()).getBitmap();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();

                        closeLoadingDialog();
                        // The toast is posted to the main-thread handler because this code runs on
                        // an executor thread.
                        mMsgHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastHelper.showToast(getString(R.string.hint_save_glow_album));
                            }
                        });
                        startActivity(mIntent);
                        GuideActivity.this.finish();
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // Either I/O failure routes to onSaveFailed, which restores the UI on the main
                    // thread.
                    onSaveFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    onSaveFailed();
                }
            }
        });
    }

    private void onSaveFailed() {
        mMsgHandler.post(new Runnable() {
            @Override
            public void run() {
                closeLoadingDialog();
                ib_save_start.setEnabled(true);
            }
        });
    }

    private String picUriFromIntent;
    private Intent mIntent;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending filter message and any posted runnables so they do not run after
        // destroy.
        mMsgHandler.removeCallbacksAndMessages(null);
    }
}
