/*
 * Contract that each third-party platform implements: setup, login, three kinds of sharing, a user
 * fetch after authorization, logout, and forwarding of activity results. PlatformManager holds one
 * as mPlatform and forwards its own calls to it.
 */
package com.evvemex.visualglow.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface IPlatform {

	public void init(Context context);

	public void login(Activity activity);

	public void share(ShareModel shareModel, Activity activity);

	public void shareImg(String title, String imgPath, Activity activity);

	public void shareAppCLient(String title, String descripion, String targetUrl, Activity activity);

	/**
	 * The parameter is platform-specific; BdPlatform expects its Baidu client here.
	 */
	public void onGettingUser(Object callParam);

	/** 退出登陆 */
	public void logout();

	public void onActivityResult(int requestCode, int resultCode, Intent data);

}
