/*
 * Started service that downloads an APK update and shows its progress in one notification. On
 * completion it hands the file to ActivityUtils.startInstall and a file scan broadcast.
 * onStartCommand takes the URL from the "apkUrl" extra and starts a single download, guarded by
 * the static isDownloading flag. startDownload clears any old file and passes the work to
 * DownloadManager with a listener. That listener's callbacks update the notification through
 * notifyUser and stop the service on finish or failure.
 */
package com.evvemex.visualglow.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.utils.ActivityUtils;
import com.evvemex.visualglow.utils.AndroidUtils;
import com.zeus.core.logger.Logger;
import com.zeus.core.toast.ZeusToast;

import java.io.File;

public class UpdateService extends Service {
    /**
     * Every notify uses this id, so each update replaces the same notification.
     */
    private final int NOTIFICATION_ID = 0x10;
    private String apkURL;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder mBuilder;
    private PendingIntent mPendingIntent;


    /**
     * 是否正在下载
     */
    public static boolean isDownloading = false;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(getString(R.string.update_download_start))
                .setTicker(getString(R.string.update_download_processing));
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        // Applies only to later builds; the notification posted just above has no progress bar.
        mBuilder.setProgress(100, 0, false);
        isDownloading = false;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while a download runs is ignored, and a null intent stops the service.
        if (!isDownloading) {
            if (intent == null) {
                stopSelf();
            } else {
                apkURL = intent.getStringExtra("apkUrl");
                Logger.log("下载地址: " + apkURL);
                notifyUser(getString(R.string.update_download_start), getString(R.string.update_download_start), 0);
                ZeusToast.show(getString(R.string.tips_loading));
                startDownload();
                isDownloading = true;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }


    private void startDownload() {
        // Any file left from an earlier download is removed before the new one is written to the
        // same path.
        File apk = new File(BaseConstants.sApkFilePath);
        if (apk.exists()) {
            apk.delete();
        }
        DownloadManager.getInstance().startDownloads(apkURL, BaseConstants.sApkFilePath, new DownloadListener() {
            @Override
            public void onFailure() {
                notifyUser(getString(R.string.update_download_failed),
                        getString(R.string.update_download_failed_msg), 0);
                stopSelf();
            }

            @Override
            public void onProgressChanged(int progress) {
                notifyUser(null, getString(R.string.update_download_processing), progress);
            }

            @Override
            public void onFinished() {
                notifyUser(getString(R.string.update_download_finish),
                        getString(R.string.update_download_finish), 100);
                ActivityUtils.startInstall(getApplicationContext(), BaseConstants.sApkFilePath);
                AndroidUtils.sendFileScanBroadcast(UpdateService.this, BaseConstants.sApkFilePath);
                stopSelf();
            }
        });
    }

    private void notifyUser(String result, String reason, int progress) {
        // Between 1 and 99 the percent is appended directly to the text, e.g. a reason R with
        // progress 45 becomes R followed by "45%"; 0 and 100 add nothing.
        if (progress < 100 && progress > 0) {
            reason += progress == 0 ? "" : (progress + "%");
        }
        mBuilder.setContentTitle(reason);
        mBuilder.setProgress(100, progress, false);
        // At 100 or more, the progress bar is removed, the flag is cleared and tapping the
        // notification opens the downloaded APK; below 100, the tap goes to an empty intent.
        if (progress >= 100) {
            isDownloading = false;
            mBuilder.setProgress(0, 0, false);
            mPendingIntent = getContentIntent();
        } else {
            mPendingIntent = PendingIntent.getActivity(UpdateService.this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mBuilder.setAutoCancel(false);
        mBuilder.setWhen(System.currentTimeMillis());
        // A null or empty result leaves the previous ticker text.
        if (!TextUtils.isEmpty(result))
            mBuilder.setTicker(result);
        //设置点击跳转
        mBuilder.setContentIntent(mPendingIntent);
        Notification notification = mBuilder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }




    /**
     * Builds a view intent, in a new task, that opens the downloaded file as an APK package
     * through a file URI of the fixed download path.
     */
    public PendingIntent getContentIntent() {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setDataAndType(Uri.parse("file://" + BaseConstants.sApkFilePath), "application/vnd.android.package-archive");
        return PendingIntent.getActivity(this, 0, install, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
