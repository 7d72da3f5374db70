/*
 * Signs a user in through Baidu and then into the app's own backend, and reports both steps to the
 * loginCallback inherited from PlatForm. login builds a Baidu client and opens its authorization
 * dialog with this object as listener. A successful onComplete reports onAuth(true) and calls
 * onGettingUser, which asks Baidu for the logged-in user. requestListener turns that user into a
 * POST to /product/tlogin and reports onLogin with platform code 6 and the outcome. The sharing
 * methods do nothing here.
 */
package com.evvemex.visualglow.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.api.AsyncBaiduRunner;
import com.baidu.api.Baidu;
import com.baidu.api.BaiduDialog;
import com.baidu.api.BaiduDialogError;
import com.baidu.api.BaiduException;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.model.BaiduUserModel;
import com.evvemex.visualglow.model.BaseResponse;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.DeviceUuidFactory;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.NetWorkUtils;
import com.evvemex.visualglow.utils.XUtilsNetHelper;
import com.google.gson.reflect.TypeToken;
import com.zeus.core.logger.Logger;

import java.io.IOException;

public class BdPlatform extends PlatForm implements BaiduDialog.BaiduDialogListener {
	/**
	 * Static and replaced on every getInstance call, so login and requestListener use the context
	 * from the most recent caller.
	 */
	private static Context mContext;
	private static BdPlatform mInstance;
	private String mAccessToken;
	private Baidu mBaidu;
	/**
	 * Both flags go unchanged into mBaidu.authorize in login, and nothing shown here changes them.
	 */
	private boolean isForceLogin = false;
	private boolean isConfirmLogin = true;
	private boolean mIsGettingInfo;

	private BdPlatform() {
		init(mContext);
	}

	public static BdPlatform getInstance(Context context) {
		mContext = context;
		if (mInstance == null)
			mInstance = new BdPlatform();
		return mInstance;
	}

	@Override
	public void init(Context context) {
	}

	@Override
	public void share(ShareModel shareModel, Activity activity) {

	}

	@Override
	public void shareImg(String title, String imgPath, Activity activity) {

	}

	@Override
	public void shareAppCLient(String title, String descripion, String targetUrl, Activity activity) {

	}

	/**
	 * callParam must be a Baidu client, or the cast throws ClassCastException. Its access token is
	 * kept in mAccessToken, and the user query runs asynchronously with requestListener receiving
	 * the reply.
	 */
	@Override
	public void onGettingUser(Object callParam) {
		Baidu baidu = (Baidu) callParam;
		mAccessToken = baidu.getAccessTokenManager().getAccessToken();
		AsyncBaiduRunner asyncBaiduRunner = new AsyncBaiduRunner(baidu);
		String getLoggedInUserUrl = "https://openapi.baidu.com/rest/2.0/passport/users/getLoggedInUser";
		asyncBaiduRunner.request(getLoggedInUserUrl, null, "POST", requestListener);
	}

	/**
	 * Needs a prior getInstance call, because the client is built with the static mContext; each
	 * login replaces mBaidu with a new client.
	 */
	@Override
	public void login(Activity activity) {
		// (1)Activity呼百度授权界面
		// 1.创建百度认证的实例
		mBaidu = new Baidu(PlatformConfig.APP_KEY_BD, mContext);
		// 2.调用认证的函数
		mBaidu.authorize(activity, isForceLogin, isConfirmLogin, this);
	}

	/** 退出百度帐号登陆 */
	@Override
	public void logout() {
		// Before any login mBaidu is null, so logout does nothing and onLogout is not reported.
		if (mBaidu != null) {
			mBaidu.clearAccessToken();
			if(loginCallback != null) {
				loginCallback.onLogout(true);
			}
		}
	}

