/*
 * Base for the platform classes. It holds the login and share listeners that subclasses call with
 * results, and gives onActivityResult an empty default. PlatformManager sets both listeners each
 * time it selects a platform.
 */
package com.evvemex.visualglow.platform;

import android.content.Intent;

import com.evvemex.visualglow.callable.IPlatformOperateCallback;

public abstract class PlatForm implements IPlatform {
	 /**
	  * Either listener may be null; BdPlatform checks loginCallback before every call.
	  */
	 protected IPlatformOperateCallback.ILoginCallback loginCallback;
	 protected IPlatformOperateCallback.IShareCallback shareCallback;

    public void setLoginCallback(IPlatformOperateCallback.ILoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public IPlatformOperateCallback.ILoginCallback getLoginCallback(){
        return loginCallback;
    }

    public void setShareCallback(IPlatformOperateCallback.IShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public IPlatformOperateCallback.IShareCallback getShareCallback(){
        return shareCallback;
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
