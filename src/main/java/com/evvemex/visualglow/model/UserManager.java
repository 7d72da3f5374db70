/*
 * Keeps the signed-in user as a lazily created singleton that holds a LocalUser and a login type
 * in memory and mirrors both into SharedPreferences under keys prefixed "user_". login, save and
 * completeUserInfo write through to preferences, while readUser and getUser load stored values
 * back into the same LocalUser instance. Login states are ordered by number: unlogged is 1, mobile
 * is 2, and third-party platforms are 3 to 6, and the login checks compare against these numbers.
 * Logout resets the hair count, signs out of the platform and the server, and then wipes the
 * stored fields.
 */
package com.evvemex.visualglow.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.activity.MyActivity;
import com.evvemex.visualglow.base.BaseActivity;
import com.evvemex.visualglow.platform.PlatformManager;
import com.evvemex.visualglow.ui.dialog2.TipsDialog;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.LogUtil;
import com.evvemex.visualglow.utils.NetWorkUtils;
import com.evvemex.visualglow.utils.SharePreferenceHelper;
import com.evvemex.visualglow.utils.ToastHelper;
import com.evvemex.visualglow.utils.XUtilsNetHelper;
import com.evvemex.visualglow.utils.log.LogUtils;

/**
 * 
 * 用户信息的操作类;
 * 
 */
public class UserManager {

	/**
	 * Login types are compared by size, so a new third-party type must stay above
	 * TYPE_LOGIN_MOBILE to count as a platform login.
	 */
	public static final int TYPE_UNLOGIN = 0x0001;
	
	public static final int TYPE_LOGIN_MOBILE = 0x0002;
	//微信登陆
	public static final int TYPE_LOGIN_WX = 0x0003;
	
	//QQ登陆
	public static final int TYPE_LOGIN_QQ = 0x0004;
	
	//微博登陆
	public static final int TYPE_LOGIN_WB = 0x0005;
	
	//百度登陆
	public static final int TYPE_LOGIN_BD = 0x0006;
	
	/**
	 * Created on the first getInstance call and returned to every later one.
	 */
	private static UserManager mInstance;
	private SharedPreferences mSharedPreferences;
	private LocalUser mLocalUser;
	
	/**
	 * Starts as unlogged; readUser and getUser reload it from "user_login_type", and login and
	 * setmLoginType set it directly.
	 */
	private int mLoginType = TYPE_UNLOGIN;
	
	//查询次数 默认值
	public static final String DEFAULT_CNT = "-1";
	
	
	public int getmLoginType() {
		return mLoginType;
	}

	public boolean isMobileLogin() {
		boolean needLogin = mLoginType != UserManager.TYPE_UNLOGIN;
		// True only for type 2; an unlogged value (1) is excluded first, so WX (3) gives false.
		return needLogin ? (mLoginType == UserManager.TYPE_LOGIN_MOBILE) : false;
	}
	
	public void setmLoginType(int mLoginType) {
		this.mLoginType = mLoginType;
	}

	/**
	 * The type is set before save, because the commit inside save also writes mLoginType to
	 * "user_login_type".
	 */
	public void login(int loginType, LocalUser localUser) {
		mLoginType = loginType;
		mLocalUser = localUser;
		save(localUser);
		LogUtils.e("localUser : " + localUser);
	}
	
	/**
	 * has login;
	 */
	public boolean isLogin() {
		// Any type above 1 counts, so mobile (2) and every platform type (3 to 6) are logged in.
		return mLoginType > TYPE_UNLOGIN;
	}
	
	/**
	 * gender can only be modified while it is not yet set to "1" or "2";
	 */
	public boolean canModifyGender() {
		// An empty or null sex allows a change, "1" or "2" locks it, and any other non-empty value
		// still allows one.
		if(TextUtils.isEmpty(mLocalUser.sex)) {
			return true;
		}
		boolean canModify = true;
		if("1".equals(mLocalUser.sex)) {
			canModify = false;
		}
		if("2".equals(mLocalUser.sex)) {
			canModify = false;
		}
		return canModify;
	}
	
	public boolean isPlatformLogin() {
		// Matches types 3 to 6 only; for example QQ (4) > 2 is true and mobile (2) is false.
		return mLoginType > TYPE_LOGIN_MOBILE;
	}
	
