/*
 * Shows a header with two buttons that open the designer ranking screen and the barber shop
 * screen. initWidget registers the widget itself as the click listener on both buttons, and
 * onEffectiveClick picks the activity to launch from the clicked view's id.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.BarberShopActivity;
import com.evvemex.visualglow.activity.RankingActivity;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.Button;

public class MainStylistHeader extends BaseWidget {
    @Bind(R.id.btn_ranking_designer)
    protected Button mBtnRanking;
    @Bind(R.id.btn_barber_shop)
    protected Button mBtnBarberShop;

    public MainStylistHeader(@NonNull Context context) {
        super(context);
    }

    public MainStylistHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainStylistHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
        // Both buttons share this widget as their listener, so each click is told apart by id
        // below.
        mBtnRanking.setOnClickListener(this);
        mBtnBarberShop.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        setOrientation(VERTICAL);
        return R.layout.widget_main_stylist_header;
    }

    @Override
    public void onEffectiveClick(View v) {
        // Any other id falls through the switch and does nothing; both known ids open their screen
        // through launchActivityZoom with the widget's context.
        switch (v.getId()) {
            case R.id.btn_ranking_designer:
                AppUtil.launchActivityZoom(getContext(), RankingActivity.class);
                break;
            case R.id.btn_barber_shop:
                AppUtil.launchActivityZoom(getContext(), BarberShopActivity.class);
                break;
        }
    }
}
