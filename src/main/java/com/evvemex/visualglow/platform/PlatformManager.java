/*
 * Coordinates login and sharing across WeChat, QQ, Weibo and Baidu, one PlatForm at a time. The
 * share methods store what to share and an operation type, then open a share sheet. Tapping a
 * platform button in onClick selects the platform through setPlatformType, which hands it the
 * current login and share listeners, and then runs the stored operation. The singleton keeps a
 * static context that getInstance overwrites and onDestory clears. The default share listener
 * reports success with a toast and statistics.
 */
package com.evvemex.visualglow.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.callable.IPlatformOperateCallback;
import com.evvemex.visualglow.manager.StatisticsManager;
import com.evvemex.visualglow.model.UserManager2;
import com.evvemex.visualglow.model.statistic.StatisticManager;
import com.zeus.core.Zeus;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.dialog.BottomSheet;

public class PlatformManager implements View.OnClickListener {

	private static PlatformManager mInstance;
	private UserManager2 mUserManager;
	private StatisticManager mStatisticManager;
	/**
	 * Static and overwritten by every getInstance call. The constructor's init and the share
	 * listener's toast read it, and onDestory sets it to null.
	 */
	private static Context mContext;
	private Activity mActivity;

	/**
	 * Values for mOperationType, which decides what onClick does after a platform is picked.
	 */
	public static final int TYPELOGIN_TYPE = 0x40;
	public static final int TYPE_SHARE_IMG = 0x10;
	public static final int TYPE_SHARE_APP = 0x20;
	public static final int TYPE_SHARE_MODEL = 0x30;
	public static final int TYPE_SHARE_LINK = 0x50;
	private IPlatformOperateCallback.ILoginCallback loginCallback;
	public static final String ACTION_WECHAT_LOGIN_RESPONSE = "com.intent.action.wechat_login";
	public static final String ACTION_WECHAT_SHARE_RESPONSE = "com.intent.action.wechat_share";
	public static final String ACTION_WB_SHARE_RESPONSE = "com.intent.action.wb_share";

	private ShareModel mDefaultShareModel;

	private int mOperationType;
	private String mImgUrl;
	private String mImgPath;
	private String mTargetUrl;

	/**
	 * Platform codes: 1 and 3 select WxPlatform with false and true, 2 selects TencentPlatfrom, 4
	 * selects WbPlatform and 5 selects BdPlatform.
	 */
	private int mPlatformType;
	private PlatForm mPlatform;
	private ShareModel mShareModel;

	/**
	 * When set, the next successful share through the default listener submits save statistics and
	 * clears the flag.
	 */
	public static boolean isShareBySaveCnt = false;

	/** 选择平台 */
	public void setPlatformType(int platformType) {
		mPlatformType = platformType;
		switch (mPlatformType) {
		case 1:
			mPlatform = WxPlatform.getInstance(mContext, false);
			break;
		case 2:
			mPlatform = TencentPlatfrom.getInstance(mContext, false);
			break;
		case 3:
			mPlatform = WxPlatform.getInstance(mContext, true);
			break;
		case 4:
			mPlatform = WbPlatform.getInstance(mContext);
			break;
		case 5:
			mPlatform = BdPlatform.getInstance(mContext);
			break;
		}
		mPlatform.setLoginCallback(loginCallback);
		mPlatform.setShareCallback(shareCallback);
	}

	public IPlatform getmPlatform() {
		return mPlatform;
	}

	/**
	 * Runs inside getInstance after mContext is assigned, so init gets the caller's context.
	 */
	private PlatformManager() {
		init(mContext);
	}

	public static PlatformManager getInstance(Context context) {
		mContext = context;
		if (mInstance == null)
			mInstance = new PlatformManager();
		return mInstance;
	}

	public void init(Context context) {
		mUserManager = UserManager2.getInstance(context);
		mStatisticManager = StatisticManager.getInstance(context);
		// Default model: app title and share text, empty image path and URL, link from
		// Zeus.getAppClient(), and image type 0.
		mDefaultShareModel = new ShareModel(PlatformConfig.APP_TITLE, PlatformConfig.SHARE_CONTENT, 
				"", "", Zeus.getAppClient(), 0);
	}

