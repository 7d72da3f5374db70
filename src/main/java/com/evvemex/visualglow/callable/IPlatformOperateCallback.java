package com.evvemex.visualglow.callable;

import com.evvemex.visualglow.bean.UserBean;

/**
 * 名称：平台操作相关的callback<br>
 * 描述：包括登录/授权和分享<br>
 */

public interface IPlatformOperateCallback {

	/**
	 * 名称：登录相关的callback<br>
	 */

	interface ILoginCallback {

		/**
		 * 点击授权按钮回调
		 *
		 * @param isAuth true 为授权成功，反之失败
		 */
		void onAuth(boolean isAuth);

		/**
		 * 点击登录按钮回调
		 *
		 * @param loginType 登录类型
		 * @param isAppInstall 非第三方登录时传true
		 * @param userBean 用户登录成功时返回的用户信息，非第三方登录时传null
		 */
		void onLogin(int loginType, boolean isAppInstall, UserBean userBean);

		/**
		 * Unlike onLogin, this receives only a flag, with no login type and no user info.
		 */
		void onLogout(boolean isLogout);
	}

	/**
	 * 名称：分享相关的callback<br>
	 */

	interface IShareCallback {

		/**
		 * 点击分享按钮事件回调
		 *
		 * @param shareType  分享的类型
		 * @param isAppInstall  true 为分享成功，反之为失败
		 */
		void onShare(int shareType, boolean isAppInstall);
	}

}
