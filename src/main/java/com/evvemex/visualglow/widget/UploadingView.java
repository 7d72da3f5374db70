/*
 * A progress badge for an upload: a clipped image fills in step with a percentage label, and at
 * 100 the label gives way to an animated icon. setLevel drives progress, and onFinish locks the
 * view in its done state. Only onStart unlocks it, so after a finish it must be called again
 * before new progress is reported.
 */
package com.evvemex.visualglow.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class UploadingView extends FrameLayout {

    @Bind(R.id.iv_level)
    protected ImageView mIvLevel;
    @Bind(R.id.tv_percent)
    protected TextView mTvPercent;
    @Bind(R.id.iv_camema)
    protected ImageView mIvCamema;

    private int mCurrentLevel=0;
    private boolean isOnfinish=false;
    private ClipDrawable mClipDrawable;

    public UploadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_uploading_view, this);
        ButterKnife.bind(this, rootView);
        // The iv_level drawable must be a ClipDrawable, or this cast fails; level 10000 leaves the
        // image fully uncovered until onStart clears it.
        mClipDrawable = (ClipDrawable) mIvLevel.getDrawable();
        mClipDrawable.setLevel(10000);
    }

    public UploadingView(Context context) {
        this(context, null);
    }

    public UploadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setLevel(int level) {
        if (level<0)
        {
            level=0;
        }else if (level>100)
        {
            level=100;
        }
        // Input is clamped first, so 150 becomes 100 and finishes. Repeated values are skipped,
        // and a new view already holds 0, so setLevel(0) before onStart leaves the full image
        // showing.
        if (isOnfinish||level==mCurrentLevel)
            return;
        // For example, a level of 37 sets the clip level to 3700 and the label to "37%".
        mCurrentLevel=level;
        // ClipDrawable levels run from 0 to 10000
        mClipDrawable.setLevel(level * 100);
        mTvPercent.setText(level + "%");
        if (level==100)
        {
            onFinish();
        }
    }

    public void onStart()
    {
        mCurrentLevel=0;
        isOnfinish=false;
        mTvPercent.setVisibility(VISIBLE);
        mIvCamema.setVisibility(GONE);
        mTvPercent.setText(mCurrentLevel + "%");
        mClipDrawable.setLevel(0);
    }

    public void onFinish()
    {
        // Because of this guard, both setLevel(100) and a direct call can reach here while the
        // animation runs only once.
        if (isOnfinish)
        {
            return;
        }
        isOnfinish=true;
        mTvPercent.setVisibility(GONE);
        mIvCamema.setVisibility(VISIBLE);
        mClipDrawable.setLevel(10000);

        // Alpha from 0 to 1 and both scales from 0.85 to 1 run together over 800 ms, so the icon
        // fades in while growing to full size.
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(ObjectAnimator.ofFloat(mIvCamema, "alpha", 0, 1))
                .with(ObjectAnimator
                        .ofFloat(mIvCamema, "scaleY",
                                0.85f, 1))
                .with(ObjectAnimator
                        .ofFloat(mIvCamema, "scaleX",
                                0.85f, 1));
        animSet.setDuration(800);
        animSet.start();
    }
}
