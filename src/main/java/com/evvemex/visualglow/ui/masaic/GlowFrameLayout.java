package com.evvemex.visualglow.ui.masaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evvemex.visualglow.ui.HairImageView;

public class GlowFrameLayout extends FrameLayout {



    public static final float ZOOM_LEVEL_1 = 0.5f;

    public static final float ZOOM_LEVEL_2 = 1.f;

    public static final float ZOOM_LEVEL_3 = 1.5f;

    public static final float ZOOM_LEVEL_4 = 2f;

    public static final float ZOOM_LEVEL_5 = 2.5f;


    private float mZoom;


    private HairImageView mHairImageView;




    private ImageView faceImageView;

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
