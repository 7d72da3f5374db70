/*
 * Discover page with six tappable tiles. Each tile opens its own activity through
 * AppUtil.launchActivityZoom. onBindView installs this fragment as the click listener on every
 * tile. onEffectiveClick picks the target by the clicked view's id, and three of the branches also
 * send a StatisticsManager event.
 */
package com.evvemex.visualglow.delegates;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.BarberShopActivity;
import com.evvemex.visualglow.activity.MessageCenterActivity;
import com.evvemex.visualglow.activity.MineActivity;
import com.evvemex.visualglow.activity.StylistActivity;
import com.evvemex.visualglow.activity.SuperShowActivity;
import com.evvemex.visualglow.activity.UShowActivity;
import com.evvemex.visualglow.manager.StatisticsManager;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.manager.BaseFragment;
import com.zeus.core.ui.widget.FixedRatioLayout;

public class DiscoverDelegate extends BaseFragment {

    @Bind(R.id.arl_show)
    protected FixedRatioLayout mArlShow;

    @Bind(R.id.arl_me)
    protected FixedRatioLayout mArlMe;

    @Bind(R.id.arl_master)
    protected FixedRatioLayout mArlMaster;

    @Bind(R.id.arl_barber_shop)
    protected FixedRatioLayout mArlBarberShop;

    @Bind(R.id.arl_stylist)
    protected FixedRatioLayout mArlStylist;

    @Bind(R.id.arl_message)
    protected FixedRatioLayout mArlMessage;

    @Override
    public Object getLayout() {
        // Returns a layout resource id rather than a view. The tiles bound below must exist in
        // delegate_discover.
        return R.layout.delegate_discover;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Uses the bound tile fields, so they must already be set here or these calls throw.
        // Passing this requires the fragment to be a View.OnClickListener.
        mArlShow.setOnClickListener(this);
        mArlBarberShop.setOnClickListener(this);
        mArlMaster.setOnClickListener(this);
        mArlMe.setOnClickListener(this);
        mArlMessage.setOnClickListener(this);
        mArlStylist.setOnClickListener(this);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View view) {
        // Only the show, master and stylist tiles record a StatisticsManager event (codes 2, 3 and
        // 5, each with "0"). The me, message and barber-shop tiles only launch their activity.
        switch (view.getId()) {
            case R.id.arl_show:
                AppUtil.launchActivityZoom(context, UShowActivity.class);
                StatisticsManager.newUVAndPV(context, "0", 2);
                break;
            case R.id.arl_me:
                AppUtil.launchActivityZoom(context, MineActivity.class);
                break;
            case R.id.arl_master:
                AppUtil.launchActivityZoom(context, SuperShowActivity.class);
                StatisticsManager.newUVAndPV(context, "0", 3);
                break;
            case R.id.arl_stylist:
                AppUtil.launchActivityZoom(context, StylistActivity.class);
                StatisticsManager.newUVAndPV(context, "0", 5);
                break;
            case R.id.arl_message:
                AppUtil.launchActivityZoom(context, MessageCenterActivity.class);
                break;
            case R.id.arl_barber_shop:
                AppUtil.launchActivityZoom(context, BarberShopActivity.class);
                break;
        }
    }
}
