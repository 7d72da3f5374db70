/*
 * Sets up app-wide services when the process starts and reports usage when it ends. onCreate
 * configures the Zeus core with a host from a system property or resource, then initialises
 * LitePal, the image loader, JPush and the statistics manager. Directory, property and
 * update-check setup is handed to a background executor, which also records
 * BaseConstants.sBootTime. onTerminate shuts down statistics and submits the session length
 * measured from that boot time.
 */
package com.evvemex.visualglow.app;

import android.graphics.Bitmap;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.evvemex.visualglow.BuildConfig;
import com.evvemex.visualglow.R;
import com.evvemex.visualglow.manager.BaseApplication;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.model.CheckNewManager;
import com.evvemex.visualglow.model.Properties;
import com.evvemex.visualglow.model.statistic.StatisticManager;
import com.evvemex.visualglow.platform.PlatformConfig;
import com.evvemex.visualglow.utils.CommonUtils;
import com.evvemex.visualglow.utils.FileHelper;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.zeus.core.Zeus;
import com.zeus.core.config.Bug;
import com.zeus.core.config.BugCollect;
import com.zeus.core.logger.Logger;

import java.io.File;

import org.litepal.LitePal;
import org.xutils.x;

public class ApplicationLoader extends BaseApplication {

	/**
	 * Absolute path of the external cache directory, set in initImageLoader and used as the image
	 * loader's disk cache root.
	 */
	public static String GLOW_CACHE;
	private int mBid = -1;
	private String mDiviceId;
	private StatisticManager mStatisticManager;

	@Override
	public void onCreate() {
		super.onCreate();

		// The API host is a setting: system property api.host, else the api_host resource.
		String host = System.getProperty("api.host", getString(R.string.api_host));
		// The same host is used for release and debug, and the app client address is that host
		// followed by /product/showpage.
		Zeus.init(this, new BugCollect() {
			@Override
			public void onBug(Bug bug) {
				// Each collected bug is logged as its error site and error log on separate lines.
				Logger.e(bug.getError_site() + "\n" + bug.getError_log());
			}
		}, BuildConfig.DEBUG)
				.withReleaseHost(host)
				.withDebugHost(host)
				.withAppClient(host + "/product/showpage")
				.withWxAppId(PlatformConfig.APP_ID_WX)
				.withWxAppSecret(PlatformConfig.APP_SECRET_WX)
				.withClickIntervalTime(500)
				.enableLogger(BuildConfig.DEBUG);
		LitePal.initialize(this);

		// This must stay on the main thread, because the display options create a Handler bound to
		// the calling thread's looper.
		initImageLoader();
		JPushInterface.init(this);

		// onTerminate submits through it, so it is set before onCreate returns.
		mStatisticManager = StatisticManager.getInstance(this);

		// Work here runs off the main thread, so sBootTime is assigned some time after onCreate
		// returns.
		ExecutorHelper.execute(new Runnable() {

			@Override
			public void run() {

				BaseConstants.sBootTime = System.currentTimeMillis();
				x.Ext.init(ApplicationLoader.this);

				BaseConstants.mkDirIfNotExist(ApplicationLoader.this);
				Properties.getInstance().init();
				CheckNewManager.getInstance().init();
			}
		});

	}

	private void initImageLoader() {

		GLOW_CACHE = FileHelper.getExternalCacheDir(this).getAbsolutePath();
		FileHelper.mk2ndscanDir(GLOW_CACHE, this);

		DisplayImageOptions lOptions = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true)
				.showStubImage(R.drawable.list_selector_disabled_holo_light)
				.showImageForEmptyUri(
						R.drawable.list_selector_disabled_holo_light)
				.showImageOnFail(R.drawable.list_selector_disabled_holo_light)
				.cacheInMemory().cacheOnDisc().considerExifParams(false)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new SimpleBitmapDisplayer()).handler(new Handler())
				.build();

		// The memory cache is 12 MB (12 * 1024 * 1024 = 12582912 bytes) and in-memory decodes are
		// capped at 480x800. Disc limits are 50 MB and 100 files. Two loader threads run at
		// below-normal priority, and the newest request is served first (LIFO). Connect and read
		// timeouts are 5 s and 30 s. defaultDisplayImageOptions is set twice; the later call with
		// lOptions replaces the simple default.
		ImageLoaderConfiguration lConfig = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.memoryCacheExtraOptions(480, 800)
				.threadPoolSize(2)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new LruMemoryCache(12 * 1024 * 1024))
				.memoryCacheSize(12 * 1024 * 1024)
				.discCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCacheFileCount(100)
				.diskCache(new UnlimitedDiskCache(new File(GLOW_CACHE)))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.imageDownloader(
						new BaseImageDownloader(getApplicationContext(), 5 * 1000,
								30 * 1000)).writeDebugLogs()
				.defaultDisplayImageOptions(lOptions).build();
		// ImageLoader must be initialised before any screen calls it, for example EventActivity's
		// rows.
		ImageLoader.getInstance().init(lConfig);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();

		mStatisticManager.shutdown(this);
		mStatisticManager.submitCriticalStatistic1to3(this);
		// Session length is the current time minus sBootTime in milliseconds, converted by
		// millis2Minute before submission.
		mStatisticManager
				.submitAverageTime(
						this,
						CommonUtils.millis2Minute(System.currentTimeMillis()
								- BaseConstants.sBootTime));
	}
}
