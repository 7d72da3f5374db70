/*
 * Shows an empty-state view with one icon and one line of text, using the widget_common_empty
 * layout. Both views are set from resource ids through setters that return this, so a caller can
 * chain them, for example new CommonEmpty(ctx).setIcon(...).setContent(...). No click handling or
 * layout parameters are added here.
 */
package com.evvemex.visualglow.ui.widget.empty;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.BaseWidget;

public class CommonEmpty extends BaseWidget {

    @Bind(R.id.iv_icon)
    protected ImageView mIvIcon;
    @Bind(R.id.tv_content)
    protected TextView mTvContent;

    public CommonEmpty(@NonNull Context context) {
        super(context);
    }

    public CommonEmpty(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonEmpty(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_common_empty;
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    public CommonEmpty setIcon(@DrawableRes int iconRes) {
        // Replaces the icon shown by the layout with the given drawable resource.
        mIvIcon.setImageResource(iconRes);
        return this;
    }

    public CommonEmpty setContent(@StringRes int textRes) {
        // getText returns the string resource as a CharSequence, which keeps any styling markup in
        // it. getString would drop that markup.
        mTvContent.setText(getResources().getText(textRes));
        return this;
    }
}
