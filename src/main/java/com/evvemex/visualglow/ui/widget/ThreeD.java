/*
 * Displays one hair style's 3D entry with a lock overlay, a loading icon, a shade and an arc
 * progress view. bindData stores the model and picks the lock and loading visibilities, and
 * setShadeVisible toggles the shade on its own. The widget is registered with the default EventBus
 * only between attach and detach, so load events reach it on the main thread only while it is
 * attached. Each event is matched against the stored model's id.
 */
package com.evvemex.visualglow.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.HairBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.events.LoadEvent;
import com.evvemex.visualglow.ui.arcprogressbar.ArcProgress;
import com.evvemex.visualglow.utils.ACache;
import com.zeus.core.ui.BaseWidget;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThreeD extends BaseWidget {

    @Bind(R.id.shade)
    protected View mShade;
    @Bind(R.id.fl_lock)
    protected FrameLayout mFlLock;
    @Bind(R.id.progress_bar)
    protected ArcProgress mProgress;
    @Bind(R.id.iv_lock)
    protected ImageView mIvLockIcon;
    @Bind(R.id.iv_loading)
    protected ImageView mIvLoadingIcon;
    /**
     * Model from the latest bindData call; its id is compared with each incoming load event's hair
     * id.
     */
    private HairInfoBean hairInfoBean;
    public ThreeD(@NonNull Context context) {
        super(context);
    }

    public ThreeD(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeD(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_three_d;
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    /**
     * A locked model (is_lock == 1) shows the lock frame and icon and hides the loading icon. An
     * unlocked one hides the lock and shows the loading icon only when ACache has no file for the
     * first hair entry's 3D URL, so an asset already cached shows no loading hint.
     */
    public void bindData(HairInfoBean model){
        hairInfoBean = model;
        if(model.getIs_lock() == 1){
            mFlLock.setVisibility(View.VISIBLE);
            mIvLockIcon.setVisibility(View.VISIBLE);
            mIvLoadingIcon.setVisibility(View.GONE);
        }else{
            mFlLock.setVisibility(View.GONE);
            mIvLockIcon.setVisibility(View.GONE);
            //判断是否已经缓存过
            String url = model.getHair().get(0).getThreeD().getUrl();
            File file = ACache.get(getContext()).file(url);
            if(file != null) {
                mIvLoadingIcon.setVisibility(View.GONE);
            }else{
                mIvLoadingIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow so the bus drops its reference to a
        // detached widget; registering the same subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    public void setShadeVisible(boolean isShow){
        if(isShow) {
            mShade.setVisibility(View.VISIBLE);
        }else{
            mShade.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(LoadEvent event){
        if(TextUtils.equals(event.getHairId(), hairInfoBean.getId())){

        }

    }

}
