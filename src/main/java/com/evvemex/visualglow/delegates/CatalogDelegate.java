/*
 * A HomeItemDelegate subclass whose overrides add no behaviour; getLayout returns null and the
 * bind, load and click callbacks have empty bodies.
 */
package com.evvemex.visualglow.delegates;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zeus.core.delegate.HomeItemDelegate;

public class CatalogDelegate extends HomeItemDelegate {
    @Override
    public Object getLayout() {
        return null;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View view) {

    }
}
