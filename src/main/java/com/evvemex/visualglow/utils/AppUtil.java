/*
 * Gathers the app's shared static actions. Page launches all go through start, which adds an
 * enter/exit animation pair, or FLAG_ACTIVITY_NEW_TASK for a non-Activity context. Image viewing
 * stores each thumbnail's window bounds in its ImageAttr before passing the list to
 * ImageBrowseActivity, and picking uses PictureSelector with request code
 * PictureConfig.CHOOSE_REQUEST. Saving builds timestamped paths and writes through BitmapHelper;
 * face detection and one save variant run through ExecutorHelper and report back by EventBus or
 * Handler. The rest reads package, push, screen and keyboard information.
 */
package com.evvemex.visualglow.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.activity.UserActivity;
import com.evvemex.visualglow.activity.WebActivity;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.event.FaceDetectEvent;
import com.evvemex.visualglow.glide.previewimage.ImageBrowseActivity;
import com.evvemex.visualglow.manager.Const;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.model.DetechFaceModel;
import com.evvemex.visualglow.model.JBmpInfo;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zeus.core.Image.ImageAttr;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * 应用内常用操作：页面跳转(带转场动画)、登录检查、网页/用户/图片浏览、选图、保存图片、推送别名、版本与屏幕信息
 */
public class AppUtil {

    /** 保存结果通过Handler发回的消息：成功 */
    private static final int MSG_SAVE_SUCCESS = 1000;
    /** 保存结果通过Handler发回的消息：失败 */
    private static final int MSG_SAVE_FAILED = 1001;

    /**
     * Incremented before every JPush call, so each setAlias or setTags request carries its own
     * sequence number; it starts at 0, so the first call sends 1.
     */
    private static int sJPushSequence = 0;

    // ------------------------------------------------ 页面跳转 ------------------------------------------------

    /**
     * 打开页面：新页面从右侧滑入，当前页面向左滑出
     */
    public static void launchActivity(Context context, Class<?> cls) {
        launchActivity(context, cls, (Bundle) null);
    }

    public static void launchActivity(Context context, Class<?> cls, Bundle bundle) {
        start(context, cls, bundle, R.anim.popwindow_right_slide_in, R.anim.popwindow_left_slide_out);
    }

    /**
     * 带一个字符串参数打开页面，如("id", shopId)
     */
    public static void launchActivity(Context context, Class<?> cls, String key, String value) {
        // Example: ("id", "42") gives a Bundle whose only entry is the string "42" under "id".
        launchActivity(context, cls, single(key, value));
    }

    /**
     * 打开页面：新页面由小放大淡入，当前页面放大淡出
     */
    public static void launchActivityZoom(Context context, Class<?> cls) {
        launchActivityZoom(context, cls, (Bundle) null);
    }

    public static void launchActivityZoom(Context context, Class<?> cls, Bundle bundle) {
        start(context, cls, bundle, R.anim.app_zoom_enter, R.anim.app_zoom_exit);
    }

    public static void launchActivityZoom(Context context, Class<?> cls, String key, String value) {
        launchActivityZoom(context, cls, single(key, value));
    }

    /**
     * 翻页式打开页面：新页面从底部升起，当前页面向上移出
     */
    public static void flipActivity(Activity activity, Class<?> cls) {
        // Pairs with flipActivity(Activity): this one moves pages upward, and the closer reverses
        // the motion with the mirror-image animations.
        start(activity, cls, null, R.anim.popwindow_bottom_slide_in, R.anim.popwindow_top_slide_out);
    }

    /**
     * 翻页式关闭页面：与flipActivity(Activity, Class)方向相反
     */
    public static void flipActivity(Activity activity) {
        // finish comes first and overridePendingTransition right after, so the animation pair
        // applies to this finishing transition.
        activity.finish();
        activity.overridePendingTransition(R.anim.popwindow_top_slide_in, R.anim.popwindow_bottom_slide_out);
    }

