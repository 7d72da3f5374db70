/*
 * Wraps xUtils HTTP calls for the app's server API, and also holds the endpoint path constants,
 * two gender conversions and two callback adapters. Most request methods build RequestParams from
 * Zeus.getApiHost() plus a relative path, copy every entry of the static sParams map into the
 * query string or the body, and hand the request to x.http(), which reports back through a
 * callback. sParams is shared by every caller and none of the request methods clear it. The
 * intended order is put() for each parameter, one request call, then clearParams(); without the
 * clear, the old parameters are sent again with the next request. FileCallback and SimpleCallback
 * reduce the library's four callbacks to onSucc and onUnSucc.
 */
package com.evvemex.visualglow.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zeus.core.Zeus;
import com.zeus.core.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XUtilsNetHelper {

    private static final int MAX_DOWNLOAD_THREAD = 2;
    public static final Executor executor = new PriorityExecutor(MAX_DOWNLOAD_THREAD, true);
    /**
     * Holds parameters between put() and the next request. Because it is a HashMap, the order in
     * which parameters are added is not kept when they are copied into a request. Putting the same
     * key twice keeps only the last value.
     */
    private static Map<String, String> sParams = new HashMap<>();

    /**
     * The server's success code; CommentBar compares getError() with the literal 1, which is the
     * same value.
     */
    public static final int ERROR_CODE_SUCCESS = 1;
    public static final int ERROR_CODE_ERROR = -1;

    /**   手机登录/注册接口     */
    public static final String URL_TELE_LOGIN = "/product/mlogin";
    /**   平台登录接口       */
    public static final String URL_PLATFORM_LOGIN = "/product/tlogin";
    /**   注册接口      */
    public static final String URL_REGISTER = "/product/reg";
    /**   忘记密码接口    */
    public static final String URL_FORGET_PWD = "/product/forget";
    public static final String URL_RESET_PWD = "/product/reset";


    /**   发送验证码接口   */
    public static final String URL_SEND_VERIFYCODE = "/product/sms";
    /**   获取微信token   */
    public static final String URL_GET_WX_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**   获取微信用户信息接口   (后面拼接参数)  */
    public static final String URL_GET_WX_USERINFO = "https://api.weixin.qq.com/sns/userinfo?access_token";

    /**   所有分组的接口     */
    public static final String URL_GET_ALL_GROUP = "/product/allGroup";
    /**   获取发型模板   */
    public static final String URL_GET_HAIRSTYLE = "/product/gethair";
    /**   根据组id获取该组下所有2级分类的ID集合   */
    public static final String URL_GET_ALL_CATE_BY_PID = "/product/allCateByPid";
    /**   记录发性保存的次数   */
    public static final String URL_RECORD_HAIR_SAVE_COUNT = "/product/saveCnt";

    /**    上报拍照    */
    public static final String URL_TAKE_PHOTO = "/product/take_photo";
    public static final String URL_GIFT_BOX = "/product/msgGiftBox";
    /**    上报信息中心    */
    public static final String URL_MSG_CENTER = "/product/msgCenter";
    /**    上报信件推送    */
    public static final String URL_MSG_PUSH = "/product/msgPush";
    public static final String URL_MSG_LIST = "/product/msg";


    /**   首次访问接口      */
    public static final String URL_FIRST_VISITOR = "/product/new_user_v01";
    /**   启动接口      */
    public static final String URL_BOOT = "/product/boot_v01";
    /**   退出接口      */
    public static final String URL_SHUTDOWN = "/product/shutdown";
    /**     完善资料接口    */
    public static final String URL_GET_COMPLETE_INFO = "/product/profile";
    /**     机型接口    */
    public static final String URL_PHONE_MODEL = "/product/phone_model";
    /**   退出登录接口     */
    public static final String URL_LOGINOUT = "/product/clearUserSp";
    /**   检测更新接口      */
    public static final String URL_UPDATE = "/product/androidVer";
    /**   意见反馈接口        */
    public static final String URL_FEEDBACK = "/Provide/fankui";

    /**    获取活动信息    */
    public static final String URL_GET_ACTIVITY = "/product/activity";
    /**   平均时间    */
    public static final String URL_AVERAGE_TIME = "/product/average_time";
    public static final String URL_SHARE_CNT = "/product/share_cnt";
    public static final String URL_RECOMMED_FEATURE = "/product/Rec";

    public static final String URL_CRITICAL_STATISTIC_1TO3 = "/product/statKey1To3";
    public static final String URL_CRITICAL_STATISTIC_4TO5 = "/product/statKey4To5";


    /**
     * Plain string concatenation with no slash handling. Every relative path here starts with "/",
     * so a host ending in "/" would give a "//" in the address.
     */
    public static String getFixedUrl(String url) {
        return Zeus.getApiHost() + url;
    }

    /**
     * Sends a POST to the prefixed path and adds none of the sParams entries.
     */
    public static void get(String url, SimpleCallback callback) {
        RequestParams params = new RequestParams(getFixedUrl(url));
        x.http().post(params, callback);
    }

    /**
     * 设置请求参数
     */
    public static void put(String key, String value) {
        // Nothing is sent here; the value waits in sParams until a request method copies it.
        sParams.put(key, value);
    }

    /**
     * 每次请求接口后，都要把参数清楚
     */
    public static void clearParams() {
        sParams.clear();
    }


    /**
     * post request with query params
     *
     * @param url      url
     * @param callback callback
     */
    public static void postQuery(String url, SimpleCallback callback) {
        RequestParams params = new RequestParams(getFixedUrl(url));

        // The parameters go into the URL query string, so they appear in the address even though
        // the method is POST.
        if (sParams != null && !sParams.isEmpty()) {
            for (Map.Entry<String, String> entity : sParams.entrySet()) {
                params.addQueryStringParameter(entity.getKey(), entity.getValue());
            }
        }

        x.http().post(params, callback);
    }



    /**
     * Same as postQuery, but the URL is used exactly as given, so it fits full addresses rather
     * than relative paths.
     */
    public static void postQueryWide(String url, SimpleCallback callback){
        RequestParams params = new RequestParams(url);

        if (sParams != null && !sParams.isEmpty()) {
            for (Map.Entry<String, String> entity : sParams.entrySet()) {
                params.addQueryStringParameter(entity.getKey(), entity.getValue());
            }
        }

        x.http().post(params, callback);
    }

    /**
     * post request with body params
     *
     * @param url      url
     * @param callback callback
     */
    public static void postBody(String url, SimpleCallback callback) {
        RequestParams requestParams = new RequestParams(getFixedUrl(url));

        // Each entry becomes a form field in the request body instead of the query string.
        if (sParams != null && !sParams.isEmpty()) {
            for (Map.Entry<String, String> entry : sParams.entrySet()) {
                requestParams.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        // Logs the relative path and the whole parameter map, values included.
        Logger.log("url  :  " + url + ", postBody -- sParams : " + sParams);
        x.http().post(requestParams, callback);
    }


    /**
     * Sends the sParams entries as body fields and then adds each byte of values as its own field
     * under the key keyByte + "[]".
     */
    public static void postBytes(String url, SimpleCallback callback,String keyByte,byte[] values) {

        RequestParams params = new RequestParams(getFixedUrl(url));

        if (sParams != null && !sParams.isEmpty()) {
            for (Map.Entry<String, String> entry : sParams.entrySet()) {
                params.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }

        // If values is null or keyByte is empty, the bytes are skipped, but the string parameters
        // are still sent.
        if(values != null && !TextUtils.isEmpty(keyByte)) {
            for (byte value : values) {
                // Bytes are signed in Java, so {1, -2} under key "img" become two fields, img[]=1
                // and img[]=-2.
                params.addBodyParameter(keyByte + "[]", String.valueOf(value));
            }
        }
        Logger.log("sParams: " + params);
        x.http().post(params, callback);
    }


    /**
     * download file
     *
     * @param url       url
     * @param savePath  path where storing file
     * @param fileName  file name
     * @param callback  callback
     * @return cancelable obj, or null if the file already exists
     */
    public static Callback.Cancelable downloadFile(String url, String savePath, String fileName, FileCallback callback) {
        // With savePath "/a" and fileName "b.apk", the target is "/a" + File.separator + "b.apk".
        String filePath = savePath + File.separator + fileName;

        // If the file already exists, no request runs and the callback is never called, so callers
        // must handle the null return themselves.
        boolean exits = new File(filePath).exists();
        if (!exits) {
            RequestParams params = new RequestParams(url);
            // Auto-resume lets xUtils continue a partial download at the same path instead of
            // starting over.
            params.setAutoResume(true);
            params.setSaveFilePath(filePath);

            return x.http().get(params, callback);
        }
        return null;
    }

    /**
     * In this variant savePath is the full file path. It returns nothing, so the download cannot
     * be cancelled through it, and an existing file again means no callback at all.
     */
    public static void downloadFile(String url, String savePath, FileCallback callback){
        boolean exits = new File(savePath).exists();
        if(!exits){
            RequestParams params = new RequestParams(url);
            params.setAutoResume(true);
            params.setSaveFilePath(savePath);

            x.http().get(params, callback);
        }
    }

    /**
     * upload files
     *
     * @param url      url
     * @param files    list of file
     * @param callback callback
     */
    public static void postForm(String url, List<File> files, SimpleCallback callback) {
        RequestParams params = new RequestParams(getFixedUrl(url));

        if (sParams != null && !sParams.isEmpty()) {
            for (Map.Entry<String, String> entity : sParams.entrySet()) {
                params.addBodyParameter(entity.getKey(), entity.getValue());
            }
        }

        // Multipart is turned on only when there are files; with none, only the string fields are
        // sent.
        if (files != null && !files.isEmpty()) {
            params.setMultipart(true);
            for (File file : files) {
                // Every file goes under the same field name "file"; the null content type leaves
                // the type to the library.
                params.addBodyParameter("file", file, null);
            }
        }
        x.http().post(params, callback);
    }

    /**
     * upload files
     *
     * @param url      url
     * @param paths    absolute paths of file
     * @param callback callback
     */
    public static void postFile(String url, List<String> paths, SimpleCallback callback) {
        RequestParams params = new RequestParams(getFixedUrl(url));

        if (sParams != null && !sParams.isEmpty()) {
            for (Map.Entry<String, String> entity : sParams.entrySet()) {
                params.addBodyParameter(entity.getKey(), entity.getValue());
            }
        }

        if (paths != null && !paths.isEmpty()) {
            params.setMultipart(true);
            for (String path : paths) {
                // Each path is wrapped in a File without checking that the file exists.
                params.addBodyParameter("file", new File(path), null);
            }
        }
        Logger.log("url  :  " + url + ", postFile -- sParams : " + sParams + ", paths : " + (paths == null ? "" : paths.toString()));
        x.http().post(params, callback);
    }





    /**
     * Maps "1" and "2" to the Chinese labels for male and female, and any other code to "". A null
     * argument throws NullPointerException from the string switch.
     */
    public static String parseGender(String genderInt) {
        String gender = "";
        switch (genderInt) {
            case "1":
                gender = "男";
                break;

            case "2":
                gender = "女";
                break;
        }
        return gender;
    }


    /**
     * The reverse of parseGender: null and unknown labels give "0", so parseGender(toGender(x))
     * returns "" for them.
     */
    public static String toGender(String gender) {
        String genderInt = "0";
        if (gender != null) {
            switch (gender) {
                case "男":
                    genderInt = "1";
                    break;

                case "女":
                    genderInt = "2";
                    break;
            }
        }
        return genderInt;
    }



    /**
     * Adapts a file download to onSucc and onUnSucc. Error and cancel both log and then report
     * through onUnSucc with a fixed tag.
     */
    public static abstract class FileCallback implements Callback.CommonCallback<File>{

        @Override
        public void onSuccess(File file){
            onSucc(file);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            Logger.log("onError:" + (ex == null ? null : ex.getMessage()));
            onUnSucc("onError");
        }

        @Override
        public void onCancelled(CancelledException cex) {
            Logger.log("onCancelled");
            onUnSucc("onCancelled");
        }

        /**
         * The library calls this when a request ends, whatever the outcome, so subclasses get
         * onUnSucc("onFinished") even after a successful onSucc.
         */
        @Override
        public void onFinished() {
            onUnSucc("onFinished");
        }

        public abstract void onSucc(File file);

        public abstract void  onUnSucc(String msg);
    }

    /**
     * Adapts a string response to onSucc. Overriding onUnSucc is optional, since its default does
     * nothing.
     */
    public static abstract class SimpleCallback implements Callback.CommonCallback<String>{

        private String mMsg;
        private Context mContext;

        public SimpleCallback(Context context){
            this.mContext = context;
        }

        public void onUnSucc(String msg){
        }

        @Override
        public void onSuccess(String result) {
            // Only non-empty bodies are logged as JSON, but onSucc runs every time, even for an
            // empty or null result.
            if (!TextUtils.isEmpty(result)) {
                Logger.json(result);
            }
            onSucc(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // A null exception gives the message "onError:null", because string concatenation
            // turns the null into "null".
            mMsg = "onError:" + (ex == null ? null : ex.getMessage());
            Logger.log("onError : " + mMsg);
            onUnSucc(mMsg);
        }

        @Override
        public void onCancelled(CancelledException cex) {
            mMsg = "onCancelled！";
            onUnSucc(mMsg);
        }

        /**
         * Left empty, so unlike FileCallback nothing is reported after the outcome callback.
         */
        @Override
        public void onFinished() {
        }

        public abstract void onSucc(String result);
    }

}
