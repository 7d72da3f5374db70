/*
 * Profile header that switches between a logged-in and a logged-out look and routes its buttons to
 * account screens. showLogin and showNoLogin set visibility, the avatar, the name button's text
 * and its sex icon, and record or clear userBean. That field is the one piece of state the click
 * handler reads: several buttons act only when it is non-null and otherwise show a login prompt or
 * open the login screen. initWidget registers the widget as listener on the nine clickable views.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.AlbumActivity;
import com.evvemex.visualglow.activity.AttentionActivity;
import com.evvemex.visualglow.activity.CollectActivity;
import com.evvemex.visualglow.activity.EditMineInfoActivity;
import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.activity.MineOrderActivity;
import com.evvemex.visualglow.activity.OneCardActivity;
import com.evvemex.visualglow.activity.TrackActivity;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ViewUtils;

public class MineHeader extends BaseWidget {
    @Bind(R.id.giv_avatar)
    protected GlideImageView mGivHeader;
    @Bind(R.id.btn_one_card)
    protected Button mBtnOneCard;
    @Bind(R.id.btn_order)
    protected Button mBtnOrder;
    @Bind(R.id.btn_attention)
    protected Button mBtnAttention;
    @Bind(R.id.btn_save)
    protected Button mBtnSave;
    @Bind(R.id.ll_no_login)
    protected LinearLayout mLlNoLogin;
    @Bind(R.id.btn_login)
    protected Button mBtnLogin;
    @Bind(R.id.tv_no_login)
    protected TextView mTvNoLogin;
    @Bind(R.id.iv_show)
    protected ImageView mIvShow;
    @Bind(R.id.btn_album)
    protected Button mBtnAlbum;
    @Bind(R.id.btn_track)
    protected Button mBtnTrack;
    /**
     * Set only by showLogin with a non-null user and cleared by showNoLogin; null means logged out
     * for every click below.
     */
    private UserBean userBean;

    public MineHeader(@NonNull Context context) {
        super(context);
    }

    public MineHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showLogin(UserBean userBean) {
        // A null user is treated as logged out.
        if (userBean != null) {
            this.userBean = userBean;
            mLlNoLogin.setVisibility(GONE);
            mTvNoLogin.setVisibility(GONE);
            mIvShow.setVisibility(VISIBLE);
            mGivHeader.setImageUrl(userBean.getAvatar(), R.drawable.icon_default_avaver_big);
            // An empty or null nickname shows a fixed placeholder text on the name button instead.
            if (TextUtils.isEmpty(userBean.getNickname())) {
                mBtnLogin.setText("暂无昵称");
            } else {
                mBtnLogin.setText(userBean.getNickname());
            }
            // Sex code "1" puts the man icon to the right of the name, "2" the woman icon, and any
            // other value, null included, removes the icon.
            if (TextUtils.equals(userBean.getSex(), "1")) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_man);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set here
                // to a 9 dp square first.
                drawable.setBounds(0, 0, ViewUtils.dp2px(9.0F), ViewUtils.dp2px(9.0F));
                mBtnLogin.setCompoundDrawables(null, null, drawable, null);
            } else if (TextUtils.equals(userBean.getSex(), "2")) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_woman);
                drawable.setBounds(0, 0, ViewUtils.dp2px(9.0F), ViewUtils.dp2px(9.0F));
                mBtnLogin.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Clearing the icon matters because an earlier showLogin call may have set one.
                mBtnLogin.setCompoundDrawables(null, null, null, null);
            }
        } else {
            showNoLogin();
        }
    }

    /**
     * Resets everything showLogin changed: clears the user, shows the not-logged-in views, hides
     * iv_show, and restores the default avatar, the login text and no icon.
     */
    public void showNoLogin() {
        userBean = null;
        mLlNoLogin.setVisibility(VISIBLE);
        mTvNoLogin.setVisibility(VISIBLE);
        mIvShow.setVisibility(GONE);
        mGivHeader.setImageResource(R.drawable.icon_default_avaver_big);
        mBtnLogin.setText("登录/注册");
        // Removes any sex icon an earlier showLogin left on the button.
        mBtnLogin.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void initWidget(Context context) {
        mBtnOneCard.setOnClickListener(this);
        mBtnOrder.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mBtnAttention.setOnClickListener(this);
        // The not-logged-in layout and the avatar are clickable too, giving nine listened views in
        // all.
        mLlNoLogin.setOnClickListener(this);
        mBtnAlbum.setOnClickListener(this);
        mGivHeader.setOnClickListener(this);
        mBtnTrack.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        // Sets vertical orientation as a side effect before returning the layout.
        setOrientation(VERTICAL);
        return R.layout.widget_mine_header;
    }

    @Override
    public void onEffectiveClick(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.btn_one_card:
                // The four list buttons below share one pattern: with a user they pass its id
                // under key "id" to their activity, and without one they only show the login
                // prompt toast.
                if (userBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", userBean.getId());
                    AppUtil.launchActivity(getContext(), OneCardActivity.class, bundle);
                } else {
                    toast("请先登录！");
                }
                break;
            case R.id.btn_order:
                if (userBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", userBean.getId());
                    AppUtil.launchActivity(getContext(), MineOrderActivity.class, bundle);
                } else {
                    toast("请先登录！");
                }
                break;
            case R.id.btn_attention:
                if (userBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", userBean.getId());
                    AppUtil.launchActivity(getContext(), AttentionActivity.class, bundle);
                } else {
                    toast("请先登录！");
                }
                break;
            case R.id.btn_save:
                if (userBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", userBean.getId());
                    AppUtil.launchActivity(getContext(), CollectActivity.class, bundle);
                } else {
                    toast("请先登录！");
                }
                break;
            // Both the login button and the not-logged-in area open login, and only while logged
            // out; when a user is set the click does nothing.
            case R.id.btn_login:
            case R.id.ll_no_login:
                if (userBean == null) {
                    AppUtil.launchActivity(getContext(), LoginActivity.class);
                }
                break;
            // Album and track open without any login check.
            case R.id.btn_album:
                AppUtil.launchActivity(getContext(), AlbumActivity.class);
                break;
            // The avatar opens profile editing with the whole user under key "user" when logged
            // in, and otherwise opens the login screen.
            case R.id.giv_avatar:
                if (userBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user", userBean);
                    AppUtil.launchActivity(getContext(), EditMineInfoActivity.class, bundle);
                } else {
                    AppUtil.launchActivity(getContext(), LoginActivity.class);
                }
                break;
            case R.id.btn_track:
                AppUtil.launchActivity(getContext(), TrackActivity.class);
                break;
        }
    }
}
