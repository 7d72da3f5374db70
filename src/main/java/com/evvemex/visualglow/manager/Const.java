/*
 * Holds app-wide constants: SharedPreferences keys, cookie header names, request parameter values,
 * share and event type codes, and API endpoint paths. HttpClient.getData and postData join
 * relative paths to the API host, so each relative path begins with a slash. The absolute WeChat
 * URLs need a method that adds no host, such as postThirdData. Some names share one value:
 * URL_FEATURE_RECOMMEND and URL_RECOMMED_FEATURE are both /product/Rec, so editing one leaves the
 * other unchanged. Four mutable static fields sit beside the constants and act as shared state for
 * any caller.
 */
package com.evvemex.visualglow.manager;

import android.graphics.Bitmap;

/**
 * All members are static; nothing here needs an instance.
 */
public class Const {

    /**
     * Mutable and unsynchronized, so the last writer wins. A Bitmap held here stays reachable
     * until the field is set back to null.
     */
    public static Bitmap bitmap;
    /**
     * These plain statics hold 0 until assigned; their meaning comes from whatever code writes
     * them.
     */
    public static float radio;
    public static int top;
    public static int left;

    //点击间隔时间
    public static final long CLICK_INTERVAL_TIME = 250;

    /**
     * SharedPreferences 键
     */
    public static final String SP_USER_TOKEN = "user_token";
    /**
     * Preference key names. SharedPreferences looks values up by exact key, so renaming a key
     * leaves values saved under the old name unread.
     */
    public static final String SP_NEW_USER = "visitor_first";
    public static final String SP_NDK_AVAILABLE = "ndk_update_available";
    public static final String SP_SPLASH_BITMAP_URL = "user_splash_bitmap_url";
    public static final String SP_USHOW_SHARE_URL = "ushow_share_url";
    /**
     * The guide flags share a common prefix but are separate keys, so each guide is tracked on its
     * own.
     */
    public static final String SP_IS_WATCH_GLOW_HAIR_GUIDE = "watch_glow_hair_guide";
    public static final String SP_IS_WATCH_TWOD_GUIDE = "watch_glow_hair_twod_guide";
    public static final String SP_IS_WATCH_THREED_GUIDE = "watch_glow_hair_threed_guide";
    public static final String SP_IS_WATCH_GLOW_HAIR_VIDEO = "watch_glow_hair_video";
    public static final String SP_IS_WATCH_VIDEO_GUIDE = "watch_glow_hair_video_guide";
    public static final String SP_JPUSH = "jpush";

    /**
     * Same text that HttpResponseHandler.saveSession compares header names against, though that
     * method uses its own literal rather than this constant.
     */
    public static final String COOKIEHEADER = "Set-Cookie";
    /**
     * Standard request header name for sending cookies back, paired with COOKIEHEADER on the
     * response side.
     */
    public static final String COOKIE = "Cookie";

    /**
     * Name and value form one query pair; HttpClient.getFixedParams adds neither, so a caller must
     * put both explicitly.
     */
    public static final String XDEBUG_SESSION_START = "XDEBUG_SESSION_START";
    public static final String XDEBUG_SESSION_START_VALUE = "15512";


    /**
     * Same text that HttpClient.getFixedParams writes as platform. That method uses a literal, so
     * changing this constant alone does not change what requests send.
     */
    public static final String PLATFORM = "2";
    // 图片分页数量
    public static final String PAGER_LIMIT = "20";

    /**
     * Key strings must match exactly wherever a value is stored and later read back.
     */
    public static final String SHARE_KEY = "share_key";
    public static final String TITLE_KEY = "title_key";
    public static final String URL_KEY = "url_key";
    public static final String SHARE_URL_KEY = "share_url_key";

    /**
     * Share target codes 1 to 5 are ints, unlike the String message types below, so values from
     * the two sets cannot be compared directly.
     */
    public static final int TYPE_SHARE_WX_FRIEND = 1;        // 分享至微信好友
    public static final int TYPE_SHARE_TENCENT = 2;          // 分享至腾讯微博 (待完成)
    public static final int TYPE_SHARE_WX_CIRCLE = 3;        // 分享至微信朋友圈
    public static final int TYPE_SHARE_WB_SINA = 4;          // 分享至新浪微博
    public static final int TYPE_SHARE_BAIDU = 5;          // 分享至百度贴吧(待完成)


