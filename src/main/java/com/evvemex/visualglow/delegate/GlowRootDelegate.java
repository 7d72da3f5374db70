/*
 * Shows a face picture in the glow frame layout, then asks the poster layout to load its hair
 * data. onBindView first reads the launch options from the arguments and then calls loadImage.
 * loadImage prefers a bitmap kept under a shared Configurator key: it saves the bitmap to the
 * album or to a temp file depending on the camera flag, and then removes the key. Without that
 * bitmap, it decodes the file path that came in the arguments.
 */
package com.evvemex.visualglow.delegate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.ConfigKeys;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.ui.masaic.GlowFrameLayout;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.HairPosterLayout;
import com.zeus.core.logger.ZeusLogger;
import com.zeus.core.delegate.BaseDelegate;

public class GlowRootDelegate extends BaseDelegate {
    @Bind(R.id.ghl_hair_layout)
    protected HairPosterLayout mHairPosterLayout;
    @Bind(R.id.gfl_glow_hair_layout)
    protected GlowFrameLayout mGlowHairLayout;
    /**
     * Both flags stay true when the delegate is started without arguments.
     */
    private boolean mIsFromCamera = true;
    private boolean mIsFromMain = true;
    private String mPicUriFromIntent;
    private String mRealName;
    private String mRealUrl;

    @Override
    public Object getLayout() {
        return R.layout.delegate_glow_root;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // Null unless a path is passed; loadImage only decodes it when no shared bitmap
            // exists.
            mPicUriFromIntent = arguments.getString("current_pic_path", null);
            mIsFromMain = arguments.getBoolean("is_from_main", true);
            mRealName = arguments.getString("real_name");
            mRealUrl = arguments.getString("real_pic");
            mIsFromCamera = arguments.getBoolean("form_camera", true);
        }
        // The picture is loaded before the hair data is requested.
        loadImage();
        mHairPosterLayout.getHairDate();
    }

    private void loadImage() {
        // Any failure while loading or saving is logged, so the layout may be left without a
        // picture.
        try {
            Object obj = Configurator.getInstance().getConfig(ConfigKeys.FACE_BITMAP);
            if (obj != null) {
                Bitmap bitmapFace = (Bitmap) obj;
                mGlowHairLayout.getMasaicImageView().setOriginBmp(bitmapFace);
                mGlowHairLayout.setImageBmp(bitmapFace);
                // The path of the saved copy replaces any path that came from the arguments.
                if (mIsFromCamera) {
                    mPicUriFromIntent = AppUtil.savePic2Album(bitmapFace);
                } else {
                    mPicUriFromIntent = AppUtil.saveTempPic(bitmapFace);
                }
                //用完后 从全局删除
                Configurator.getInstance().removeConfig(ConfigKeys.FACE_BITMAP);
            } else {
                ZeusLogger.log("mPicUriFromIntent");
                if (!TextUtils.isEmpty(mPicUriFromIntent)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(mPicUriFromIntent);
                    mGlowHairLayout.getMasaicImageView().setOriginBmp(bitmap);
                    mGlowHairLayout.setImageBmp(bitmap);
                }
            }
        } catch (Exception e) {
            ZeusLogger.log("loadImage failed: " + e);
            // The key is also cleared on failure, so the same bitmap is not picked up again next
            // time.
            Configurator.getInstance().removeConfig(ConfigKeys.FACE_BITMAP);
        }
    }


    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {

    }

}
