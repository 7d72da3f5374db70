/*
 * A BaseWidget showing an avatar, a nickname and an authorized mark, with its views marked by
 * @Bind from widget_user_info_view. It is filled either from a UserModel, which also becomes the
 * target of a tap, or from a fixed avatar resource and name. initWidget registers the widget as
 * its own click listener, and onEffectiveClick opens UserInfoActivity with the model's id unless
 * clicks are disabled or no model is set. The setters return this so calls can be chained.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.UserInfoActivity;
import com.evvemex.visualglow.model.UserModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.widget.GlideImageView;

/**
 * Avatar and nickname of a user of the older screens (a UserModel); a tap opens the user's page
 * unless setClickEnable(false).
 */
public class UserInfoView extends BaseWidget {

    @Bind(R.id.riv_header)
    protected GlideImageView mRivHeader;
    @Bind(R.id.tv_nick_name)
    protected TextView mTvNickName;
    @Bind(R.id.iv_authorized)
    protected ImageView mIvAuthorized;

    /**
     * Set only by the UserModel overload of setUserInfo; while it is null, taps open nothing, and
     * the fixed-resource overload does not clear it.
     */
    private UserModel userModel;

    private boolean mIsClick = true;

    public UserInfoView(@NonNull Context context) {
        super(context);
    }

    public UserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
        setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_user_info_view;
    }

    @Override
    public void onEffectiveClick(View v) {
        if (mIsClick && userModel != null) {
            AppUtil.launchActivity(getContext(), UserInfoActivity.class, "user_id", userModel.getId());
        }
    }

    public UserInfoView setClickEnable(boolean isClick) {
        mIsClick = isClick;
        return this;
    }

    /**
     * colorRes is a colour resource id.
     */
    public UserInfoView setNameTextColor(int colorRes) {
        // colorRes is resolved through Resources, so a raw ARGB value passed instead of a resource
        // id fails the lookup.
        mTvNickName.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    /**
     * A null user hides the view.
     */
    public UserInfoView setUserInfo(UserModel userModel) {
        this.userModel = userModel;
        if (userModel != null) {
            mRivHeader.setImageUrl(userModel.getAvatar(), R.drawable.icon_no_header);
            mTvNickName.setText(userModel.getNickname());
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        return this;
    }

    /**
     * A fixed avatar and name; isAuthorized shows the authorized mark.
     */
    public UserInfoView setUserInfo(int avatarRes, String nickName, boolean isAuthorized) {
        mRivHeader.setImageResource(avatarRes);
        mTvNickName.setText(nickName);
        // The UserModel overload never touches this mark, so it keeps whatever the last call here
        // set.
        mIvAuthorized.setVisibility(isAuthorized ? VISIBLE : GONE);
        return this;
    }
}
