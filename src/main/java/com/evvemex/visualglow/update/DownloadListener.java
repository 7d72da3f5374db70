/*
 * Callbacks for the progress, completion and failure of an APK download.
 */
package com.evvemex.visualglow.update;

/**
 * APK下载回调
 */
public interface DownloadListener {
    void onFailure();

    void onProgressChanged(int progress);

    void onFinished();
}
