/*
 * A reusable title bar that inflates its own layout, binds its children and offers chained
 * setters. Each setter returns the same bar, so a caller can set the title, right-hand controls,
 * colour scheme and header image in one expression. Clicks on the back, setting and information
 * views go through onClick. A back press goes to a caller-supplied listener, or closes the hosting
 * activity if none is set. The other two open the settings or message screens. Several show
 * methods hide a competing control, so among those the last call decides what is visible.
 */
package com.evvemex.visualglow.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.MessageCenterActivity;
import com.evvemex.visualglow.activity.SettingActivity;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.GlideImageView;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    @Bind(R.id.tv_title)
    protected TextView mTvTitle;
    @Bind(R.id.ib_title_back)
    protected ImageButton mIvBack;
    @Bind(R.id.title_right_text)
    protected TextView mTvRight;
    @Bind(R.id.ll_righit_action)
    protected LinearLayout mLlRightAction;
    @Bind(R.id.line)
    protected View mLine;
    @Bind(R.id.iv_setting)
    protected ImageView mIvSetting;
    @Bind(R.id.iv_information)
    protected ImageView mIvInformation;
    @Bind(R.id.rl_title_bar)
    protected RelativeLayout mRlTitleBar;
    @Bind(R.id.ib_title_right_btn)
    protected ImageButton mIbRightBtn;
    @Bind(R.id.giv_title_header_icon)
    protected GlideImageView mGivHeaderIcon;
    /**
     * Optional handler for back presses, set through setCloseListener; while it is null, onClick
     * finishes the activity instead.
     */
    private OnClickListener closeListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end up here. Binding has to follow inflation, because the
     * listeners attached below go on fields that stay null until ButterKnife fills them.
     */
    public TitleBar(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this);
        ButterKnife.bind(this, rootView);
        mIvBack.setOnClickListener(this);
        mIvSetting.setOnClickListener(this);
        mIvInformation.setOnClickListener(this);
    }

    /**
     * Only the back, setting and information views register this object as listener, so other ids
     * never arrive here; right-hand buttons use listeners supplied by callers.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_title_back:
                if (closeListener != null) {
                    closeListener.onClick(v);
                } else {
                    // The cast assumes the bar was created with an Activity context; any other
                    // context type throws ClassCastException here.
                    AppUtil.finishActivity((Activity) getContext());
                }
                break;
            case R.id.iv_setting:
                AppUtil.launchActivity(getContext(), SettingActivity.class);
                break;
            case R.id.iv_information:
                AppUtil.launchActivity(getContext(), MessageCenterActivity.class);
                break;
        }
    }


    /**
     * Shows the text button without touching the image button's visibility, unlike the
     * three-argument overload, which also hides the image button.
     */
    public TitleBar showCopmmitBtn(String text, final OnClickListener onClickListener) {
        mTvRight.setVisibility(VISIBLE);
        mTvRight.setText(text);
        mTvRight.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * The image button and the text button compete for the right-hand slot: this shows the image
     * and hides the text, and showSearchBtn does the same with a fixed search icon.
     */
    public TitleBar showRightBtn(@DrawableRes int resId, final OnClickListener onClickListener) {
        mIbRightBtn.setVisibility(VISIBLE);
        mTvRight.setVisibility(GONE);
        mIbRightBtn.setImageResource(resId);
        mIbRightBtn.setOnClickListener(onClickListener);
        return this;
    }

    public TitleBar showSearchBtn(final OnClickListener onClickListener) {
        mIbRightBtn.setVisibility(VISIBLE);
        mTvRight.setVisibility(GONE);
        mIbRightBtn.setImageResource(R.drawable.icon_shop_list_search);
        mIbRightBtn.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * textColorId is a colour resource id, resolved through getResources, not a colour value.
     */
    public TitleBar showCopmmitBtn(String text, @ColorRes int textColorId, final OnClickListener onClickListener) {
        mTvRight.setVisibility(VISIBLE);
        mTvRight.setText(text);
        mTvRight.setTextColor(getResources().getColor(textColorId));
        mTvRight.setOnClickListener(onClickListener);
        mIbRightBtn.setVisibility(GONE);
        return this;
    }


    public TitleBar showMoreAction() {
        mLlRightAction.setVisibility(VISIBLE);
        return this;
    }

    /**
     * showSetingBtn and showInfoBtn each reveal the action container with exactly one of its two
     * icons; showMoreAction reveals the container and leaves both icons as they are.
     */
    public TitleBar showSetingBtn() {
        mLlRightAction.setVisibility(VISIBLE);
        mIvSetting.setVisibility(VISIBLE);
        mIvInformation.setVisibility(GONE);
        return this;
    }

    public TitleBar showInfoBtn() {
        mLlRightAction.setVisibility(VISIBLE);
        mIvSetting.setVisibility(GONE);
        mIvInformation.setVisibility(VISIBLE);
        return this;
    }

    public TitleBar setTitle(String title) {
        mTvTitle.setVisibility(VISIBLE);
        mTvTitle.setText(title);
        return this;
    }

    public TitleBar hideTitle() {
        mTvTitle.setVisibility(GONE);
        return this;
    }

    public TitleBar showBottomLine() {
        mLine.setVisibility(VISIBLE);
        return this;
    }

    public TitleBar hideBottomLine() {
        mLine.setVisibility(GONE);
        return this;
    }

    /**
     * Switches to white icons and a white title on a transparent background. showBlackModel
     * reverts the icons and the title colour but not the background, so use
     * setTitleBarBackgroundColor to restore it.
     */
    public TitleBar showWhiteModel() {
        mIvBack.setImageResource(R.drawable.b_fanhui);
        mIvInformation.setImageResource(R.drawable.icon_title_info_white);
        mIvSetting.setImageResource(R.drawable.icon_title_setting_white);
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        mRlTitleBar.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        return this;
    }

    public TitleBar hideBackBtn() {
        mIvBack.setVisibility(GONE);
        return this;
    }

    public TitleBar showBlackModel() {
        mIvBack.setImageResource(R.drawable.icon_left_fanhui);
        mIvInformation.setImageResource(R.drawable.icon_title_info);
        mIvSetting.setImageResource(R.drawable.icon_title_setting);
        mTvTitle.setTextColor(getResources().getColor(R.color.dark_gray));
        return this;
    }


    public TitleBar setTitleBarBackgroundColor(@ColorInt int color) {
        mRlTitleBar.setBackgroundColor(color);
        return this;
    }

    /**
     * A non-null listener replaces this view as the back button's listener, so onClick and
     * closeListener are no longer reached for it; with null only the icon changes.
     */
    public TitleBar showClose(OnClickListener listener) {
        mIvBack.setImageResource(R.drawable.icon_close_black);
        if (listener != null) {
            mIvBack.setOnClickListener(listener);
        }
        return this;
    }


    /**
     * This only has an effect while the back button still uses onClick, that is, unless showClose
     * was given a listener.
     */
    public TitleBar setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }


    /**
     * A null or empty URL hides the header image instead of loading it.
     */
    public TitleBar showHeader(String headerUrl) {
        if (!TextUtils.isEmpty(headerUrl)) {
            mGivHeaderIcon.setVisibility(VISIBLE);
            mGivHeaderIcon.setImageUrl(headerUrl);
        } else {
            mGivHeaderIcon.setVisibility(GONE);
        }
        return this;
    }

    public TitleBar hideHeader() {
        mGivHeaderIcon.setVisibility(GONE);
        return this;
    }

}
