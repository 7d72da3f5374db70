/*
 * Shows a compact avatar-and-nickname view for a user and opens that user's profile when onClick
 * runs with clicks enabled. setUserInfo stores whatever bean it gets: a null bean hides the whole
 * widget, and a non-null one shows it and fills the avatar and nickname. While attached, the
 * widget listens on the default EventBus for EditInfoEvent and refreshes when the edited user's id
 * matches the held bean. Setters return this for chaining.
 */
package com.evvemex.visualglow.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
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

public class UserInfoSmallLayout extends BaseWidget {

    @Bind(R.id.riv_usder_header)
    protected GlideImageView mRivHeader;
    @Bind(R.id.tv_nick_name)
    protected TextView mTvNickName;
    @Bind(R.id.iv_authorized)
    protected ImageView mIvAuthorized;

    /**
     * Set on every setUserInfo call, including null. A null value therefore stops both profile
     * opening and edit-event refreshes.
     */
    private UserBean userBean;

    private boolean mIsClick = true;

    public UserInfoSmallLayout(@NonNull Context context) {
        super(context);
    }

    public UserInfoSmallLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInfoSmallLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * No click listener is registered here, so onClick below runs only once this view is set as a
     * listener.
     */
    @Override
    public void initWidget(Context context) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_info_small;
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    public UserInfoSmallLayout setNameTextColor(int colorRes) {
        // colorRes is a color resource id, not a raw color value.
        mTvNickName.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    public UserInfoSmallLayout setClickEnable(boolean isClick) {
        mIsClick = isClick;
        return this;
    }

    public UserInfoSmallLayout setUserInfo(UserBean userBean) {
        this.userBean = userBean;
        if (userBean != null) {
            setVisibility(VISIBLE);
            mRivHeader.setImageUrl(userBean.getAvatar(), R.drawable.icon_no_header);
            // The nickname is written as given, with no placeholder, so a null or empty name
            // leaves the text blank.
            mTvNickName.setText(userBean.getNickname());
        } else {
            // A null bean hides the whole widget. The non-null branch makes it visible again.
            setVisibility(GONE);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (mIsClick) {
            // userBean may be null here if the last setUserInfo call passed null.
            AppUtil.openUserInfo(getContext(), userBean);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only from attach to detach, so edits posted while the widget is
        // detached are not applied.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(EditInfoEvent event) {
        if (event != null) {
            UserBean model = event.getUserBean();
            if (userBean != null && model != null) {
                // Two null ids compare equal under TextUtils.equals, so such beans still match.
                if (TextUtils.equals(userBean.getId(), model.getId())) {
                    userBean.setNickname(model.getNickname());
                    // The held bean is changed in place before being redrawn through setUserInfo,
                    // which keeps it visible.
                    userBean.setAvatar(model.getAvatar());
                    setUserInfo(userBean);
                }
            }
        }
    }
}
