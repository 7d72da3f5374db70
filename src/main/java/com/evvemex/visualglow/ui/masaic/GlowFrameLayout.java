package com.evvemex.visualglow.ui.masaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evvemex.visualglow.filter.HFImageFilterHelper;
import com.evvemex.visualglow.ui.HairImageView;
import com.evvemex.visualglow.utils.BitmapHelper;

public class GlowFrameLayout extends FrameLayout {



    public static final float ZOOM_LEVEL_1 = 0.5f;

    public static final float ZOOM_LEVEL_2 = 1.f;

    public static final float ZOOM_LEVEL_3 = 1.5f;

    public static final float ZOOM_LEVEL_4 = 2f;

    public static final float ZOOM_LEVEL_5 = 2.5f;


    private float mZoom;


    private HairImageView mHairImageView;




    private ImageView faceImageView;

    /**
     * The older glow screen's masaic layer between the face and the hair, made on first use.
     */
    private MasaicImageView mMasaicImageView;

    public GlowFrameLayout(Context context) {
        super(context);
        init();
    }

    public GlowFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GlowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public void setImageBmp(Bitmap bmp){
        // A null bitmap is ignored and the current image stays.
        if(bmp!=null){
            faceImageView.setImageBitmap(bmp);
        }
    }

    public HairImageView getHairImageView() {
        return mHairImageView;
    }

    /**
     * The picture of the face, as shown.
     */
    public Bitmap getImageBmp() {
        Drawable drawable = faceImageView.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    public MasaicImageView getMasaicImageView() {
        if (mMasaicImageView == null) {
            mMasaicImageView = new MasaicImageView(getContext());
            addView(mMasaicImageView, 1, new LayoutParams(-1, -2));
        }
        return mMasaicImageView;
    }

    /**
     * The masaic layer paints over hair (the face with the hairstyle on it) and wipes back to face.
     */
    public void setFaceAndHairFilterBmp(Bitmap face, Bitmap hair) {
        getMasaicImageView().setFaceAndHairBmp(face, hair);
    }

    public void setMasaicEnable(boolean enable) {
        getMasaicImageView().setMasaicEnable(enable);
    }

    public void setZoomLevel(int level) {
        getMasaicImageView().setZoomLevel(level);
    }

    /**
     * Keeps the masaic painted so far.
     */
    public void confirm() {
        getMasaicImageView().confirm();
    }

    /**
     * Drops the masaic painted since the last confirm.
     */
    public void cancel() {
        getMasaicImageView().cancel();
    }

    /**
     * Forgets the masaic steps for a new start.
     */
    public void reset() {
        getMasaicImageView().reset();
    }

    /**
     * Shows the face's original picture (the masaic layer's) through the filter of type, with
     * beauty or not.
     */
    public void setFilter(Context context, HFImageFilterHelper.FilterType type, boolean beauty) {
        Bitmap origin = getMasaicImageView().getOriginBmp();
        if (origin != null) {
            setImageBmp(BitmapHelper.getBitmapWithFilterApplied(origin, HFImageFilterHelper.createFilter(context, beauty, type), false));
        }
    }

    private void init() {
        // Starts at ZOOM_LEVEL_3, which is 1.5.
        mZoom = ZOOM_LEVEL_3;

        faceImageView=new ImageView(getContext());

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The face image is added first, so the hair
        // view, which fills the layout, is drawn above it.
        addView(faceImageView,-1,-2);

        mHairImageView=new HairImageView(getContext());

        addView(mHairImageView,-1,-1);
    }
}