    //用户筛选条件
    public static final String MAN = "1";
    /**
     * Gender filters and message types are all Strings counting from "1". MAN therefore equals
     * TYPE_MSG_BANNER and WOMAN equals TYPE_MSG_RECOMMEND, and only context tells them apart.
     */
    public static final String WOMAN = "2";
    public final static String TYPE_MSG_BANNER = "1";
    public final static String TYPE_MSG_RECOMMEND = "2";
    public final static String TYPE_MSG_EVENT = "3";
    public final static String TYPE_MSG_SYSTEM_MSG = "4";
    public final static String TYPE_MSG_NOTICE = "5";     //推送消息


    /**
     * Event ids 101 to 104 lie above the PARAMS codes 1 to 5, so these two int groups never
     * collide.
     */
    public static final int EVENT_ID_FIND = 101;
    //特色
    public static final int EVENT_ID_FEATURE_1 = 102;
    //特色
    public static final int EVENT_ID_FEATURE_2 = 103;
    //Dynamic
    public static final int EVENT_ID_DYNAMIC = 104;
    //发布动态界面管理的下拉列表
    public static final int PARAMS_DYNAMIC = 1;
    //发布作品界面管理的下拉列表
    public static final int PARAMS_WORKS = 2;
    //FragmentHome推荐的下拉
    public static final int PARAMS_MAIN = 3;
    //XploreMachineActivity 中的下拉备注备注
    public static final int PARAMS_REMARK = 4;
    /**
     * PARAMS codes run from 1 to 5 without gaps; a new code of 6 keeps them distinct.
     */
    public static final int PARAMS_USHOW = 5;

    /**
     * 终端登陆接口
     **/
    public final static String URL_ACCOUNT_LOGIN = "/product/slogin";
    /**
     * 退出登录
     **/
    public final static String URL_LOGOUT = "/product/logout";

    /**
     * 注册
     **/
    public final static String URL_REGISTER = "/product/reg";
    /**
     * 忘记密码
     **/
    public final static String URL_FORGET_PWD = "/product/forget";
    /**
     * 重置密码
     **/
    public final static String URL_RESET_PWD = "/product/reset";

    /**
     * 随机影分
     **/
    public final static String URL_GET_HAIRSTYLE = "/product/gethair";
    /**
     * 推荐
     **/
    public final static String URL_FEATURE_RECOMMEND = "/product/Rec";

    /**
     * 推荐
     **/
    public final static String URL_RECOMMED_FEATURE = "/product/Rec";

    /**
     * 发送反馈
     **/
    public final static String URL_SEND_FEEDBACK = "/product/Feedback";
    /**
     * Uses a different path prefix from URL_SEND_FEEDBACK; both are relative and joined to the
     * same host.
     */
    public final static String URL_FEEDBACK = "/Provide/fankui";

    /**
     * 分享
     **/
    public final static String URL_SHARE_CNT = "/product/share_cnt";

    /**
     * 获取反馈
     **/
    public final static String URL_GET_FEEDBACK = "/product/ShowFeedback";

    /**
     * 评论内容
     **/
    public final static String URL_COMMENT = "/product/Comment";

    /**
     * 赞或取消赞
     **/
    public final static String URL_PUBLISH_PRAISE = "/product/Praise";

    /**
     * 数据采集 -- 美型完成后
     **/
    public final static String URL_AVERAGE_TIME = "/product/average_time";
    public final static String URL_PHONE_MODEL = "/product/phone_model";
    public final static String URL_TAKE_PHOTO = "/product/take_photo";

    /**
     * 关注小编
     **/
    public final static String URL_ATTENTION = "/product/Focus";
    /**
     * 取消关注
     **/
    public final static String URL_CANCEL_ATTENTION = "/product/CancelFocus";


    /**
     * 活动列表
     **/
    public final static String URL_FIND = "/product/Active";
    /**
     * Differs from URL_FIND's path only in letter case and suffix; paths are sent exactly as
     * written, case included.
     */
    public final static String URL_GET_ACTIVITY = "/product/activity";
    /**
     * 美发店页名称
     **/
    public static final String URL_USER_HOME = "/product/StylistInfo";

    /**
     * 小编提问接口
     **/
    public final static String URL_COMMTETS_LIST = "/product/StylistNews";
    /**
     * 小编动态接口
     **/
    public final static String URL_DYNAMIC = "/newApi/ActiveEntry";
    /**
     * 小编动态详情
     **/
    public final static String URL_DYNAMIC_DETAIL = "/product/StylistActiveDetail";
    /**
     * 发布动态
     **/
    public final static String URL_PUBLISH_DYNAMIC = "/product/PubActive";
    /**
     * 删除动态
     **/
    public final static String URL_DELETE_DYNAMIC = "/product/delActive";
    /**
     * 发布作品
     **/
    public final static String URL_POST_HAIR_DATA = "/product/CpHairDetail";

