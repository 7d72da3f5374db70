/*
 * Plain data holder for one share: title, text, link, image type and an image source chosen by the
 * constructor. The source is a local path and URL, a drawable resource ID, or lists of paths and
 * URLs. Fields are public and mutable, and any field a constructor does not set stays null or 0.
 */
package com.evvemex.visualglow.platform;

import java.util.ArrayList;

public class ShareModel {

	/**
	 * Same text as PlatformConfig.SHARE_CONTENT and PlatformConfig.APP_TITLE.
	 */
	public static final String SHARE_TEXT = "真实发型设计，智能识别脸型，让每一款发型都为你定制";
	public static final String SHARE_TITLE = "焕发，只为遇见更美丽的你";
	public static final String SHARE_URL = "http://192.168.115.182:8080/api/system/download";
	public static final String SHARE_IMGURL = "http://192.168.115.182:8080/images/ic_launcher.png";

	/** android resource drawable */
	public int resId;

	/** 分享图片的本地路径 */
	public String imagePath;

	/** 分享内容 */
	public String text;

	/** title */
	public String title;

	/** 分享链接 */
	public String shareUrl;

	/** 分享图片的网络地址 */
	public String imageUrl;

	/** 分享的类型 */
	public int imgType;

	public ArrayList<String> imagePaths;
	public ArrayList<String> imageUrls;

	public ShareModel() {
		super();
	}

	public ShareModel(String title, String text, String imagePath, String imageUrl, String shareUrl, int imgType) {
		super();
		this.text = text;
		this.imagePath = imagePath;
		this.imageUrl = imageUrl;
		this.shareUrl = shareUrl;
		this.title = title;
		this.imgType = imgType;
	}

	public ShareModel(String title, String text, int resId, String shareUrl, int imgType) {
		super();
		this.text = text;
		this.resId = resId;
		this.shareUrl = shareUrl;
		this.title = title;
		this.imgType = imgType;
	}

	/**
	 * The lists are stored by reference, not copied.
	 */
	public ShareModel(String title, String text, ArrayList<String> imagePaths, ArrayList<String> imageUrls, String shareUrl, int imgType) {
		this.text = text;
		this.imagePaths = imagePaths;
		this.imageUrls = imageUrls;
		this.shareUrl = shareUrl;
		this.title = title;
		this.imgType = imgType;
	}
	
}
