/*
 * Leaves beforeTextChanged and onTextChanged empty, while afterTextChanged stays abstract for each
 * subclass to supply.
 */
package com.evvemex.visualglow.model;

import android.text.TextWatcher;

/**
 * A TextWatcher whose callers need only afterTextChanged.
 */
public abstract class AfterTextChange implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