    /**
     * 申请为创客
     **/
    public final static String URL_APPLY_MAIN = "/product/MainApply";

    /**
     * 申请为影分家
     **/
    public final static String URL_HAIR_STYLE = "/newApi/HairEntry";
    /**
     * 申请为美型师
     **/
    public final static String URL_HAIR_DESIGNER = "/newApi/DesignerEntry";


    /**
     * 获取理发师作品列表接口
     **/
    public final static String URL_POSE_HAIR_LIST = "/product/CpHairList";
    /**
     * 获取类目接口
     **/
    public final static String URL_POSE_HAIR_CATE = "/product/CpCateList";

    /**
     * 通过openid/uid平台登陆获取
     **/
    public final static String URL_PLATFORM_LOGIN = "/product/tlogin";
    /**
     * 短信登陆
     **/
    public final static String URL_TELE_LOGIN = "/product/mlogin";
    /**
     * Relative path joined to the API host. The WeChat URLs that follow are absolute, and
     * getFullUrl would put the host in front of them, so they cannot go through getData or
     * postData.
     */
    public final static String URL_SEND_VERIFYCODE = "/product/sms";
    /**
     * 微信登陆获取token值
     **/
    public final static String URL_GET_WX_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * 微信登陆获取用户信息
     **/
    public final static String URL_GET_WX_USERINFO = "https://api.weixin.qq.com/sns/userinfo?access_token";
    /**
     * 获取特征图片解过密后的真实图片
     **/
    public final static String URL_GET_ENXRYPTED_HAIR = "/product/GetSecImg";


    /**
     * 获取用户信息
     **/
    public final static String URL_USER_INFO = "/newApi/Userinfo";

    /**
     * 修改注册手机
     **/
    public final static String URL_CHANGE_MOBILE = "/product/ChangeBindMobile";

    /**
     * 修改密码
     **/
    public final static String URL_ALTER_PASSWORD = "/product/ChangePwd";

    /**
     * 获取用户完整信息
     **/
    public final static String URL_GET_COMPLETE_INFO = "/product/profile";

    /**
     * 记录营业途中 崩溃者信息
     **/
    public final static String URL_BUG_COLLECT = "/product/RecordErrorLog";

    /**
     * 获取门店详细信息  ----- Store
     **/
    public final static String URL_SHOP_DETAIL = "/product/ShopDetail";

    /**
     * 门店注册
     **/
    public final static String URL_SHOP_REGISTER = "/product/Reg_Shop";

    /**
     * 浏览美型 ---- Store
     **/
    public final static String URL_BROWSE = "/product/Browse";

    /**
     * 美型详情页
     **/
    public final static String URL_PRODUCTION_DETAIL = "/product/StylistProdDetail";
    /**
     * Same final segment as URL_PRODUCTION_DETAIL but under /newApi, so the two reach different
     * paths on the same host.
     */
    public final static String URL_NEW_HAIR_DETAIL = "/newApi/StylistProdDetail";

    /**
     * 新的关注
     **/
    public final static String URL_NEW_MINE_ATTENTION = "/newApi/FocusList";


    public final static String URL_NEW_STAT_SHARE = "/newApi/StatShare";


    /**
     * 新人赠送一次影分
     **/
    public final static String URL_FIRST_VISITOR = "/product/new_user_v01";

    /**
     * 获取token 再获取用户信息
     **/
    public final static String URL_TOKE_USER_INFO = "/product/userinfo";

    /**
     * 门店详细信息  --- Main
     **/
    public final static String URL_REC_SHOP = "/newApi/RecShop";

    /**
     * 美发店名  -- Main
     **/
    public final static String URL_REC_SHOP_LIST = "/product/RecShop";


    /**
     * 获取关注 收藏 浏览之数量  -- Mine
     **/
    public final static String URL_REC_UVPV = "/product/RecUVPV";

    /**
     * 获取关注 收藏 浏览之数量  -- Mine  STAT
     **/
    public final static String URL_NEW_UVPV = "/newApi/UVPV";

    /**
     * 获取收藏列表
     **/
    public final static String URL_NEW_COLLECT_LIST = "/newApi/CollectList";


    /**
     * 每日潮剪  -- Xplore
     **/
    public final static String URL_CRITICAL_STATISTIC_4TO5 = "/product/statKey4To5";


