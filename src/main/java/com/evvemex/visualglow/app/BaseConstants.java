/*
 * Holds the app's process-wide values as static fields: fixed keys, codes and sizes, plus values
 * filled in at runtime. mkDirIfNotExist derives the storage path fields from the external pictures
 * directory and the user root folder, then creates the folders, so those fields stay null until it
 * has run with storage mounted. initScreenSize likewise fills the screen size fields from an
 * activity. getChannel reads the HF_CHANNEL manifest meta-data and caches a numeric channel. The
 * login uniCode and bid are cached in private static fields backed by the shared preferences keys
 * "unicode" and "bid", where "-1" and -1 mean not logged in and cause a reread.
 */
package com.evvemex.visualglow.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.evvemex.visualglow.utils.AndroidUtils;
import com.evvemex.visualglow.utils.FileHelper;
import com.evvemex.visualglow.utils.SharePreferenceHelper;
import com.evvemex.visualglow.utils.ToastHelper;

import java.io.File;

/**
 * 公用的常量
 */

public class BaseConstants {
    /** app启动时间,毫秒 */
    public static long sBootTime;

    /** 在线时间，毫秒 */
    public static long onLineTime;

    // 默认的方形logo图片大小，80dp对应的px
    public static final int DEFAULT_SQUARE_SIZE_LOGO = (int) AndroidUtils.dp2px(80);

    /** 是否debug模式 */
    public static boolean sIsDebug = false;

    /** 函数调试模式 */
    public static boolean sMethodDebug = false;

    /** 类调试模式 */
    public static boolean sClassDebug = false;

    /** 开启推送 */
    public static boolean sIsPush = false;

    /** app版本号 */
    public static String sVersion;

    /** 是否是最新版本 */
    public static boolean sIsNewestVersion;

    /** 默认动画时长 */
    public static final int DEFAULT_ANIM_DURATION = 200;

    /** 切换相机默认时长  */
    public static final int DEFAULT_SWITCH_CAMERA_DURATION = 200;

    /** apk文件名后缀 */
    public static String SUFFIX_HF_APK = "_hf.apk";

    /** app channel，渠道编号 */
    public static int sAndroidChannel = -1;
    /**
     * getChannel compares the manifest HF_CHANNEL meta-data to these strings with an exact,
     * case-sensitive match, so any other spelling falls through to the unknown-channel result of
     * -1.
     */
    public static final String CHANNEL_OFFICIAL = "official";//官网
    public static final String CHANNEL_ALIBABA = "alibaba";//阿里(阿里云）
    public static final String CHANNEL_360 = "sanliuling";//360手机助手
    public static final String CHANNEL_YINGYONGBAO = "yingyongbao";//应用宝
    public static final String CHANNEL_BAIDU = "baidu";//百度
    public static final String CHANNEL_XIAOMI = "xiaomi";//小米
    public static final String CHANNEL_HUAWEI = "huawei";//华为
    public static final String CHANNEL_OPPO = "oppo";//OPPO
    public static final String CHANNEL_JINLI = "jinli";//金立
    public static final String CHANNEL_COOLPAD = "coolpad";//酷派
    public static final String CHANNEL_MEIZU = "meizu";//魅族
    public static final String CHANNEL_VIVO = "vivo";//vivo
    public static final String CHANNEL_LENOVO = "lenovo";//联想
    public static final String CHANNEL_COOLAPK = "coolapk";//酷安网

    /** 当前log debug级别 */
    public static int sLevelDebug = 10;

    /**
     * These are Intent extra keys; the side that sends a value and the side that reads it must use
     * the same constant.
     */
    public static final String EXTRA_WEBVIEW_URL = "wv_url";
    public static final String EXTRA_WEBVIEW_TITLE = "wv_title";
    public static final String EXTRA_WEBVIEW_BACK = "wv_back";

    /** log tag */
    public static final String TAG = "hy";

    /** 相机路径 */
    public static String SD_CAMERA_PATH;

    /** 相册保存路径 */
    public static String SD_ALBUM_GLOW_PATH;