	/**
	 * setPlatformType must run first, because mPlatform is used without a null check. The callback
	 * is also kept so later platform switches pass it on.
	 */
	public void login(Activity activity, IPlatformOperateCallback.ILoginCallback loginCallback) {
		this.loginCallback = loginCallback;
		mPlatform.setLoginCallback(loginCallback);
		mPlatform.login(activity);
	}

	/**
	 * Keeps whatever login listener the platform already has.
	 */
	public void login(Activity activity) {
		mActivity = activity;
		mPlatform.login(activity);
	}

	public void share(ShareModel shareModel, Activity activity) {
		mShareModel = shareModel;
		if (mPlatform != null) {
			mPlatform.share(shareModel, activity);
		}
	}

	public void shareImg(String title, String imgPath, Activity activity) {
		mActivity = activity;
		if (mPlatform != null) {
			mPlatform.shareImg(title, imgPath, activity);
		}
	}

	public void shareAppCLient(String title, String descripion, String targetUrl, Activity activity) {
		if (mPlatform != null) {
			mPlatform.shareAppCLient(title, descripion, targetUrl, activity);
		}
	}

	public void onGettingUser(Object callParam) {
		mPlatform.onGettingUser(callParam);
	}

	public void logout() {
		if (mPlatform != null) {
			mPlatform.logout();
		}
	}

	public ShareModel getmShareModel() {
		return mShareModel;
	}

	public void setmShareModel(ShareModel mShareModel) {
		this.mShareModel = mShareModel;
	}

	/**
	 * Example: after shareImage(activity, null, path), tapping the QQ button sets type 2, selects
	 * TencentPlatfrom and calls shareImg with PlatformConfig.IMG_TITLE. An id outside the four
	 * buttons reuses the previous mPlatformType. The sheet is dismissed after the operation is
	 * dispatched.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_qq_share:
			mPlatformType = 2;
			break;
		case R.id.btn_wechat_share:
			mPlatformType = 1;
			break;
		case R.id.btn_weibo_share:
			mPlatformType = 4;
			break;
		case R.id.btn_circle_share:
			mPlatformType = 3;
			break;
		}
		setPlatformType(mPlatformType);
		if (mOperationType == TYPE_SHARE_IMG) {
			shareImg(TextUtils.isEmpty(titile) ? PlatformConfig.IMG_TITLE : titile, 
					mImgPath, mActivity);
		} else if (mOperationType == TYPE_SHARE_APP) {
			shareAppCLient(PlatformConfig.APP_TITLE, PlatformConfig.SHARE_CONTENT,
					mTargetUrl, mActivity);
		} else if (mOperationType == TYPE_SHARE_MODEL) {
			share(mShareModel, mActivity);
		} else if (mOperationType == TYPELOGIN_TYPE) {
			login(mActivity, loginCallback);
		} else if(mOperationType == TYPE_SHARE_LINK) {
			// Uses the title and description stored by shareLink or showUrlPop.
			shareAppCLient(titile, describe, mTargetUrl, mActivity);
		}
		
		if(bottomSheet != null) {
			bottomSheet.dismiss();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(mPlatform != null) {
			mPlatform.onActivityResult(requestCode, resultCode, data);
		}
	}

	private String titile;
	private String describe;
	private BottomSheet bottomSheet;

	/**
	 * The caller's listener replaces the share listener and reaches the platform when a button is
	 * tapped; the shared link is Zeus.getAppClient().
	 */
	public void shareAPP(Activity activity, IPlatformOperateCallback.IShareCallback shareCallback) {
		mActivity = activity;
		mOperationType = TYPE_SHARE_APP;
		mTargetUrl = Zeus.getAppClient();
		this.shareCallback = shareCallback;
		showBottomShareDialog(activity, Gravity.BOTTOM);
	}
	
	/**
	 * Restores the default share listener, so a listener set earlier by shareAPP or showUrlPop no
	 * longer applies.
	 */
	public void shareLink(Activity activity, String titile, String describe, String targetUrl) {
		mActivity = activity;
		this.shareCallback = mDefaultShareCallback;
		mOperationType = TYPE_SHARE_LINK;
		this.titile = titile;
		this.describe = describe;
		this.mTargetUrl = targetUrl;
		showBottomShareDialog(activity, Gravity.BOTTOM);
	}
	
