/*
 * Single-method callback interface; afterGetUser takes no arguments and returns nothing.
 */
package com.evvemex.visualglow.platform;

public interface IAfterGetUserCallback {
	public void afterGetUser();
}