	public void logout(Context context) {
		if(isLogin()) {
			// These steps run before clearUserSp because ServerLogout reads the token back from
			// preferences, and clearUserSp empties it.
			resetHairCnt(context);
			if(isPlatformLogin()) {
				PlatformManager.getInstance(context).logout();
			}
			//server logout
			ServerLogout(context);
			clearUserSp();
		} else {
			ToastHelper.showToast(context.getString(R.string.hint_login));
		}
	}
	
	public void clearUserSp() {
		// Resets memory to a fresh LocalUser and writes empty strings rather than removing keys,
		// so readUser later gets "" instead of its fallback values; the login type is stored as 1.
		mLoginType = TYPE_UNLOGIN;
		mLocalUser = new LocalUser();
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("user_sex", "");
		editor.putString("user_age", "");
		editor.putString("user_token", "");
		editor.putString("user_title", "");
		editor.putString("user_avatar", "");
		editor.putString("user_nickname", "");
		editor.putString("user_hair_cnt", "");
		editor.putInt("user_login_type", mLoginType);
		editor.commit();
	}
	
	public void confirmLogout(final BaseActivity activity) {
		// Confirming opens LoginActivity; cancelling stays on the current screen and, when that
		// screen is MyActivity, refreshes its user info.
		activity.showConfirmTipDialog(activity.getString(R.string.hint_reload)
				,R.drawable.icon_dialog_takepic
				,activity.getString(R.string.cancel)
				,activity.getString(R.string.relogin)
				,new TipsDialog.ConfirmCallable() {

			@Override
			public void onPositvie(String msg) {
				activity.startActivity(new Intent(activity, LoginActivity.class));
			}

			@Override
			public void onNegative() {
				if(activity instanceof MyActivity) {
					((MyActivity)activity).updateUserInfo();
				}
			}
		});
	}
	
	private void ServerLogout(Context context) {
		String token = getReadUser().token;
		
		// No request is sent when the token is empty or the network is down, but logout still
		// clears local data; the response is only used to log its msg.
		if(!TextUtils.isEmpty(token)
				&& NetWorkUtils.checkNetWorkAvailable(context)){
			XUtilsNetHelper.clearParams();
			XUtilsNetHelper.put("token", token);
			XUtilsNetHelper.postBody("/product/clearUserSp", 
					new XUtilsNetHelper.SimpleCallback(context) {
						@Override
						public void onSucc(String response) {
							SingleBaseResponse log = GsonHelper.Deserialize(response, SingleBaseResponse.class);
							if(null != log && ! TextUtils.isEmpty(log.msg)) {
								LogUtil.log(log.msg);
							}
						}
					});
		}
	}
	
	
	private UserManager(Context context) {
		mSharedPreferences = SharePreferenceHelper.getInstance(context).getSharedPreferences();
	}
	
	/**
	 * Not synchronized; the first caller's context provides the preferences, and later contexts
	 * are ignored.
	 */
	public static UserManager getInstance(Context context) {
		if(null == mInstance) {
			mInstance = new UserManager(context);
		}
		return mInstance;
	}
	
	public void clear() {
		mLocalUser = new LocalUser();
	}
	
	public LocalUser getUser() {
		if(mLocalUser == null) {
			mLocalUser = new LocalUser();
		}
		
		// Each field is refreshed from preferences only if it is already non-empty in memory, so
		// an empty field stays empty even when a value is stored; the login type is always
		// reloaded.
		if(! TextUtils.isEmpty(mLocalUser.sex)) {
			mLocalUser.sex = mSharedPreferences.getString("user_sex", mLocalUser.sex);
		}
		
		if(! TextUtils.isEmpty(mLocalUser.age)) {
			mLocalUser.age = mSharedPreferences.getString("user_age", mLocalUser.age);
		}
		
		if(! TextUtils.isEmpty(mLocalUser.title)) {
			mLocalUser.title = mSharedPreferences.getString("user_title", mLocalUser.title);
		}
		
		if(! TextUtils.isEmpty(mLocalUser.token)) {
			mLocalUser.token = mSharedPreferences.getString("user_token", mLocalUser.token);
		}
		
		if(! TextUtils.isEmpty(mLocalUser.avatar)) {
			mLocalUser.avatar = mSharedPreferences.getString("user_avatar", mLocalUser.avatar);
		}
		mLoginType = mSharedPreferences.getInt("user_login_type", TYPE_UNLOGIN);
		
		if(! TextUtils.isEmpty(mLocalUser.hair_cnt)) {
			// Unlike the fields above, a missing key yields null here instead of the in-memory
			// value.
			mLocalUser.hair_cnt = mSharedPreferences.getString("user_hair_cnt", null);
		}
		
		if(! TextUtils.isEmpty(mLocalUser.nickname)) {
			mLocalUser.nickname = mSharedPreferences.getString("user_nickname", null);
		}
		
		return mLocalUser;
	}
	
