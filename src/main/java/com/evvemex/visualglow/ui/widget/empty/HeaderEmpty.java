/*
 * Shows an empty-state block made of an icon above a line of text, built from the
 * widget_header_empty layout. Unlike CommonEmpty, it lays its children out in a vertical stack
 * centred horizontally. The icon and text are set by resource id through setters that return this,
 * so calls can be chained.
 */
package com.evvemex.visualglow.ui.widget.empty;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.BaseWidget;

/**
 * 列表头空布局
 */

public class HeaderEmpty extends BaseWidget {

    @Bind(R.id.iv_icon)
    protected ImageView mIvIcon;
    @Bind(R.id.tv_content)
    protected TextView mTvContent;

    public HeaderEmpty(@NonNull Context context) {
        super(context);
    }

    public HeaderEmpty(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderEmpty(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {

    }

    @Override
    public int getLayoutId() {
        // Orientation and gravity are applied as a side effect of asking for the layout id, which
        // stacks the icon over the text and centres both across the width.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        return R.layout.widget_header_empty;
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    public HeaderEmpty setIcon(@DrawableRes int iconRes) {
        // Takes a drawable resource id and replaces whatever icon the layout showed.
        mIvIcon.setImageResource(iconRes);
        return this;
    }

    public HeaderEmpty setContent(@StringRes int textRes) {
        // getText keeps any styling markup in the string resource, which getString would drop.
        // Passing a non-string id makes the lookup throw.
        mTvContent.setText(getResources().getText(textRes));
        return this;
    }
}
