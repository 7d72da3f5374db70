/*
 * Shows a face photo next to a hair style poster and applies a chosen style to the face.
 * onAfterSetContentView reads the launch extras. loadImage then fills the glow frame layout, first
 * from a face bitmap held in the shared Configurator and otherwise from the file path passed in
 * the intent. The poster layout loads hair data and calls back onHairChoosed. That method takes
 * the style image from ACache or downloads it, then passes it to GlowUtil.matchHairToFace.
 * EventBus registration lasts from setup until onDestroy.
 */
package com.evvemex.visualglow.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.ConfigKeys;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.bean.HairBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.ui.masaic.GlowFrameLayout;
import com.evvemex.visualglow.utils.ACache;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.GlowUtil;
import com.evvemex.visualglow.widget.HairPosterLayout;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.zeus.core.logger.ZeusLogger;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.EventBus;

public class GlowHairActivity extends BaseActivity implements HairPosterLayout.OnHairChoosedListener{

    @Bind(R.id.gfl_glow_hair_layout)
    protected GlowFrameLayout mGlowHairLayout;

    @Bind(R.id.hpl_hair_poster_layout)
    protected HairPosterLayout mHairPosterLayout;

    private String mPicUriFromIntent;
    /**
     * Defaults to true when the form_camera extra is absent. In loadImage it decides whether a
     * config bitmap is saved to the album or as a temporary picture.
     */
    private boolean mIsFromCamera = true;
    private String mRealName;
    private String mRealUrl;

    /**
     * Read from is_from_main and defaults to true when the extra is absent.
     */
    private boolean mIsFromMain = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_glow_hair;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when the extra is missing; loadImage then depends on the config bitmap.
            mPicUriFromIntent = bundle.getString("current_pic_path", null);
            mIsFromMain = bundle.getBoolean("is_from_main", true);
            mRealName = bundle.getString("real_name");
            mRealUrl = bundle.getString("real_pic");
            mIsFromCamera = bundle.getBoolean("form_camera", true);
        }

        loadImage();

        mHairPosterLayout.getHairDate();
        mHairPosterLayout.setOnHairChoosedListener(this);

    }

    private void loadImage() {
        try {
            //可能不存在出参
            Object bitmap = Configurator.getInstance().getConfig(ConfigKeys.FACE_BITMAP);
            // The config bitmap wins over the intent path. When it is present, the path is
            // overwritten with the location of the saved copy, so mPicUriFromIntent points at that
            // file afterwards.
            if (bitmap != null) {
                Bitmap bmp = (Bitmap) bitmap;
                mGlowHairLayout.getMasaicImageView().setOriginBmp(bmp);
                mGlowHairLayout.setImageBmp(bmp);
                if (mIsFromCamera) {
                    mPicUriFromIntent = AppUtil.savePic2Album(bmp);
                } else {
                    mPicUriFromIntent = AppUtil.saveTempPic(bmp);
                }
                //释放
                Configurator.getInstance().removeConfig(ConfigKeys.FACE_BITMAP);

            } else {
                ZeusLogger.log("mPicUriFromIntent");
                //高仿前无法压缩 否则会出现照片变形
                if (!TextUtils.isEmpty(mPicUriFromIntent)) {
                    Bitmap bmp = BitmapFactory.decodeFile(mPicUriFromIntent);
                    mGlowHairLayout.getMasaicImageView().setOriginBmp(bmp);
                    mGlowHairLayout.setImageBmp(bmp);
                    return;
                }
            }
        } catch (Exception e) {
            ZeusLogger.log("loadImage failed: " + e);
            Configurator.getInstance().removeConfig(ConfigKeys.FACE_BITMAP);
        }
    }


    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onHairChoosed(final HairBean hairBean) {
        // Only styles with an empty new_pic are handled; otherwise this method does nothing. The
        // style image is looked up in ACache first, keyed by its pic URL.
        if (TextUtils.isEmpty(hairBean.getNew_pic())) {
            Bitmap bitmap = ACache.get(this).getAsBitmap(hairBean.getPic());
            if (bitmap == null) {
                // On a cache miss the bytes are downloaded asynchronously, decoded and matched
                // with a last argument of true, while a cache hit passes false. A failed download
                // is only logged.
                HttpClient.getCurrent().getAsyncHttpClient(this).get(hairBean.getPic(), new BinaryHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                        ZeusLogger.log("onSuccess");
                        Bitmap bitmap = BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length);
                        GlowUtil.matchHairToFace(GlowHairActivity.this.context, bitmap, hairBean, true);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                        ZeusLogger.log("onFailure " + statusCode + " " + error);
                    }
                });
            } else {
                GlowUtil.matchHairToFace(context, bitmap, hairBean, false);
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

        }
        return super.dispatchTouchEvent(ev);
    }


}