	/**
	 * The share sheet for the link targetUrl under title (the app's title when null); the caller's
	 * listener hears the result, as with shareAPP.
	 */
	public void showUrlPop(Activity activity, String title, String targetUrl, IPlatformOperateCallback.IShareCallback shareCallback) {
		mActivity = activity;
		mOperationType = TYPE_SHARE_LINK;
		this.titile = title == null ? PlatformConfig.APP_TITLE : title;
		this.describe = PlatformConfig.SHARE_CONTENT;
		this.mTargetUrl = targetUrl;
		this.shareCallback = shareCallback;
		showBottomShareDialog(activity, Gravity.BOTTOM);
	}

	public void shareImage(Activity activity, String title, String imgPath) {
		mOperationType = TYPE_SHARE_IMG;
		this.shareCallback = mDefaultShareCallback;
		mActivity = activity;
		titile = title;
		mImgPath = imgPath;
		showBottomShareDialog(activity, Gravity.BOTTOM);
	}

	/**
	 * Any gravity other than Gravity.BOTTOM shows the top share layout.
	 */
	public void shareImage(Activity activity, String title, String imgPath, int gravity) {
		mOperationType = TYPE_SHARE_IMG;
		this.shareCallback = mDefaultShareCallback;
		mActivity = activity;
		titile = title;
		mImgPath = imgPath;
		showBottomShareDialog(activity, gravity);
	}
	
	/**
	 * Each call builds a new sheet and replaces the stored one that onClick dismisses; all four
	 * buttons route to onClick on this manager.
	 */
	private void showBottomShareDialog(Activity activity, int gravity) {
		bottomSheet = new BottomSheet(activity, gravity);
		bottomSheet.setContentView(gravity == Gravity.BOTTOM ? R.layout.dialog_bottom_share : R.layout.dialog_top_share);
		Button btnQQ = (Button) bottomSheet.findViewById(R.id.btn_qq_share);
		Button btnWechat = (Button) bottomSheet.findViewById(R.id.btn_wechat_share);
		Button btnCircle = (Button) bottomSheet.findViewById(R.id.btn_circle_share);
		Button btnWeibo = (Button) bottomSheet.findViewById(R.id.btn_weibo_share);
		btnQQ.setOnClickListener(this);
		btnWechat.setOnClickListener(this);
		btnWeibo.setOnClickListener(this);
		btnCircle.setOnClickListener(this);
		bottomSheet.show();
	}

	/**
	 * On success, this listener shows a toast with the result and counts the share. With
	 * isShareBySaveCnt set, it also resets the flag, submits the save count, calls
	 * submitCriticalStatistic4to5 with mHairId and 5, and then sets mHairId to -1. Failures are
	 * ignored.
	 */
	private IPlatformOperateCallback.IShareCallback shareCallback = new IPlatformOperateCallback.IShareCallback() {
		
		@Override
		public void onShare(int platform, boolean isSuccess) {
			if (isSuccess) {
				ZeusToast.show(mContext.getString(R.string.hint_share_result, "成功"));
				StatisticsManager.shareCount(mActivity, platform);

				if (PlatformManager.isShareBySaveCnt) {
					isShareBySaveCnt = false;
					mStatisticManager.submitSaveCnt(mActivity);
					mStatisticManager.submitCriticalStatistic4to5(mContext, mStatisticManager.mHairId, 5);
					mStatisticManager.mHairId = -1;
				}
			}
		}
	};

	/**
	 * Initialized after shareCallback above, so it keeps the default listener even after
	 * shareCallback is reassigned; shareLink and shareImage put it back.
	 */
	private final IPlatformOperateCallback.IShareCallback mDefaultShareCallback = shareCallback;

	/**
	 * mInstance is kept, so a later getInstance must supply a context again before anything reads
	 * mContext.
	 */
	public void onDestory(){
		mActivity = null;
		bottomSheet = null;
		mContext = null;
	}
}