	/**
	 * A null parse result, an IO error or a Baidu error reports onLogin(6, false, null); a parsed
	 * user leads to the backend request, whose callbacks report the result.
	 */
	private AsyncBaiduRunner.RequestListener requestListener = new AsyncBaiduRunner.RequestListener() {
		@Override
		public void onComplete(String response) {
			final BaiduUserModel baiduUserInfo = GsonHelper.Deserialize(response, BaiduUserModel.class);
			if (baiduUserInfo != null) {
				// With no network the tlogin request is skipped and no loginCallback method is
				// called.
				if (NetWorkUtils.checkNetWorkAvailable(mContext)) {
					XUtilsNetHelper.clearParams();
					XUtilsNetHelper.put("type", "6");
					XUtilsNetHelper.put("platform", "2");
					XUtilsNetHelper.put("deviceno", DeviceUuidFactory.getInstance().getUuid(mContext));
					String uid = baiduUserInfo.uid;
					// An empty uid is neither saved nor sent, so the request then carries no
					// social_id.
					if(!TextUtils.isEmpty(uid)) {
						BaseConstants.saveUnicode(mContext,uid);
						XUtilsNetHelper.put("social_id", uid);
					}
					String iconUrl = baiduUserInfo.portrait;
					if (!TextUtils.isEmpty(iconUrl)) {
						XUtilsNetHelper.put("avatar", iconUrl);
					}
					String nickName = baiduUserInfo.uname;
					if (!TextUtils.isEmpty(nickName)) {
						XUtilsNetHelper.put("nickname", nickName);
					}
					// Appending an empty string turns the channel value into a String for put.
					XUtilsNetHelper.put("channel", AppUtil.getChannel(mContext) + "");

					// onSucc parses the reply as BaseResponse<UserBean>, and onUnSucc reports a
					// failed login.
					XUtilsNetHelper.postBody("/product/tlogin", new XUtilsNetHelper.SimpleCallback(mContext) {
						@Override
						public void onSucc(String response) {
							BaseResponse<UserBean> baseResponse = GsonHelper.Deserialize(response,
									new TypeToken<BaseResponse<UserBean>>() {
									}.getType());
							if (baseResponse != null) {
								// A non-empty msg is only logged, whatever the error code.
								if(!TextUtils.isEmpty(baseResponse.msg)) {
									Logger.log(baseResponse.msg);
								}
								// Success requires error == 1 and non-null data; any other reply
								// reports a failed login.
								if (baseResponse.error == 1) {
									UserBean userBean = baseResponse.data;
									if (userBean != null) {
										if (loginCallback != null)
											loginCallback.onLogin(6, true, userBean);
										return;
									}
								}
							}
							if (loginCallback != null)
								loginCallback.onLogin(6, false, null);
						}
						@Override
						public void onUnSucc(String error) {
				        	if (loginCallback != null)
								loginCallback.onLogin(6, false, null);
						}});
				}
			} else {
				if (loginCallback != null)
					loginCallback.onLogin(6, false, null);
			}
		}

		@Override
		public void onIOException(IOException e) {
			if (loginCallback != null)
				loginCallback.onLogin(6, false, null);
		}

		@Override
		public void onBaiduException(BaiduException e) {
			if (loginCallback != null)
				loginCallback.onLogin(6, false, null);
		}
	};


	/**
	 * Authorization succeeded: onAuth(true) is reported first, then the user query starts with the
	 * client built in login.
	 */
	@Override
	public void onComplete(Bundle values) {
		if(loginCallback != null) {
			loginCallback.onAuth(true);
		}
		onGettingUser(mBaidu);
	}

	/**
	 * This handler and the two below end the flow with onAuth(false); no user query is made and
	 * onLogin is not called.
	 */
	@Override
	public void onBaiduException(BaiduException e) {
		if(loginCallback != null) {
			loginCallback.onAuth(false);
		}
	}

	@Override
	public void onError(BaiduDialogError e) {
		if(loginCallback != null) {
			loginCallback.onAuth(false);
		}
	}

	@Override
	public void onCancel() {
		if(loginCallback != null) {
			loginCallback.onAuth(false);
		}
	}

}
