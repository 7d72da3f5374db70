/*
 * Gathers the app's shared constants in one class of static members. These include a default
 * filter name, keys for passing values such as titles and share links, a paging size and a click
 * interval, event ids, server paths, message type codes and the Android platform code. Almost
 * every member is a static final String, int or long, so callers read fixed values and nothing
 * needs to be constructed. Four static fields are not final: left, top, radio and bitmap together
 * describe a base image, its position and its scale. They are process-wide state that any class
 * can overwrite and read. A reader sees whatever was last written, and before any write it sees 0,
 * 0.0f or null. The static reference keeps the Bitmap reachable until the field is overwritten.
 */
package com.evvemex.visualglow.manager;

import android.graphics.Bitmap;

/**
 * 常量类
 */

public class Constant {

	/**
	 * Default filter identifier held as a plain String. Because a static final String with a
	 * literal initializer is a compile-time constant, Java inlines its value into every class that
	 * reads it. A changed value therefore only reaches classes that are recompiled along with this
	 * one, and the same holds for every other final constant here.
	 */
	public static final String DEFAULT_FILTER = "SkinPowder";

	/** 切换线下环境  - XDEBUG_SESSION_START */
	public static final String XDEBUG_SESSION_START = "XDEBUG_SESSION_START";
	/** 切换线下环境  - 15512 */
	public static final String XDEBUG_SESSION_START_VALUE = "15512";
	/** 分享连接URL */
	public static final String SHARE_URL_KEY = "share_url_key";
	/** webview activity title KEY */
	public static final String TITLE_KEY = "title_key";
	/** 图片分享到微信的key */
	public static final String URL_KEY = "url_key";
	/** 图片分享到微信的key */
	public static final String SHARE_KEY = "share_key";
	/** 每分批拉取20条 */
	public static final String PAGER_LIMIT = "20";
	/** 最短判断时长 */
	public static final long CLICK_INTERVAL_TIME = 250;
	/**发现界面基本操作*/
	public static final int EVENT_ID_FIND = 101;
	/**发现界面：附近*/
	public static final int EVENT_ID_FEATURE_1 = 102;
	/**发现界面：推荐*/
	public static final int EVENT_ID_FEATURE_2 = 103;
	/** 发现界面：发现 */
	public static final int EVENT_ID_DYNAMIC = 104;