    /**
     * 关闭页面：与launchActivity方向相反
     */
    public static void finishActivity(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.popwindow_left_slide_in, R.anim.popwindow_right_slide_out);
    }

    /**
     * context不是Activity时(如Application)以新任务打开，没有转场动画
     */
    private static void start(Context context, Class<?> cls, Bundle bundle, int enterAnim, int exitAnim) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // overridePendingTransition must follow startActivity to affect that transition; for a
        // non-Activity context the animations passed in are dropped.
        if (context instanceof Activity) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static Bundle single(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * 已登录返回true；未登录时打开登录页并返回false
     */
    public static boolean checkLogin(Context context) {
        // Login state is read from UserManager on every call; nothing is cached here.
        if (UserManager.isLogin()) {
            return true;
        }
        // The login page opens with the usual slide transition; the caller should stop its action
        // when this returns false.
        launchActivity(context, LoginActivity.class);
        return false;
    }

    /**
     * 打开应用内网页
     *
     * @param title 标题，为null时由网页决定
     * @param share 是否可以分享
     */
    public static void openWebPage(Context context, String title, String url, boolean share) {
        openWebPage(context, title, url, null, share);
    }

    /**
     * 打开应用内网页
     *
     * @param shareUrl 分享出去的链接，为null时分享url本身
     */
    public static void openWebPage(Context context, String title, String url, String shareUrl, boolean share) {
        Bundle bundle = new Bundle();
        bundle.putString(Const.URL_KEY, url);
        bundle.putString(Const.TITLE_KEY, title);
        bundle.putBoolean(Const.SHARE_KEY, share);
        // A null shareUrl falls back to url, so the share key holds a value whenever url does.
        bundle.putString(Const.SHARE_URL_KEY, shareUrl != null ? shareUrl : url);
        launchActivity(context, WebActivity.class, bundle);
    }

    /**
     * 打开用户主页
     */
    public static void openUserInfo(Context context, UserBean userBean) {
        // Sends the user's id under the key "id"; userBean must be non-null.
        launchActivity(context, UserActivity.class, "id", userBean.getId());
    }

    // ------------------------------------------------ 图片浏览 ------------------------------------------------

    /**
     * 从列表中点开一张图片浏览：记下被点的view在窗口中的位置和大小，浏览页据此做展开动画
     */
    public static void openImageBrowse(Context context, List<ImageAttr> data, ImageAttr item, View view, int position) {
        setBounds(item, view);
        // Bounds are recorded on the clicked item only; the other entries keep whatever bounds
        // they already had.
        startImageBrowse(context, data, position);
    }

    /**
     * 浏览本地图片：images为各位置对应的图片view(没有的位置不记位置大小)
     */
    public static void openLocalPicBrowse(Context context, List<ImageAttr> data, SparseArray<ImageView> images, int position) {
        // Loops over the data positions and looks up each view in images by the same index; a
        // position with no view keeps its ImageAttr bounds unchanged.
        for (int i = 0; i < data.size(); i++) {
            ImageView view = images.get(i);
            if (view != null) {
                setBounds(data.get(i), view);
            }
        }
        startImageBrowse(context, data, position);
    }

    private static void setBounds(ImageAttr attr, View view) {
        int[] location = new int[2];
        // getLocationInWindow fills location with the view's left and top in window coordinates;
        // the size comes from the laid-out view, so a view that hasn't been measured yet gives 0.
        view.getLocationInWindow(location);
        attr.width = view.getWidth();
        attr.height = view.getHeight();
        attr.left = location[0];
        attr.top = location[1];
    }

    private static void startImageBrowse(Context context, List<ImageAttr> data, int position) {
        Bundle bundle = new Bundle();
        // The cast succeeds only if the list implementation is Serializable, such as ArrayList;
        // otherwise it throws ClassCastException.
        bundle.putSerializable("image_attr", (Serializable) data);
        bundle.putInt("cur_position", position);
        // 浏览页自己做展开动画，这里关闭默认转场
        start(context, ImageBrowseActivity.class, bundle, 0, 0);
    }

    // ------------------------------------------------ 选图 ------------------------------------------------

    /**
     * 打开图片选择器，结果在onActivityResult中以PictureConfig.CHOOSE_REQUEST(188)返回
     *
     * @param mimeType     PictureMimeType.ofImage() / ofAll()
     * @param maxNum       最多选几张，1为单选
     * @param isCamera     是否显示拍照入口
     * @param isCompress   是否压缩(结果取getCompressPath)
     * @param selectMedias 已选中的，可为null
     */
    public static void openImagePicker(Activity activity, int mimeType, int maxNum, boolean isCamera,
                                       boolean isCompress, List<LocalMedia> selectMedias) {
        // Building the selector from the activity, or from the fragment in the overload below,
        // sends the result back to that component's onActivityResult.
        openPicker(PictureSelector.create(activity), mimeType, maxNum, isCamera, isCompress, selectMedias);
    }

    /**
     * 同上，结果返回到fragment
     */
    public static void openImagePicker(Fragment fragment, int mimeType, int maxNum, boolean isCamera,
                                       boolean isCompress, List<LocalMedia> selectMedias) {
        openPicker(PictureSelector.create(fragment), mimeType, maxNum, isCamera, isCompress, selectMedias);
    }

    private static void openPicker(PictureSelector selector, int mimeType, int maxNum, boolean isCamera,
                                   boolean isCompress, List<LocalMedia> selectMedias) {
        // The chained options apply to the gallery builder in order, and forResult launches it
        // with request code CHOOSE_REQUEST, which the caller must match in onActivityResult.
        selector.openGallery(mimeType)
                .maxSelectNum(maxNum)
                .isCamera(isCamera)
                .compress(isCompress)
                .selectionMedia(selectMedias)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 选一张图片并裁切作头像，结果取getCutPath
     */
    public static void openPickHeaderLogo(Activity activity) {
        // Allows one image with the camera entry and cropping on; unlike openPicker, no compress
        // option is set here.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCamera(true)
                .enableCrop(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // ------------------------------------------------ 保存图片 ------------------------------------------------

    /**
     * 保存到相册(BaseConstants.SD_ALBUM_GLOW_SHARE，文件名HF_WK开头)，成功返回路径，失败返回null
     */
    public static String savePic2Album(Bitmap bitmap) {
        // With no album folder configured, or no bitmap, nothing is written and null is returned.
        if (BaseConstants.SD_ALBUM_GLOW_SHARE == null || bitmap == null) {
            return null;
        }
        // The name carries the current millisecond time, so two saves in the same millisecond
        // share a path; the .jpg ending makes saveBitmap2Sd write JPEG.
        String path = BaseConstants.SD_ALBUM_GLOW_SHARE + File.separator + "HF_WK" + System.currentTimeMillis() + ".jpg";
        return BitmapHelper.saveBitmap2Sd(path, bitmap) ? path : null;
    }

    /**
     * 保存到相册并通知多媒体库
     */
    public static String savePic2Album(Context context, Bitmap bitmap) {
        String path = savePic2Album(bitmap);
        if (path != null) {
            AndroidUtils.sendFileScanBroadcast(context, path);
        }
        return path;
    }

    /**
     * 在后台保存到相册，立即返回将要保存的路径；结果通过handler发送MSG_SAVE_SUCCESS(1000)或MSG_SAVE_FAILED(1001)
     */
    public static String savePic2Album(final Context context, final Bitmap bitmap, final Handler handler) {
        // This failure is sent on the caller's thread before null is returned, while the later
        // results are sent from the worker thread; handler must be non-null.
        if (BaseConstants.SD_ALBUM_GLOW_SHARE == null || bitmap == null) {
            handler.sendEmptyMessage(MSG_SAVE_FAILED);
            return null;
        }
        final String path = BaseConstants.SD_ALBUM_GLOW_SHARE + File.separator + "HF_WK" + System.currentTimeMillis() + ".jpg";
        // The worker captures only the application context, so the task holds no Activity while it
        // runs.
        final Context appContext = context.getApplicationContext();
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                // Success sends the scan broadcast first and then MSG_SAVE_SUCCESS; failure sends
                // only MSG_SAVE_FAILED.
                if (BitmapHelper.saveBitmap2Sd(path, bitmap)) {
                    AndroidUtils.sendFileScanBroadcast(appContext, path);
                    handler.sendEmptyMessage(MSG_SAVE_SUCCESS);
                } else {
                    handler.sendEmptyMessage(MSG_SAVE_FAILED);
                }
            }
        });
        // The path is returned before the file exists; callers must wait for MSG_SAVE_SUCCESS
        // before reading it.
        return path;
    }

    /**
     * 保存为临时图片(用于分享，不进相册)，成功返回路径，失败返回null
     */
    public static String saveTempPic(Bitmap bitmap) {
        if (BaseConstants.SD_CAMERA_PATH == null || bitmap == null) {
            return null;
        }
        // Temp files go to the camera folder with a temp_ prefix and get no media-scan broadcast,
        // so they stay out of the gallery.
        String path = BaseConstants.SD_CAMERA_PATH + File.separator + "temp_" + System.currentTimeMillis() + ".jpg";
        return BitmapHelper.saveBitmap2Sd(path, bitmap) ? path : null;
    }

    /**
     * 保存到应用缓存目录，成功返回路径，失败返回null
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // This variant needs no configured folder and also sends no media scan.
        String path = context.getCacheDir().getAbsolutePath() + File.separator + "thumb_" + System.currentTimeMillis() + ".jpg";
        return BitmapHelper.saveBitmap2Sd(path, bitmap) ? path : null;
    }

    /**
     * 检测图片中的人脸(工作线程)：图片按屏幕宽度缩放，结果以FaceDetectEvent(带图片路径)发出，检测到人脸时带缩放后的图片
     */
    public static void detectFace(final Context context, final String path) {
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                // GlowUtil.getFaceBitmap scales the image; a null result skips detection and posts
                // a failure.
                Bitmap bitmap = GlowUtil.getFaceBitmap(context, path);
                boolean success = false;
                if (bitmap != null) {
                    JBmpInfo info = new JBmpInfo(bitmap.getWidth(), bitmap.getHeight(), 4);
                    // The buffer is sized by getByteCount so it holds the whole pixel array, and
                    // its backing array becomes the raw data passed to native detection with the
                    // width, height and 4 channels.
                    ByteBuffer buf = ByteBuffer.allocate(bitmap.getByteCount());
                    bitmap.copyPixelsToBuffer(buf);
                    info.bmpdata = buf.array();
                    // The native result is parsed as DetechFaceModel; a null model and succ false
                    // both count as failure.
                    DetechFaceModel model = GsonHelper.Deserialize(NdkUtils.detectFace(context, info), DetechFaceModel.class);
                    success = model != null && model.succ;
                }
                // Posts one event per call: code 0 with the scaled bitmap on success, code 1 with
                // no bitmap otherwise, and always the original path.
                EventBus.getDefault().post(new FaceDetectEvent(success ? 0 : 1, success, success ? bitmap : null, path));
            }
        });
    }

    /**
     * 视频的缩略图，取不到时为null
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        // MINI_KIND asks for the smaller of the thumbnail sizes.
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    // ------------------------------------------------ 推送 ------------------------------------------------

    /**
     * 设置极光推送别名(用户id或设备号)，并以当前版本名作为标签
     */
    public static void bindJPushTagAlias(Context context, String alias) {
        Context appContext = context.getApplicationContext();
        JPushInterface.setAlias(appContext, ++sJPushSequence, alias);
        // The tag set holds only the version name, which is the empty string if the package lookup
        // fails.
        JPushInterface.setTags(appContext, ++sJPushSequence, Collections.singleton(getAppVersionName(appContext)));
    }

    // ------------------------------------------------ 应用与设备信息 ------------------------------------------------

    /**
     * 渠道编号(见BaseConstants.getChannel)，清单中没有配置HF_CHANNEL时为-1
     */
    public static int getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // If the manifest has no meta-data at all, sAndroidChannel is returned; otherwise
            // BaseConstants.getChannel does the lookup.
            if (info.metaData == null) {
                return BaseConstants.sAndroidChannel;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return BaseConstants.sAndroidChannel;
        }
        return BaseConstants.getChannel(context);
    }

    public static String getAppVersionName(Context context) {
        try {
            // Flags 0 are enough because only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceModel() {
        return DeviceUtil.getDeviceModel();
    }

    /**
     * 是否为可调试(debug)包
     */
    public static boolean isDebug(Context context) {
        // Reads the flag from the installed package's ApplicationInfo, so it follows the built
        // manifest.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 10 dp is 27.5
        // px and becomes 28.
        return (int) (AndroidUtils.dp2px(context, dp) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return AndroidUtils.getScreenWidth(context);
    }

    // ------------------------------------------------ 软键盘 ------------------------------------------------

    public static void showSoftInput(Context context, View view) {
        // Focus is requested first because the input method attaches to the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so any view in the same window can close the keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
