/*
 * Header widget that fills an avatar image and a name label from a UserBean and marks the name
 * with a gender icon. The three views come from the layout named by getLayoutId and are bound into
 * the protected fields. bindUserInfo can be called repeatedly, and a null bean leaves the current
 * display as it is.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ViewUtils;

public class UserHeader extends BaseWidget {
    @Bind(R.id.giv_avatar)
    protected GlideImageView mGivHeader;
    @Bind(R.id.tv_name)
    protected TextView mTvName;
    @Bind(R.id.iv_show)
    protected ImageView mIvShow;

    public UserHeader(@NonNull Context context) {
        super(context);
    }

    public UserHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {

    }

    @Override
    public int getLayoutId() {
        // Sets the vertical orientation as a side effect each time the layout id is asked for.
        setOrientation(VERTICAL);
        return R.layout.widget_users_home_header;
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    public void bindUserInfo(UserBean userBean) {
        if (userBean != null) {
            mGivHeader.setImageUrl(userBean.getAvatar(), R.drawable.icon_default_avaver_big);
            // An empty or null nickname is replaced by a fixed placeholder text.
            if (TextUtils.isEmpty(userBean.getNickname())) {
                mTvName.setText("暂无昵称");
            } else {
                mTvName.setText(userBean.getNickname());
            }
            // Sex "1" gets the man icon and "2" the woman icon, both to the right of the name; any
            // other value, including null, removes a previously set icon.
            if (TextUtils.equals(userBean.getSex(), "1")) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_man);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to a
                // 9dp square first.
                drawable.setBounds(0, 0, ViewUtils.dp2px(9f), ViewUtils.dp2px(9f));
                mTvName.setCompoundDrawables(null, null, drawable, null);
            } else if (TextUtils.equals(userBean.getSex(), "2")) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_woman);
                drawable.setBounds(0, 0, ViewUtils.dp2px(9f), ViewUtils.dp2px(9f));
                mTvName.setCompoundDrawables(null, null, drawable, null);
            } else {
                mTvName.setCompoundDrawables(null, null, null, null);
            }
        }
    }
}
