/*
 * Callback base class: onSuccess is required; the failure, progress and finish hooks are optional
 * no-ops.
 */
package com.evvemex.visualglow.http;

public abstract class HttpListener {
    public abstract void onSuccess(Object data);

    public void onFailture(Object error) {

    }

    public void onProgress(long bytesWritten, long totalSize) {

    }

    public void onFinish() {

    }

}