    /** 作品路径 */
    public static String SD_ALBUM_WORKS_PATH;

    /** 相册路径 */
    public static String SD_ALBUM_GLOW_SHARE;

    /** 属性数据存放路径 */
    public static String SD_ALBUM_GLOW_PROPERTIES;

    /** 发型存放路径 */
    public static String SD_ALBUM_GLOW_HAIR;

    /** 缓存文件夹 */
    public static final String[] CACHE_PHOTO_FOLDERS = {
            "cache", "camera_temp"
    };

    /** 图片存放根路径 */
    public static String SD_PIC_ROOT_PATH;

    /** 用户数据根路径 */
    public static String SD_USER_ROOT_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "焕发";

    /** apk下载路径 */
    public static String SD_APK_DOWNLOAD_FILE;

    /** 恢复默认时临时logo图片存放路径，存放在公共目录 */
    public static String SD_PIC_TEMP_LOGO = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator
            + BaseConstants.PREFIX_IMAGENAME_ALBUM_GLOW + "TEMP_LOGO" + BaseConstants.SUFFIX_IMAGENAME_ALBUM_GLOW;

    /** 屏幕宽度 */
    public static int sScreenWidth;

    /** 屏幕高度 */
    public static int sScreenHeight;

    /** 屏幕密度 */
    public static float sScreenDensity = AndroidUtils.getDensity();

    /** 默认作品压缩大小  300kb */
    public static final int DEFAULT_CROP_MAXSIZE = 300 * 1024;

    /** 导航栏高度 */
    public static int sNavigationBarHeight;

    /** 平台 */
    public static final String PLATFORM_ANDROID = "2";

    /** apk文件路径 */
    public static String sApkFilePath;

    /** ndk是否可用 */
    public static boolean ndkAvailable;

    /** bid没有登陆时缺省值 */
    public static final int DEFAULT_BID = -1;

    /** 默认非法不可使用的code */
    public static final String DEFAULT_CODE = "-1";

    /** 返回美发优化前的剩余次数 */
    public static int cntBeforeGlow;

    /** 图片名称前缀 */
    public static final String PREFIX_IMAGENAME_ALBUM_GLOW = "IMG_";

    /** 图片类型 */
    public static final String SUFFIX_IMAGENAME_ALBUM_GLOW = ".PNG";

    /** 消息类型，轮播图 */
    public static final String TYPE_MSG_BANNER = "1";

    /** 消息类型，推荐 */
    public static final String TYPE_MSG_RECOMMEND = "2";

    /** 消息类型，活动 */
    public static final String TYPE_MSG_EVENT = "3";

    /** 消息类型，系统消息 */
    public static final String TYPE_MSG_SYSTEM_MSG = "4";

    /** 消息类型，公告 */
    public static final String TYPE_MSG_NOTICE = "5";

    /** 跳转Activity 获得 request code */
    public static final int REQUEST_SETTING = 16;
    /**
     * These continue the request codes after REQUEST_SETTING; the four values 16, 32, 64 and 48
     * are all distinct, which keeps the results of different started screens apart, so a new code
     * must not reuse any of them.
     */
    public static final int REQUEST_RECOMMEDN = 32;
    public static final int REQUEST_CODE_FRESHGUIDE = 64;
    public static final int REQUEST_CODE_IMAGE = 48;

    /** 图片来源及引导标识 */
    public static final int FROM_CAMERA = 16;
    /**
     * These reuse the numbers of the request codes (16, 32, 48, 64) but form a separate set, so
     * compare them only with each other.
     */
    public static final int FROM_ALBUM = 32;
    public static final int CAMERA_GUIDE = 48;
    public static final int GLOW_GUIDE = 64;

    /** 发送给效果页的图片键值 */
    public static final String EXTRA_PIC_PATH = "current_pic_path";

    /** webivew传递过去的作品路径 */
    public static final String EXTRA_WORKS_PATH = "works_path";

    /** webivew发回来的作品链接 */
    public static final String EXTRA_WORKS_RESULT = "works_result";

    /** webivew传递过去的美发有没有开启 */
    public static final String EXTRA_BEAUTY_ON = "beauty_on";

