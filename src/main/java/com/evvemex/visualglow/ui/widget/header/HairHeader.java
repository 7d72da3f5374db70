/*
 * A header widget with no behaviour of its own: it inflates header_hair in a vertical layout, and
 * its init and click handlers are empty.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.BaseWidget;

/**
 * desc:发型图Header
 */
public class HairHeader extends BaseWidget {

    public HairHeader(@NonNull Context context) {
        super(context);
    }

    public HairHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HairHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
    }

    @Override
    public int getLayoutId() {
        // Vertical orientation is set while the layout id is supplied, as ClaimShopHeader does.
        this.setOrientation(VERTICAL);
        return R.layout.header_hair;
    }

    @Override
    public void onEffectiveClick(View v) {

    }
}
