package com.evvemex.visualglow.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evvemex.visualglow.R;

/**
 * The first-use guide over the glow screen: the steps of the guide picture, one per tap.
 */
public class GifView extends ImageView {

    private static final int[] STEPS = {R.drawable.icon_glow_guide};

    private int mStep;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initGuideGif() {
        mStep = 0;
        setImageResource(STEPS[mStep]);
    }

    public boolean checkNext() {
        return mStep + 1 < STEPS.length;
    }

    public void next() {
        setImageResource(STEPS[++mStep]);
    }

    public void onFinish() {
        setImageDrawable(null);
    }
}