    /** Intent传递入分组的键值 */
    public static final String EXTRA_GROUP_INDEX = "group_index";
    /**
     * More Intent extra keys follow EXTRA_GROUP_INDEX; each string is unique in this group, so two
     * extras in one Intent never overwrite each other.
     */
    public static final String EXTRA_PIC_FROM = "from";
    public static final String EXTRA_GROUP = "group";
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_RECOMMEND = "recommend";
    public static final String EXTRA_NOTICE = "notice";
    public static final String EXTRA_OPEN_WORKS = "open_works";
    public static final String EXTRA_PUSH = "push";

    /** 登陆后缓存的uniCode和bid */
    private static String sUniCode = DEFAULT_CODE;
    /**
     * Starts at DEFAULT_BID, the not-yet-loaded marker; getUserBid reads preferences while it
     * still holds that value.
     */
    private static int sBid = DEFAULT_BID;

    /** 存储为新消息时间 */
    public static final String MSG_NEW_SIGN = "msg_new_sign";

    /** 存储为分享的标识 */
    public static final String SHARE_SIGN = "_SHARE_";

    /** 存储是否为指导的标识 */
    public static final String GUIDE_SIGN = "guide_sign";

    /** 存贮为作品的标识 */
    public static final String WORK_SIGN = "_WK_";

    /** 存储版本的标识 */
    public static final String VERSION_SIGN = "version_";

    /** 存储为默认分享的类型 */
    public static final int TYPE_SHARE_WX_FRIEND = 1;
    /**
     * The share types after TYPE_SHARE_WX_FRIEND run from 1 to 5 with no repeats, so one int
     * identifies the chosen target.
     */
    public static final int TYPE_SHARE_TENCENT = 2;
    public static final int TYPE_SHARE_WX_CIRCLE = 3;
    public static final int TYPE_SHARE_WB_SINA = 4;
    public static final int TYPE_SHARE_BAIDU = 5;

    /** 默认协议地址 */
    public static final String DEFAULT_AGREEMENT_URL = "http://app.example/yhxy.html";

    /** 重新登陆提示 */
    public static final String RELOGIN_MSG = "未能找到该账号!";

    /**
     * 创建要存放照片的路径
     * @param context 上下文
     */
    public static void mkDirIfNotExist(Context context) {

        // 判断是否有外部存储
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Without mounted storage the method stops after the toast, so every path field
            // assigned below keeps its old value (null on a first call) and no folder is created.
            ToastHelper.showToast("无外置SD卡!");
            return;
        }

        // 根目录
        SD_PIC_ROOT_PATH = FileHelper.getExternalFilesDir(context, Environment.DIRECTORY_PICTURES).getAbsolutePath();

        // 相机路径
        SD_CAMERA_PATH = SD_PIC_ROOT_PATH + File.separator + "glow_camera";

        // 相册路径
        SD_ALBUM_GLOW_PATH = SD_PIC_ROOT_PATH + File.separator + "glow_album";

        // 作品路径
        SD_ALBUM_WORKS_PATH = SD_PIC_ROOT_PATH + File.separator + "works_album";

        // 用户apk根目录
        SD_APK_DOWNLOAD_FILE = SD_USER_ROOT_PATH + File.separator + "APP";

        // 用户保存照片
        SD_ALBUM_GLOW_SHARE = SD_USER_ROOT_PATH + File.separator + "相册";

        // 存放在目录中的发型文件
        SD_ALBUM_GLOW_HAIR = FileHelper.getHairsExternalFilesDir(context);

        // 存放属性文件
        SD_ALBUM_GLOW_PROPERTIES = FileHelper.getPropertiesExternalFilesDir(context);

