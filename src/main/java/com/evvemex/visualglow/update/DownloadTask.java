/*
 * Downloads a URL into a local file on whichever thread runs it, and reports back through a
 * Handler on the main looper so that DownloadListener callbacks run on the main thread. run
 * streams the response into the file in 1 KB chunks and updates the shared progress field. It also
 * posts message codes that the handler turns into listener calls.
 */
package com.evvemex.visualglow.update;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.zeus.core.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {
    /**
     * 下载失败
     */
    protected static final int FAILURE_MESSAGE = 1;
    /**
     * 下载完成
     */
    protected static final int FINISH_MESSAGE = 2;

    /**
     * Message code for a progress update; the handler reads the progress field only when it
     * handles the message, so it may report a value newer than the one current when the message
     * was sent.
     */
    private static final int PROGRESS_CHANGED = 3;

    private long contentLength;

    /**
     * Kept as a float so the progress division below is done in floating point rather than
     * truncating to zero.
     */
    private float completeSize;

    private String localFilePath;

    private DownloadListener listener;

    private boolean isDownloading = false;

    /**
     * 下载百分比
     */
    private int progress;


    private String downloadUrl;

    public DownloadTask(String downloadUrl, String localFilePath, DownloadListener listener) {
        this.completeSize = 0;
        this.progress = 0;
        this.downloadUrl = downloadUrl;
        this.localFilePath = localFilePath;
        this.listener = listener;
        isDownloading = true;
    }

    public void run() {
        if (!Thread.currentThread().isInterrupted()) {
            HttpURLConnection urlconn = null;
            InputStream is = null;
            RandomAccessFile mRandomAccessFile = null;
            try {
                URL uri = new URL(downloadUrl);
                urlconn = (HttpURLConnection) uri.openConnection();
                urlconn.setRequestMethod("GET");
                urlconn.setConnectTimeout(5000);
                urlconn.setRequestProperty("Connection", "Keep-Alive");
                urlconn.connect();
                is = urlconn.getInputStream();
                // "rwd" writes each chunk's content straight to storage; the file is written from
                // its start and is not truncated.
                mRandomAccessFile = new RandomAccessFile(localFilePath, "rwd");
                // getContentLength returns -1 when the server sends no length, in which case the
                // progress branch below is never taken.
                contentLength = urlconn.getContentLength();
                completeSize = 0;
                int current = 0;
                byte[] bts = new byte[1024];
                int i = 0;
                while ((current = is.read(bts)) != -1) {
                    if (isDownloading) {
                        mRandomAccessFile.write(bts, 0, current);
                        completeSize += current;
                        if (completeSize < contentLength) {
                            Log.e("tag", "completeSize=" + completeSize);
                            Log.e("tag", "currentLength=" + contentLength);
                            // For example, 512000 of 1024000 bytes gives 0.5 * 100 = 50.
                            progress = (int) (completeSize / contentLength * 100);
                            Log.e("tag", "下载进度：" + progress);
                            // Only the chunks counted 0, 30, 60 and so on post an update, so with
                            // full 1 KB reads about one message goes out per 30 KB.
                            if (i % 30 == 0) {
                                if (progress <= 100)
                                    handler.sendEmptyMessage(PROGRESS_CHANGED);
                            }
                            i++;
                        }
                    }
                }
                // Sent once the stream ends, whether or not any progress update was sent.
                handler.sendEmptyMessage(FINISH_MESSAGE);
            } catch (IOException e) {
                handler.sendEmptyMessage(FAILURE_MESSAGE);
                Logger.log(e.getLocalizedMessage());
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (mRandomAccessFile != null) {
                        mRandomAccessFile.close();
                    }
                } catch (IOException e) {
                    handler.sendEmptyMessage(FAILURE_MESSAGE);
                }
                if (urlconn != null) {
                    urlconn.disconnect();
                }
            }
        }
    }


    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FAILURE_MESSAGE:
                    listener.onFailure();
                    break;
                case FINISH_MESSAGE: {
                    listener.onFinished();
                    break;
                }
                case PROGRESS_CHANGED:
                    listener.onProgressChanged(progress);
                default:
                    break;
            }
        }
    };
}
