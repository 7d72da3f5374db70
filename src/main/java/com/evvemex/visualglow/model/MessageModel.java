package com.evvemex.visualglow.model;

import java.io.Serializable;

/**
 * 消息实体类
 */
public class MessageModel implements Serializable{

	/**
	 * Serializable here relies on the computed serialVersionUID. Adding, removing or renaming
	 * fields makes earlier serialized instances unreadable.
	 */
	private String minfo_id;// 1商家id 2动态id
	private String content;// 内容
	private String status ;// 推送返回值
	private String hids ;// 头发id
	private String hnames;// 头发名称
	/**
	 * Uses the same codes as Constant.PLATFORM_ANDROID, which is "2".
	 */
	private String platform ;// 平台号 0-web，1-ios，2-android
	private String type ;// 消息类型
	private String is_push;// 是否推送
	private String enable_time;// 生效时间
	private String start_time;// 起始时间
	private String end_time; // 终止时间
	private String url;
	private String title;
	private String id;
	private String repeat_cnt;
	private String sort;
	private String ctime;
	private String utime;
	private String pics;
}
