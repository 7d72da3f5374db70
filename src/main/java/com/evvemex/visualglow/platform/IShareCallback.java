/*
 * Share-result listener: it receives a context, whether sharing succeeded and whether a new share
 * is needed.
 */
package com.evvemex.visualglow.platform;

import android.content.Context;

public interface IShareCallback {

	public void onShareCallback(Context context, boolean success, boolean isNeedReShare);
	
}