    /**
     * 每日潮剪图标点击  STAT
     **/
    public final static String URL_NEW_STAT_SAVE = "/newApi/StatSave";

    /**
     * 美型推荐  -- Xplore
     **/
    public final static String URL_CRITICAL_STATISTIC_1TO3 = "/product/statKey1To3";


    /**
     * Lives under /newApi; the similarly purposed URL_USER_HOME uses /product/StylistInfo instead.
     */
    public final static String URL_STYLIST_INFO = "/newApi/DesignerInfo";



    /**
     * 插入解过密后  合成的截图
     **/
    public final static String URL_RECORD_HAIR_SAVE_COUNT = "/product/saveCnt";


    public final static String URL_SPLASH_IMAGE = "/product/ShowWelcome";


    /**
     * 创建店铺
     **/
    public final static String URL_CREATED_SHOP = "/product/ShopApply";

    /**
     * 新的印象
     **/
    public final static String URL_NEW_APPRAISE = "/newApi/ShopShowList";

    /**
     * 搜索门店
     **/
    public final static String URL_SHOP_BY_KEYWORD = "/product/ShopListByKeyword";
    /**
     * 切换门店
     **/
    public final static String URL_SWITCH_SHOP = "/product/SwitchShop";

    /**
     * 排行榜分类 --- rank-list
     */
    public final static String URL_NEW_SORT = "/newApi/SortList";
    /**
     * 热门排行榜
     **/
    public final static String URL_HOT_BOARD = "/newApi/HotBoard";
    /**
     * 周排行榜
     **/
    public final static String URL_WEEK_BOARD = "/newApi/WeekBoard";
    /**
     * 销量排行榜
     **/
    public final static String URL_ASLE_BOARD = "/newApi/SaleBoard";

    /**
     * 收藏作品  newApi/Collect
     **/
    public final static String URL_NEW_COLLECT = "/newApi/Collect";

    /**
     * 取消收藏作品
     **/
    public final static String URL_NEW_CANCEL_COLLECT = "/newApi/CancelCollect";

    /**
     * 按照相关美型分类
     **/
    public final static String URL_HAIR_LIST_BY_CATE = "/newApi/ProdByCate";

    /**
     * 足迹
     **/
    public final static String URL_NEW_TRACK = "/newApi/Footprint";

    /**
     * 按城市获取门店列表
     **/
    public final static String URL_SHOP_BY_CITY = "/product/ShopListByCity";

    /**
     * 热门城市列表
     **/
    public final static String URL_HOT_CITY_LIST = "/product/HotCityList";


    /**
     * native发布秀  newApi/PubShow
     **/
    public final static String URL_NEW_PUBLISH_SHOW = "/newApi/PubShow";
    /**
     * Differs from URL_NEW_PUBLISH_SHOW by a single letter, so a typo between the two still yields
     * a well-formed path to the other endpoint.
     */
    public final static String URL_NEW_PUBLISH_USHOW = "/newApi/PubUShow";

    /**
     * 秀 ---Dynamic
     **/
    public final static String URL_NEW_SUPER_USHOW = "/newApi/Dakashuo";


    /**
     * USHOW  全部
     **/
    public final static String URL_NEW_USHOW = "/newApi/UshowEntry";

    /**
     * 佩戴美型 --------  卡手说 ---Dynamic
     **/
    public final static String URL_NEW_WEAR = "/newApi/Wear";

    /**
     * 门店动态列表
     **/
    public final static String URL_SHOP_DYNAMIC_LIST = "/product/ShopActiveList";

    /**
     * 查看用户的秀秀集合---newApi
     */
    public final static String URL_NEW_USHOW_COMMENT = "/newApi/UshowComment";
    /**
     * USHOW 二维码分享图片 ---------分享接口
     **/
    public final static String URL_NEW_SHARE_URL = "/newApi/UshowShareUrl";

    /**
     * USHOW 二维码分享图片 ---发布接口保存秀分享图片接口
     **/
    public final static String URL_NEW_PICS_SHARE = "/newApi/Share";

    /**
     * 我的消息
     **/
    public final static String URL_MSG_CENTER = "/product/msgCenter";
    /**
     * 消息push
     **/
    public final static String URL_MSG_PUSH = "/product/msgPush";
    /**
     * 消息列表
     **/
    public final static String URL_MSG_LIST = "/product/msg";
    /**
     * 版本更新
     **/
    public final static String URL_UPDATE = "/product/androidVer";


    /**
     * 申请加入门店
     */
    public final static String URL_APPLY_JOIN_SHOP = "/product/ShopJoinApply";

