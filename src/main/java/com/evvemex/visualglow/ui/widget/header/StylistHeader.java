/*
 * Shows a stylist's profile header from a StylistDetailBean: avatar, name with a sex icon,
 * introduction, claim count and the fan, praise and wear counts. setData stores the bean and
 * renders it. As an AttentionListener, the widget adjusts the stored fan count by one on follow or
 * unfollow and re-renders only that number. The attention callbacks do nothing until setData has
 * stored a non-null bean.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.StylistDetailBean;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.presenter.AttentionListener;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ConvertUtil;
import com.zeus.core.utils.ViewUtils;

public class StylistHeader extends BaseWidget implements AttentionListener {

    @Bind(R.id.giv_avatar)
    protected GlideImageView mGivHeader;

    @Bind(R.id.tv_name)
    protected TextView mTvName;

    @Bind(R.id.tv_claim)
    protected TextView mTvClaim;

    @Bind(R.id.tv_fans_count)
    protected TextView mTvFansCount;

    @Bind(R.id.tv_prise_count)
    protected TextView mTvPriseCount;

    @Bind(R.id.tv_wear_count)
    protected TextView mTvWearCount;

    @Bind(R.id.tv_introduce)
    protected TextView mTvIntroduce;

    /**
     * Kept after setData so the attention callbacks can change focus_num in place and redisplay
     * it.
     */
    private StylistDetailBean stylistBean;

    public StylistHeader(@NonNull Context context) {
        super(context);
    }

    public StylistHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StylistHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        setOrientation(LinearLayout.VERTICAL);
        return R.layout.widget_stylist_header;
    }

    @Override
    public void initWidget(Context context) {

    }

    /**
     * A null bean is stored, but no view changes. A missing userinfo leaves the avatar, name and
     * introduction as they were.
     */
    public void setData(StylistDetailBean stylistBean) {
        this.stylistBean = stylistBean;
        if (stylistBean != null) {
            // %d needs an integer count. For example, 3 gives 3家理发店认领过 Ta 的作品.
            mTvClaim.setText(String.format("%d家理发店认领过 Ta 的作品", stylistBean.getClaim_num()));
            mTvFansCount.setText(ConvertUtil.getNumber(stylistBean.getFocus_num()));
            mTvPriseCount.setText(ConvertUtil.getNumber(stylistBean.getPraise_num()));
            mTvWearCount.setText(ConvertUtil.getNumber(stylistBean.getWear_num()));
            UserBean userBean = stylistBean.getUserinfo();
            if (userBean != null) {
                mGivHeader.setImageUrl(userBean.getAvatar(), R.drawable.icon_default_avaver_big);
                mTvName.setText(TextUtils.isEmpty(userBean.getNickname()) ? "暂无昵称" : userBean.getNickname());
                mTvIntroduce.setText(userBean.getIntroduce());
                // "1" shows the man icon and "2" shows the woman icon, each 16dp square to the
                // right of the name. Any other value, including null, removes the icon.
                if (TextUtils.equals(userBean.getSex(), "1")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_man);
                    drawable.setBounds(0,0, ViewUtils.dp2px(16), ViewUtils.dp2px(16));//需要设置，否则不显示
                    mTvName.setCompoundDrawables(null,null,drawable,null);
                }else if (TextUtils.equals(userBean.getSex(), "2")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_woman);
                    drawable.setBounds(0,0, ViewUtils.dp2px(16), ViewUtils.dp2px(16));//需要设置，否则不显示
                    mTvName.setCompoundDrawables(null,null,drawable,null);
                }else {
                    mTvName.setCompoundDrawables(null,null,null,null);
                }
            }
        }
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    /**
     * Changes the stored bean itself. For example, focus_num 99 becomes 100 and is shown again
     * through ConvertUtil.getNumber.
     */
    @Override
    public void onAttention() {
        if (stylistBean != null) {
            stylistBean.setFocus_num(stylistBean.getFocus_num() + 1);
            mTvFansCount.setText(ConvertUtil.getNumber(stylistBean.getFocus_num()));
        }
    }

    @Override
    public void onCancelAttention() {
        // Lowers the stored count by one and refreshes only the fan-count text.
        if (stylistBean != null) {
            stylistBean.setFocus_num(stylistBean.getFocus_num() - 1);
            mTvFansCount.setText(ConvertUtil.getNumber(stylistBean.getFocus_num()));
        }
    }
}
