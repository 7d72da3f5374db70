/*
 * Shows an item's like state as an icon beside its like and comment counts, all from one
 * IPriseData. It has no click handling, requests or event subscriptions, so the display only
 * changes when setData is called again.
 */
package com.evvemex.visualglow.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.presenter.IPriseData;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.utils.ConvertUtil;

public class PriseSmallLayout extends BaseWidget {

    @Bind(R.id.iv_icon)
    protected ImageView mIvIcon;

    @Bind(R.id.tv_prise_count)
    protected TextView mTvPriseCount;

    @Bind(R.id.btn_comment)
    protected Button mBtnComment;

    public PriseSmallLayout(@NonNull Context context) {
        super(context);
    }

    public PriseSmallLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PriseSmallLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {

    }

    @Override
    public int getLayoutId() {
        // Lays the children out in one horizontal row, centred vertically.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        return R.layout.widget_prise_small;
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    /**
     * The rule matches PriseLargeLayout: is_praise equal to 1 picks the selected icon, and any
     * other value picks the rest icon. No reference to data is kept.
     */
    public void setData(IPriseData data) {
        if (data.getIs_praise() == 1) {
            mIvIcon.setImageResource(R.drawable.icon_like_small_selected);
        } else {
            mIvIcon.setImageResource(R.drawable.icon_like_small_rest);
        }
        mTvPriseCount.setText(ConvertUtil.getNumber(data.getPraise_cnt()));
        mBtnComment.setText(ConvertUtil.getNumber(data.getComments_total()));
    }
}