	/**第一次访问时获取服务器时间 */
	public static final String URL_FIRST_VISITOR = "/product/new_user_v01";
	/**服务器时间 */
	public static final String URL_SHUTDOWN = "/product/shutdown";
	/**获取平均时间 */
	public static final String URL_AVERAGE_TIME = "/product/average_time";
	/**机型名称/个人中心栏目ID */
	public static final String URL_PHONE_MODEL = "/product/phone_model";
	/**启动页图片 */
	public static final String URL_SPLASH_IMAGE = "/product/ShowWelcome";
	/**
	 * Like nearly every path in this block, this is a relative path starting with a slash, so it
	 * only forms a full address once joined to a base address. Most paths sit under /product/,
	 * while URL_FEEDBACK sits under /Provide/. The two WeChat constants further down are already
	 * absolute https URLs. URL_FEATURE_RECOMMEND and URL_RECOMMED_FEATURE both hold
	 * "/product/Rec", so a request built from either one reaches the same endpoint.
	 */
	public static final String URL_APPLY_MAIN = "/product/MainApply";
	/**发现接口 */
	public static final String URL_FIND = "/product/Active";
	/** 获取所有头发的URL */
	public static final String URL_GET_HAIRSTYLE = "/product/gethair";
	/** 记录头发保存次数 */
	public static final String URL_RECORD_HAIR_SAVE_COUNT = "/product/saveCnt";
	/**注册 */
	public static final String URL_REGISTER = "/product/reg";
	/**手机登陆 */
	public static final String URL_TELE_LOGIN = "/product/mlogin";
	/**微信登陆 */
	public static final String URL_PLATFORM_LOGIN = "/product/tlogin";
	/**重置密码登陆 */
	public static final String URL_RESET_PWD = "/product/reset";
	/**修改密码 */
	public static final String URL_ALTER_PASSWORD = "/product/ChangePwd";
	/**更换绑定手机 */
	public static final String URL_CHANGE_MOBILE = "/product/ChangeBindMobile";
	/** FAQ (其他)、注册、登陆、广告点击、多人脸、过滤点击、美肤等5大环节的关键节点统计 */
	public static final String URL_CRITICAL_STATISTIC_1TO3 = "/product/statKey1To3";
	/** 注册、登陆、广告点击、多人脸、过滤点击、美肤等5大环节的关键节点统计 */
	public static final String URL_CRITICAL_STATISTIC_4TO5 = "/product/statKey4To5";
	/**登陆接口 */
	public static final String URL_ACCOUNT_LOGIN = "/product/slogin";
	/**登出 */
	public static final String URL_LOGINOUT = "/product/clearUserSp";
	/**发送验证码 */
	public static final String URL_SEND_VERIFYCODE = "/product/sms";
	/**重置密码 */
	public static final String URL_FORGET_PWD = "/product/forget";
	/**升级 */
	public static final String URL_UPDATE = "/product/androidVer";
	/**顾问反馈意见 */
	public static final String URL_SEND_FEEDBACK = "/product/Feedback";
	/**发布动态 */
	public static final String URL_PUBLISH_DYNAMIC = "/product/PubActive";
	/**顾问动态详情 */
	public static final String URL_DYNAMIC_DETAIL = "/product/StylistActiveDetail";
	/**顾问动态列表 */
	public static final String URL_COMMTETS_LIST = "/product/StylistNews";
	/**发布评论 */
	public static final String URL_COMMENT = "/product/Comment";
	/**点赞 */
	public static final String URL_PUBLISH_PRAISE = "/product/Praise";
	/**顾问主页 */
	public static final String URL_USER_HOME = "/product/StylistInfo";
	/**创建门店 */
	public static final String URL_CREATED_SHOP = "/product/ShopApply";
	/**获取顾问信息 */
	public static final String URL_GET_COMPLETE_INFO = "/product/profile";
	/**编辑门店信息 */
	public static final String URL_EIIT_SHOP_INFO = "/product/profile_v1";
	/**注册门店 */
	public static final String URL_SHOP_REGISTER = "/product/Reg_Shop";
	/**关注顾问 */
	public static final String URL_ATTENTION = "/product/Focus";
	/**关注浏览 */
	public static final String URL_BROWSE = "/product/Browse";
	/**取消关注 */
	public static final String URL_CANCEL_ATTENTION = "/product/CancelFocus";
	/**获取门店主页 */
	public static final String URL_SHOP_DETAIL = "/product/ShopDetail";
	/**推荐列表*/
	public static final String URL_REC_SHOP_LIST = "/product/RecShop";
	/**申请入职门店 */
	public static final String URL_APPLY_JOIN_SHOP = "/product/ShopJoinApply";
	/**门店顾问动态列表 */
	public static final String URL_SHOP_DYNAMIC_LIST = "/product/ShopActiveList";
	/** 删除动态 */
	public static final String URL_DELETE_DYNAMIC = "/product/delActive";
	/** 作品集列表 */
	public static final String URL_PRODUCTION_DETAIL = "/product/StylistProdDetail";
	/** 添加硬作品 */
	public static final String URL_ADD_SHOP_WORKS = "/product/AddShopHair";
	/** 删除硬作品 */
	public static final String URL_DELELE_HAIR_WORKS = "/product/DelShopHair";
	/** 门店硬作品排序 */
	public static final String URL_SHOP_WORKS_SORT = "/product/SortShopHair";
	/** 顾问切换门店 */
	public static final String URL_SWITCH_SHOP = "/product/SwitchShop";
	/** 门店推荐美发活动 */
	public static final String URL_HAIR_ACTIVITY = "/product/HairActivityPop";
	/** 发现特色 */
	public static final String URL_FEATURE_RECOMMEND = "/product/Rec";
	/** 添加门店照片 */
	public static final String URL_ADD_SHOP_PICS = "/product/AddShopPic";
	/** 门店照片排序或删除 */
	public static final String URL_SORT_DELECT_SHOP_PICS = "/product/SortOrDelShopPic";