    /**
     * 获取启动图
     **/
    public final static String URL_BOOT = "/product/boot_v01";


    /**
     * 签到
     **/
    public final static String URL_GIFT_BOX = "/product/msgGiftBox";

    /**
     * Separate from URL_SHOP_DETAIL (/product/ShopDetail) and URL_REC_SHOP; all three paths exist
     * side by side.
     */
    public final static String URL_NEW_SHOP_DETAIL = "/newApi/ShopDetail4User";

    /**
     * 作品列表 ----- newApi
     **/
    public final static String URL_NEW_SHOP_PRODUCT = "/newApi/ShopHairList";

    /**
     * 美发师详情接口------newApi
     */
    public final static String URL_NEW_SHOP_ABRBER = "/newApi/ShopMemberDetail";


    /**
     * 商品取值  ProductFragment2
     */
    public final static String URL_GET_ALL_CATE_BY_PID = "/product/allCateByPid";
    public final static String URL_GET_ALL_GROUP = "/product/allGroup";

    /**
     * 理发大赛
     **/

    public final static String URL_NEW_STYLIST_GAMES = "/newApi/StylistGames";

    /**
     * 用户注销
     **/
    public final static String URL_SHUTDOWN = "/product/shutdown";


    public final static String URL_SORT_DELECT_SHOP_PICS = "/product/SortOrDelShopPic";


    public final static String URL_ADD_SHOP_PICS = "/product/AddShopPic";

    public final static String URL_GET_LOCATION = "/product/Location";


    /**
     * A _v1 variant next to URL_GET_COMPLETE_INFO's /product/profile; the two are distinct paths.
     */
    public final static String URL_EIIT_SHOP_INFO = "/product/profile_v1";

    public final static String URL_ADD_SHOP_WORKS = "/product/AddShopHair";
    public final static String URL_SHOP_WORKS_SORT = "/product/SortShopHair";
    public final static String URL_DELELE_HAIR_WORKS = "/product/DelShopHair";

    public final static String URL_HAIR_VOTE = "/product/HairVote";

    /**
     * 分享相关信息
     **/
    public final static String URL_HAIR_ACTIVITY = "/product/HairActivityPop";
    /**
     * The HairActivity paths differ only in their suffix, so a wrong suffix still produces a
     * valid-looking path.
     */
    public final static String URL_HAIR_ACTIVITY_POP_DONE = "/product/HairActivityPopDone";


    public final static String URL_HAIR_ACTIVITY_INDEX_DONE = "/product/HairActivityIndexDone";
    public final static String URL_HAIR_ACTIVITY_ITEMS = "/product/HairActivityItems";

    public final static String URL_IS_HAIR_VOTE = "/product/IsHairVote";
    public final static String URL_HAIR_ACTIVITY_SHARE = "/product/HairActivityShare";
    public final static String URL_HAIR_ACTIVITY_SHARE_THIRD = "/product/HairActivityShareThird";

    /**
     * 支付接口
     */
    public final static String URL_PAY_HAIR_UNLOCK = "/pay/hairUnlock";
    //请求订单信息
    public final static String URL_PAY_MAKE_ORDER = "/pay/hairOrder";
    public final static String URL_PAY_SHOP_ORDER_INFO = "/pay/getShopReserveStatics";//请求商铺的预约等信息
    /**
     * Every /pay path is relative and goes through the same host join as the rest; none of them is
     * absolute.
     */
    public final static String URL_PAY_GET_USER_ORDER = "/pay/getUserOrder";
    //**************************一卡通部分******************************//
    public final static String URL_PAY_GET_ONE_CARD = "/pay/userCardInfo";//返回 该手机号是否加入会员
    public final static String URL_PAY_ONE_CARD_CHARGE = "/pay/recharge";//充值
    public final static String URL_PAY_GET_USER_ONE_CARD = "/pay/userCardAllInfo";//返回会员的信息 如果该手机号未加入会员 返回 该手机号已加入多少家会员
    public final static String URL_PAY_ACCOUNT_EDIT = "/pay/withdrawAccountEdit";//修改或添加提现申请
    public final static String URL_PAY_REFUND_ACCOUNT = "/pay/getWithdrawAccountByUserId"; //获取提现申请
    //支付方式
    public final static String PAY_TYPE_WEIXIN = "wxpay";
    /**
     * Payment type values are lowercase strings, so any comparison must match them exactly.
     */
    public final static String PAY_TYPE_ALIPAY = "alipay";
}
