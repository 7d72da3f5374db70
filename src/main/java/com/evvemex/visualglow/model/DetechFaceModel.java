package com.evvemex.visualglow.model;

/**
 * 检测人物结果
 *
 */
public class DetechFaceModel {
	/**
	 * When unset, succ is false and errnumber is 0.
	 */
	public boolean succ ; //是否成功
	public int errnumber;//errnumber	-3 没有检测到人脸
}