	/**消息列表*/
	public static final String URL_MSG_LIST = "/product/msg";
	/**ToKen*/
	public static final String URL_TOKE_USER_INFO = "/product/userinfo";
	/**启动接口*/
	public static final String URL_BOOT = "/product/boot_v01";
	/**美型推荐*/
	public static final String URL_RECOMMED_FEATURE = "/product/Rec";
	/**消息提示*/
	public static final String URL_MSG_PUSH = "/product/msgPush";
	/**消息盒子*/
	public static final String URL_MSG_CENTER = "/product/msgCenter";
	/**已经记录过的uv  pv，今天不会再记录了*/
	public static final String URL_REC_UVPV = "/product/RecUVPV";
	/**消息盒子内容列表*/
	public static final String URL_GIFT_BOX = "/product/msgGiftBox";
	/**老带新分享统计*/
	public static final String URL_SHARE_CNT = "/product/share_cnt";
	/**上报位置地理*/
	public static final String URL_GET_LOCATION = "/product/Location";
	/**获取活动*/
	public static final String URL_GET_ACTIVITY = "/product/activity";
	/**拍照*/
	public static final String URL_TAKE_PHOTO = "/product/take_photo";
	/**获取所有分组*/
	public static final String URL_GET_ALL_GROUP = "/product/allGroup";
	/**根据分组id获取类目*/
	public static final String URL_GET_ALL_CATE_BY_PID = "/product/allCateByPid";
	/**获取门店列表通过关键字*/
	public static final String URL_SHOP_BY_KEYWORD = "/product/ShopListByKeyword";
	/**获取私密图片*/
	public static final String URL_GET_ENXRYPTED_HAIR = "/product/GetSecImg";
	/**意见反馈 */
	public static final String URL_FEEDBACK = "/Provide/fankui";
	/**我的反馈*/
	public static final String URL_GET_FEEDBACK = "/product/ShowFeedback";
	/**热门城市列表 */
	public static final String URL_HOT_CITY_LIST = "/product/HotCityList";
	/** 美发活动落地页 */
	public static final String URL_HAIR_ACTIVITY_ITEMS = "/product/HairActivityItems";
	/** 美发活动美发分享 */
	public static final String URL_HAIR_ACTIVITY_SHARE = "/product/HairActivityShare";
	/** 美发活动美发投票 */
	public static final String URL_HAIR_VOTE = "/product/HairVote";
	/** 美发活动美发第三方分享 */
	public static final String URL_HAIR_ACTIVITY_SHARE_THIRD = "/product/HairActivityShareThird";
	/** 美发活动内页弹出版头图 */
	public static final String URL_HAIR_ACTIVITY_POP_DONE = "/product/HairActivityPopDone";
	/** 美发活动内页底部版头图 */
	public static final String URL_HAIR_ACTIVITY_INDEX_DONE = "/product/HairActivityIndexDone";
	/** 按城市获取门店列表*/
	public static final String URL_SHOP_BY_CITY = "/product/ShopListByCity";
	/** 获取某日是否投票 */
	public static final String URL_IS_HAIR_VOTE = "/product/IsHairVote";
	/** 获取微信ACCESS_TOKEN */
	public static final String URL_GET_WX_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
	/** 获取微信用户信息 */
	public static final String URL_GET_WX_USERINFO = "https://api.weixin.qq.com/sns/userinfo?access_token";

	//************************** 消息类型 *********************************************/
	/** 首页banner */
	public static final String TYPE_MSG_BANNER = "1";
	/**推荐发型*/
	public static final String TYPE_MSG_RECOMMEND = "2";
	/**图片素材点击后*/
	public static final String TYPE_MSG_EVENT = "3";
	/** 弹窗 */
	public static final String TYPE_MSG_SYSTEM_MSG = "4";
	/** 公告 */
	public static final String TYPE_MSG_NOTICE = "5";

	/** android平台 0-web，1-ios，2-android */
	public static final String PLATFORM_ANDROID = "2";

	/**底片位置x*/
	public static int left;
	/**底片位置*/
	public static int top;
	/**底片比例*/
	public static float radio;
	/**底片*/
	public static Bitmap bitmap;

	/** 我的作品页面 */
	public static final int PARAMS_WORKS = 2;
	/** 动态首页 */
	public static final int PARAMS_DYNAMIC = 1;
	   /** 首页 */
	public static final int PARAMS_MAIN = 3;

	/**
	 * Name of the HTTP request header in which a client returns stored cookies to a server. It
	 * carries only name=value pairs separated by "; ". For example, after a response sets sid=abc
	 * with a Path attribute, the next request sends Cookie: sid=abc, and attributes such as Path
	 * are dropped.
	 */
	public static final String COOKIE = "Cookie";
	/**
	 * Name of the HTTP response header through which a server sets a cookie. Each header holds one
	 * name=value pair followed by optional attributes separated by semicolons, and a single
	 * response may carry several of these headers, one per cookie.
	 */
	public static final String COOKIEHEADER = "Set-Cookie";


}
