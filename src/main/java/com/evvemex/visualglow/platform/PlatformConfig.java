/*
 * Holds constants for the app's third-party platforms, namely app keys, IDs, the Weibo redirect
 * URL and scope, plus the share title, share text and thumbnail sizes. Two helpers build share
 * thumbnails as Bitmaps. The helpers read the non-final static size fields, so changing those
 * fields changes later thumbnails.
 */
package com.evvemex.visualglow.platform;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.utils.AndroidUtils;
import com.evvemex.visualglow.utils.BitmapHelper;

public class PlatformConfig {
	public static final String APP_TITLE = "焕发，只为遇见更美丽的你"; 
	public static final String APP_NAME = "焕发"; 
	
	public static final String APP_KEY_WB = "YOUR_WB_APP_KEY"; // WEIBO
	public static final String REDIRECT_URL_WB = "https://api.weibo.com/oauth2/default.html"; 
	public static final String SCOPE_WB =
			"email,direct_messages_read,direct_messages_write,"
					+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
					+ "follow_app_official_microblog," + "invitation_write";

	public static final String APP_ID_QQ = "YOUR_QQ_APP_ID"; 
	public static final String APP_KEY_QQ = "YOUR_QQ_APP_KEY";

	public static final String APP_ID_WX = "YOUR_WX_APP_ID";
	public static final String APP_SECRET_WX = "YOUR_WX_APP_SECRET";

	// Baidu
	public static final String APP_ID_BD = "YOUR_BD_APP_ID";
	public static final String APP_KEY_BD = "YOUR_BD_APP_KEY";
	
	/**
	 * Side of the square launcher-icon thumbnail in dp, converted to pixels in getThumbImg.
	 */
	public static int THUMB_SIZE_ICON = 30;

	public static int THUMB_SIZE_IMG = 50; // in dp
	/**
	 * 32 * 1024 = 32768 bytes.
	 */
	public static final int IMAGE_SIZE = 32 * 1024; // image length in byte

	public static String WX_EXTRA_CODE = "errCode";
	
	public static String IMG_TITLE = "焕发";
	public static final String SHARE_CONTENT = "真实发型设计，智能识别脸型，让每一款发型都为你定制";

	/**
	 * The launcher icon is decoded on each call, and it is resized to THUMB_SIZE_ICON dp on both
	 * sides only when iscompress is true.
	 */
	public static Bitmap getThumbImg(Activity activity, boolean iscompress) {
        Bitmap bitmap =BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
        if (iscompress) {
			bitmap = BitmapHelper.createPerfectBitmap(bitmap, (int) AndroidUtils.dp2px(activity, THUMB_SIZE_ICON),
					(int) AndroidUtils.dp2px(activity, THUMB_SIZE_ICON));
		}
        return bitmap;
    }
	
	/**
	 * An empty or null path gives null. Otherwise the file is resized to THUMB_SIZE_IMG dp wide
	 * and four thirds of that tall, using integer division on the pixel value: a width of 131 px
	 * gives 131 * 4 / 3 = 174 px.
	 */
	public static Bitmap compressThumbImg(Activity activity, String strImgPath) {
		Bitmap bitmap = null;
		if (TextUtils.isEmpty(strImgPath)) {
			return bitmap;
		} else {
			bitmap = BitmapFactory.decodeFile(strImgPath);
			bitmap = BitmapHelper.createPerfectBitmap(bitmap, (int) AndroidUtils.dp2px(activity, THUMB_SIZE_IMG) ,
					(int) AndroidUtils.dp2px(activity, THUMB_SIZE_IMG) * 4 / 3);
		}
		return bitmap;
	}
	
}
