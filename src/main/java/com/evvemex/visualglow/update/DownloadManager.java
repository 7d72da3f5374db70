/*
 * Runs downloads one at a time: the eagerly built singleton hands each request to one background
 * thread as a DownloadTask, so later requests wait in the queue until earlier ones finish.
 */
package com.evvemex.visualglow.update;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载管理：每个下载在后台线程中由DownloadTask完成
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void startDownloads(String url, String localFilePath, DownloadListener listener) {
        executor.execute(new DownloadTask(url, localFilePath, listener));
    }
}
