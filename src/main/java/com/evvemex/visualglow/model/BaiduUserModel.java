package com.evvemex.visualglow.model;

/**
 * 百度云用户map实体类
 *
 */
public class BaiduUserModel {
	/**
	 * Plain fields filled from the map; all are Strings.
	 */
	public String uid;//String 由用户名通过算法计算而得
	public String uname;//	用户名
	public String portrait;//用户头像
}
