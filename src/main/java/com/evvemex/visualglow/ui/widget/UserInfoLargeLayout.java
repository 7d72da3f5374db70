/*
 * Shows a user's avatar, nickname, an optional badge and an optional sub-line in a horizontal row,
 * and opens that user's profile on tap unless clicks are switched off. setUserInfo keeps the bean
 * it is given and fills the views from it, falling back to a default avatar and a fixed
 * placeholder nickname. While attached to a window, the widget listens on the default EventBus for
 * EditInfoEvent. When the edited user's id matches the held bean, it copies the new nickname and
 * avatar into that bean and redraws. Setters return this so calls can be chained.
 */
package com.evvemex.visualglow.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.events.EditInfoEvent;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.widget.GlideImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoLargeLayout extends BaseWidget {

    @Bind(R.id.riv_usder_header)
    protected GlideImageView mRivHeader;
    @Bind(R.id.tv_nick_name)
    protected TextView mTvNickName;
    @Bind(R.id.tv_sub_content)
    protected TextView mTvSubContent;
    @Bind(R.id.iv_vip)
    protected ImageView mIvVip;

    /**
     * Holds the last non-null bean given to setUserInfo. onClick reads it, and onMainThreadEvent
     * changes it in place. A later setUserInfo(null) does not clear it.
     */
    private UserBean userBean;

    /**
     * Read only when a tap arrives, so it can be changed at any time. It defaults to allowing
     * taps.
     */
    private boolean mIsClick = true;

    public UserInfoLargeLayout(@NonNull Context context) {
        super(context);
    }

    public UserInfoLargeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInfoLargeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
        // Routes taps anywhere on the row to onClick below.
        setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        // The row's orientation and gravity are set as a side effect of asking for the layout id.
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        return R.layout.layout_user_info_large;
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    public UserInfoLargeLayout setNameTextColor(int colorRes) {
        // colorRes must be a color resource id, which is resolved through Resources. An unknown id
        // makes getColor throw.
        mTvNickName.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    public UserInfoLargeLayout setClickEnable(boolean isClick) {
        mIsClick = isClick;
        return this;
    }

    public UserInfoLargeLayout setUserInfo(UserBean userBean) {
        if (userBean != null) {
            this.userBean = userBean;
            mRivHeader.setImageUrl(userBean.getAvatar(), R.drawable.icon_no_header);
            if (TextUtils.isEmpty(userBean.getNickname())) {
                mTvNickName.setText("暂无昵称");
            } else {
                mTvNickName.setText(userBean.getNickname());
            }
            // The badge shows only when getIs_stylist() returns exactly 2. For example, 1 or 0
            // hides it.
            if (userBean.getIs_stylist() == 2) {
                mIvVip.setVisibility(VISIBLE);
            } else {
                mIvVip.setVisibility(GONE);
            }

        } else {
            // Null input resets the three views to their defaults but leaves the held userBean as
            // it was.
            mRivHeader.setImageResource(R.drawable.icon_no_header);
            mTvNickName.setText("暂无昵称");
            mIvVip.setVisibility(GONE);
        }
        return this;
    }

    public UserInfoLargeLayout setSubContent(String subContent) {
        // Any call makes the sub-line visible, even with null or empty text. No method here hides
        // it again.
        mTvSubContent.setVisibility(VISIBLE);
        mTvSubContent.setText(subContent);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (mIsClick) {
            // The held bean may still be null if setUserInfo never received a non-null bean.
            AppUtil.openUserInfo(getContext(), userBean);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister on detach, so edit events reach the widget only while it is in a
        // window. An event posted while detached is missed, and the widget keeps its old data.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs the handler on the UI thread, where the view updates in setUserInfo
     * belong.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(EditInfoEvent event) {
        if (event != null) {
            UserBean model = event.getUserBean();
            if (userBean != null && model != null) {
                // TextUtils.equals treats two null ids as equal. So a held bean and an event bean
                // that both lack an id still match and get updated.
                if (TextUtils.equals(userBean.getId(), model.getId())) {
                    // Only nickname and avatar are copied, and the held object itself is changed.
                    // Anything else sharing that bean instance sees the new values too.
                    userBean.setNickname(model.getNickname());
                    userBean.setAvatar(model.getAvatar());
                    setUserInfo(userBean);
                }
            }
        }
    }
}
