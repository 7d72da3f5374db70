/*
 * Declares a single callback, onNewest, that takes no arguments and returns nothing.
 */
package com.evvemex.visualglow.callable;

/**
 * 名称：获取到最新版本的回调<br>
 */

public interface INewestVersionCallback {

	void onNewest();

}