	public void readUser() {
		if(mLocalUser == null) {
			mLocalUser = new LocalUser();
		}
		// Every field is overwritten from preferences, and the in-memory value is kept only when
		// the key is absent.
		mLocalUser.sex = mSharedPreferences.getString("user_sex", mLocalUser.sex);
		mLocalUser.age = mSharedPreferences.getString("user_age", mLocalUser.age);
		mLoginType = mSharedPreferences.getInt("user_login_type", TYPE_UNLOGIN);
		mLocalUser.title = mSharedPreferences.getString("user_title", mLocalUser.title);
		mLocalUser.token = mSharedPreferences.getString("user_token", mLocalUser.token);
		mLocalUser.avatar = mSharedPreferences.getString("user_avatar", mLocalUser.avatar);
		mLocalUser.hair_cnt = mSharedPreferences.getString("user_hair_cnt", mLocalUser.hair_cnt);
		mLocalUser.nickname = mSharedPreferences.getString("user_nickname", mLocalUser.nickname);
	}
	
	public LocalUser getReadUser() {
		readUser();
		return mLocalUser;
	}
	
	public void setUser(LocalUser user) {
		if(user != null) {
			mLocalUser = user;
		}
	}
	
	public void commit() {
		if(mLocalUser != null) {
			// Writes every field and the login type synchronously with commit(), null fields
			// included.
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putString("user_sex", mLocalUser.sex);
			editor.putString("user_age", mLocalUser.age);
			editor.putInt("user_login_type", mLoginType);
			editor.putString("user_title", mLocalUser.title);
			editor.putString("user_token", mLocalUser.token);
			editor.putString("user_avatar", mLocalUser.avatar);
			editor.putString("user_hair_cnt", mLocalUser.hair_cnt);
			editor.putString("user_nickname", mLocalUser.nickname);
			editor.commit();
		}
	}

	public void completeUserInfo(String token, String avatar, String nickname, String gender, String age) {
		if(mLocalUser == null) {
			mLocalUser = new LocalUser();
		}
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		// Only non-empty arguments replace stored values, while null or "" keeps the previous
		// ones; for example, passing only a new avatar leaves the token and nickname untouched.
		if(! TextUtils.isEmpty(token)) {
			mLocalUser.token = token;
			editor.putString("user_token", mLocalUser.token);
		}
		if(! TextUtils.isEmpty(avatar)) {
			mLocalUser.avatar = avatar;
			editor.putString("user_avatar", mLocalUser.avatar);
		}
		
		if(! TextUtils.isEmpty(nickname)) {
			mLocalUser.nickname = nickname;
			editor.putString("user_nickname", mLocalUser.nickname);
		}
		
		if(! TextUtils.isEmpty(gender)) {
			mLocalUser.sex = gender;
			editor.putString("user_sex", mLocalUser.sex);
		}
		if(! TextUtils.isEmpty(age)) {
			mLocalUser.age = age;
			editor.putString("user_age", mLocalUser.age);
		}
		LogUtil.log("UserManager : completeUserInfo : " + mLocalUser);
		editor.commit();
	}
	
	public void save(LocalUser user) {
		setUser(user);
		commit();
	}
	
	public String getHairCnt(Context context) {
		//仍是默认值时 从 sp 里面重新获取;
		if(DEFAULT_CNT.equals(mLocalUser.hair_cnt)) {
			mLocalUser.hair_cnt = SharePreferenceHelper.getInstance(context)
					.getSharedPreferences().getString("user_hair_cnt", DEFAULT_CNT);
		}
		return mLocalUser.hair_cnt;
	}
	
	public void saveHairCnt(Context context, String cnt) {
		mLocalUser.hair_cnt = cnt;
		SharePreferenceHelper.getInstance(context);
		SharePreferenceHelper.putObject("user_hair_cnt", cnt);
	}
	
	public void resetHairCnt(Context context) {
		mLocalUser.hair_cnt = DEFAULT_CNT;
		SharePreferenceHelper.getInstance(context);
		SharePreferenceHelper.putObject("user_hair_cnt", DEFAULT_CNT);
	}
}
