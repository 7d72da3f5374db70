/*
 * Home screen holding a bottom bar with two tabs, hair and discover, over a child-fragment
 * container. onBindView registers the delegate with the default EventBus, wires both tabs, and
 * loads delegateArray into the container; onDestroy unregisters it. A tab click shows the chosen
 * entry, hides the current one and swaps the two tab icons. An ExitEvent slides the bar out and
 * then hides it, and an EnterEvent shows it and slides it back in.
 */
package com.evvemex.visualglow.delegates;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.events.EnterEvent;
import com.evvemex.visualglow.events.ExitEvent;
import com.zeus.core.delegate.BaseDelegate;
import com.zeus.core.ui.alpha.AlphaRelativeLayout;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeDelegate extends BaseDelegate {

    private final ISupportFragment[] delegateArray = new ISupportFragment[0];

    @Bind(R.id.arl_hair)
    protected AlphaRelativeLayout mArlHair;

    @Bind(R.id.arl_discover)
    protected AlphaRelativeLayout mArlDiscover;

    @Bind(R.id.iv_hair)
    protected ImageView mIvHair;

    @Bind(R.id.iv_discover)
    protected ImageView mIvDiscover;

    @Bind(R.id.ll_bottom)
    protected LinearLayout mLlBottomBar;

    /**
     * Index of the child currently shown; the start value 0 matches the show position passed to
     * loadMultipleRootFragment.
     */
    private int mCurrentDelegate = 0;

    @Override
    public Object getLayout() {
        return R.layout.delegete_home;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Paired with unregister in onDestroy; with EventBus, registering the same subscriber
        // twice without unregistering throws.
        EventBus.getDefault().register(this);
        mArlHair.setOnClickListener(this);
        mArlDiscover.setOnClickListener(this);
        getSupportDelegate().loadMultipleRootFragment(R.id.bottom_bar_delegate_container, 0, delegateArray);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View view) {
        switch (view.getId()) {
            case R.id.arl_hair:
                // Tapping the tab that is already current does nothing, so show/hide and the icon
                // reset run only on a real change.
                if (mCurrentDelegate != 0) {
                    // Order matters: the fragment is shown and hidden using the old index before
                    // mCurrentDelegate is updated.
                    getSupportDelegate().showHideFragment(delegateArray[0], delegateArray[mCurrentDelegate]);
                    mCurrentDelegate = 0;
                    mIvHair.setImageResource(R.drawable.icon_bottom_home_selected);
                    mIvDiscover.setImageResource(R.drawable.icon_bottom_other_rest);
                }
                break;
            case R.id.arl_discover:
                if (mCurrentDelegate != 1) {
                    getSupportDelegate().showHideFragment(delegateArray[1], delegateArray[mCurrentDelegate]);
                    mCurrentDelegate = 1;
                    mIvHair.setImageResource(R.drawable.icon_bottom_home_rest);
                    mIvDiscover.setImageResource(R.drawable.icon_bottom_other_selected);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the view and animation calls below
     * are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(ExitEvent event) {
        // The bar stays VISIBLE until the animation ends, so another ExitEvent arriving
        // mid-animation passes this check and restarts the slide-out.
        if (mLlBottomBar.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(_mActivity, R.anim.popwindow_bottom_slide_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding the bar only at the end lets it stay drawn while it slides out.
                    mLlBottomBar.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLlBottomBar.startAnimation(animation);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(EnterEvent event) {
        if (mLlBottomBar.getVisibility() == View.GONE) {
            // The bar is made visible before the animation starts, because a GONE view is not
            // drawn and the slide-in would not show.
            mLlBottomBar.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(_mActivity, R.anim.popwindow_bottom_slide_in);
            mLlBottomBar.startAnimation(animation);
        }
    }
}