        // The picture subfolders are created only when mk2ndscanDir succeeds for the root; on
        // failure the five subfolder calls and the scan broadcast are all skipped.
        if (FileHelper.mk2ndscanDir(SD_PIC_ROOT_PATH, context)) {
            FileHelper.mk2ndscanDir(SD_CAMERA_PATH, context);
            FileHelper.mk2ndscanDir(SD_ALBUM_GLOW_PATH, context);
            FileHelper.mk2ndscanDir(SD_ALBUM_WORKS_PATH, context);
            FileHelper.mk2ndscanDir(SD_ALBUM_GLOW_HAIR, context);
            FileHelper.mk2ndscanDir(SD_ALBUM_GLOW_PROPERTIES, context);
            // The single broadcast for the root is sent after all five creation attempts; their
            // results are not checked.
            AndroidUtils.sendDirScanBroadcast(context, SD_PIC_ROOT_PATH);
        }

        // The folders under SD_USER_ROOT_PATH are handled the same way but independently, so a
        // failure in the block above does not stop this one.
        if (FileHelper.mk2ndscanDir(SD_USER_ROOT_PATH, context)) {
            FileHelper.mk2ndscanDir(SD_ALBUM_GLOW_SHARE, context);
            FileHelper.mk2ndscanDir(SD_APK_DOWNLOAD_FILE, context);
            AndroidUtils.sendDirScanBroadcast(context, SD_USER_ROOT_PATH);
        }
    }

    /**
     * 初始化屏幕宽度
     * @param activity 当前activity
     */
    public static void initScreenSize(Activity activity) {
        // Must run with a live activity before any code reads sScreenWidth or sScreenHeight; until
        // then both are 0.
        sScreenWidth = AndroidUtils.getScreenWidth(activity);
        sScreenHeight = AndroidUtils.getScreenHeight(activity);
    }

    /**
     * 获取渠道号
     * @param context 当前application
     * @return 渠道编号，未配置渠道时为-1
     */
    public static int getChannel(Context context) {
        // -1 means both "not computed" and "no channel", so a cached channel returns at once,
        // while a missing or unknown channel makes every call query the package manager again.
        if (-1 != sAndroidChannel) {
            return sAndroidChannel;
        }
        String channel;
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the cached -1 is returned unchanged.
            return sAndroidChannel;
        }
        // A manifest with no meta-data gives null here, which is handled like an empty channel.
        channel = appInfo.metaData == null ? null : appInfo.metaData.getString("HF_CHANNEL");
        if (TextUtils.isEmpty(channel)) {
            return sAndroidChannel;
        } else {
            // 99 marks a string that matches no constant; 99 has no case in the second switch, so
            // sAndroidChannel stays -1 and -1 is returned.
            int whichChannel = 99;
            switch (channel) {
                case BaseConstants.CHANNEL_OFFICIAL:
                    whichChannel = 1;
                    break;
                case BaseConstants.CHANNEL_ALIBABA:
                    whichChannel = 0;
                    break;
                case BaseConstants.CHANNEL_YINGYONGBAO:
                    whichChannel = 3;
                    break;
                case BaseConstants.CHANNEL_360:
                    whichChannel = 2;
                    break;
                case BaseConstants.CHANNEL_BAIDU:
                    whichChannel = 4;
                    break;
                case BaseConstants.CHANNEL_XIAOMI:
                    whichChannel = 5;
                    break;
                case BaseConstants.CHANNEL_HUAWEI:
                    whichChannel = 6;
                    break;
                case BaseConstants.CHANNEL_OPPO:
                    whichChannel = 7;
                    break;
                case BaseConstants.CHANNEL_JINLI:
                    whichChannel = 8;
                    break;
                case BaseConstants.CHANNEL_COOLPAD:
                    whichChannel = 9;
                    break;
                case BaseConstants.CHANNEL_MEIZU:
                    whichChannel = 10;
                    break;
                case BaseConstants.CHANNEL_VIVO:
                    whichChannel = 11;
                    break;
                case BaseConstants.CHANNEL_LENOVO:
                    whichChannel = 12;
                    break;
                case BaseConstants.CHANNEL_COOLAPK:
                    whichChannel = 13;
                    break;
            }
            // Maps the intermediate index to the final number: indexes 0 and 1 add 1, and indexes
            // 2 to 13 add 3. For example, "official" gives index 1 and returns 2, and index 13
            // returns 16, so the only possible results are 1, 2 and 5 to 16.
            switch (whichChannel) {
                case 0:
                    sAndroidChannel = 0 + 1;
                    break;
                case 1:
                    sAndroidChannel = 1 + 1;
                    break;
                case 2:
                    sAndroidChannel = 2 + 3;
                    break;
                case 3:
                    sAndroidChannel = 3 + 3;
                    break;
                case 4:
                    sAndroidChannel = 4 + 3;
                    break;
                case 5:
                    sAndroidChannel = 5 + 3;
                    break;
                case 6:
                    sAndroidChannel = 6 + 3;
                    break;
                case 7:
                    sAndroidChannel = 7 + 3;
                    break;
                case 8:
                    sAndroidChannel = 8 + 3;
                    break;
                case 9:
                    sAndroidChannel = 9 + 3;
                    break;
                case 10:
                    sAndroidChannel = 10 + 3;
                    break;
                case 11:
                    sAndroidChannel = 11 + 3;
                    break;
                case 12:
                    sAndroidChannel = 12 + 3;
                    break;
                case 13:
                    sAndroidChannel = 13 + 3;
                    break;
            }
            // The value stored by the switch is returned now, and the check at the top returns it
            // on every later call.
            return sAndroidChannel;
        }
    }

    /**
     * 取得登陆后存储的uniCode
     * 缓存为缺省值时从sp中读取
     * @param context 当前application
     * @return uniCode
     */
    public static String getUnicode(Context context) {
        // Because of the sentinel check, a stored "-1", or no stored value at all, makes every
        // call read preferences again.
        if (DEFAULT_CODE.equals(sUniCode)) {
            sUniCode = SharePreferenceHelper.getInstance(context).getSharedPreferences().
                    getString("unicode", DEFAULT_CODE);
        }
        return sUniCode;
    }

    /**
     * 保存uniCode，登陆时调用
     * @param context 当前application
     * @param uniCode res中的uniCode
     */
    public static void saveUnicode(Context context, String uniCode) {
        // A null or empty uniCode is ignored, so both the cache and the stored value stay as they
        // were.
        if (!TextUtils.isEmpty(uniCode)) {
            sUniCode = uniCode;
            // getInstance is called for its effect before the static putObject; its return value
            // is not used.
            SharePreferenceHelper.getInstance(context);
            SharePreferenceHelper.putObject("unicode", uniCode);
        }
    }

    /**
     * 重置uniCode，注销时调用
     * @param context 当前application
     */
    public static void resetUnicode(Context context) {
        // Logout writes the "-1" sentinel instead of removing the key, so getUnicode reads back
        // DEFAULT_CODE.
        sUniCode = DEFAULT_CODE;
        SharePreferenceHelper.getInstance(context);
        SharePreferenceHelper.putObject("unicode", DEFAULT_CODE);
    }

    /**
     * 取得bid
     * 缓存为缺省值时从sp中读取
     * @param context 当前application
     * @return bid
     */
    public static int getUserBid(Context context) {
        // A stored bid of -1, or none at all, makes every call reread preferences; any other value
        // is served from the cache.
        if (DEFAULT_BID == sBid) {
            sBid = SharePreferenceHelper.getInstance(context).getSharedPreferences()
                    .getInt("bid", DEFAULT_BID);
        }
        return sBid;
    }

    /**
     * 保存bid
     * @param context 当前application
     * @param bid bid
     */
    public static void saveUserBid(Context context, int bid) {
        // bid is not checked, so saving DEFAULT_BID has the same effect as resetUserBid.
        sBid = bid;
        SharePreferenceHelper.getInstance(context);
        SharePreferenceHelper.putObject("bid", bid);
    }

    /**
     * 重置bid
     * @param context 当前application
     */
    public static void resetUserBid(Context context) {
        // Clears the cache and stores -1 under "bid", so getUserBid returns DEFAULT_BID until a
        // new bid is saved.
        sBid = DEFAULT_BID;
        SharePreferenceHelper.getInstance(context);
        SharePreferenceHelper.putObject("bid", DEFAULT_BID);
    }
}
