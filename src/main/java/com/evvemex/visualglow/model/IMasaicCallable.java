/*
 * Single-method callback; implementers run onMasaic when they are notified.
 */
package com.evvemex.visualglow.model;

public interface IMasaicCallable {
    public void onMasaic();
}
