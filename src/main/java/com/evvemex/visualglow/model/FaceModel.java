package com.evvemex.visualglow.model;

/**
 * 表情包实体类
 *
 */
public class FaceModel {

	/**
	 * downcount is a String, so it needs parsing before any arithmetic.
	 */
	public int id;
	public String pic; // 文字表情包路径
	public String zipurl; // 下载表情包的路径
	public String name;
	public int sex;
	public int color; // 1：为透明; 0：为不透明。
	public String content; //表情包称呼（名称）
	public String sdate; //保存的路径
	public String downcount; // 有多少人下载了


}
