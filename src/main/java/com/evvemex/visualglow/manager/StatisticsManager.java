/*
 * Sends usage statistics to the server as fire-and-forget POSTs through the shared HttpClient.
 * Each static method names one endpoint and sends no parameters, an id/type pair, or a platform
 * value. The integer constants are the type codes that callers pass to newUVAndPV and recUVAndPV.
 * Only the new-user paths act on a reply. checkNewUser posts only while the SPUtils
 * "visitor_first" flag reads true, and clears it on success, so the report repeats on later calls
 * until one is accepted. newUser posts without checking that flag and writes the same key through
 * SharePreferenceHelper when the reply status is 1.
 */
package com.evvemex.visualglow.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.model.BaseStatisticResponse;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.NetWorkUtils;
import com.evvemex.visualglow.utils.SharePreferenceHelper;
import com.evvemex.visualglow.utils.XUtilsNetHelper;
import com.loopj.android.http.RequestParams;
import com.zeus.core.logger.Logger;
import com.zeus.core.utils.SPUtils;

/**
 * 统计管理器
 *
 */
public class StatisticsManager {
    /**
     * 上传uvpv - 3D玩一玩成功
     */
    public static final int NEW_UVPV_3D = 1;
    /**
     * 上传uvpv - 3D一键秀发成功
     */
    public static final int NEW_UVPV_USHOW = 2;
    /**
     * 上传uvpv - 我的发型点击进入
     */
    public static final int NEW_UVPV_MASTER = 3;
    /**
     * 上传uvpv - 进入发型店
     */
    public static final int NEW_UVPV_SHOP = 4;
    /**
     * 上传uvpv - 进入三大发型专家
     */
    public static final int NEW_UVPV_STYLIST = 5;
    /**
     * 首页统计
     */
    public static final int NEW_UVPV_HOME = -1;
    /**
     * 首页统计
     */
    public static int UVPV_HOME = -1;
    /**
     * 热门发型精选Banner
     */
    public static int UVPV_BANNER = 1;
    /**
     * 热门发型列表
     */
    public static int UVPV_HOT_HAIRLIST = 2;
    /**
     * 本周最佳发型
     */
    public static int UVPV_BEST_HAIR = 3;
    /**
     * 精选店铺
     */
    public static int UVPV_SELECTED_SHOP = 4;
    /**
     * 店铺专题
     */
    public static int UVPV_SHOP_SPECIAL = 5;
    /**
     * 进入相机
     */
    public static int UVPV_HOME_ENTER_CAMERA = 6;
    /**
     * 进入发光
     */
    public static int UVPV_HOME_ENTER_GLOW = 7;
    /**
     * 点击保存按钮
     */
    public static int UVPV_SAVE_IMAGE = 8;
    /**
     * 点击发现
     */
    public static int UVPV_HOME_FIND = 9;
    /**
     * 新用户激活或登出后重新登陆
     *
     * @param context
     */
    public static final void checkNewUser(Context context) {
        // A missing key counts as a first visit because the default is true. Both posts below go
        // out in the same call, and whichever succeeds first clears the flag, so one success is
        // enough to stop both from being sent again.
        if (SPUtils.getInstance().getBoolean("visitor_first", true)) {
            //新用户激活（安装应用）
            HttpClient.getCurrent().postData(context, "/product/new_user_v01", null, false, new HttpListener() {
                @Override
                public void onSuccess(Object response) {
                    SPUtils.getInstance().put("visitor_first", false);
                }
            });
            //记录手机型号
            HttpClient.getCurrent().postData(context, "/product/phone_model", null, false, new HttpListener() {
                @Override
                public void onSuccess(Object result) {
                    // Writing false again is harmless if the activation callback already did so;
                    // the result object is not inspected.
                    SPUtils.getInstance().put("visitor_first", false);
                }
            });
        }
    }

    /**
     * 应用启动统计
     *
     * @param context
     */
    public static final void launchApp(final Context context) {
        // Sent on every call with no parameters; the success callback is empty, so the outcome is
        // never observed here.
        HttpClient.getCurrent().postData(context, "/product/boot_v01", null, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
            }

        });
    }

    /**
     * 用户从各个途径进入发型店/用户发型/专家
     *
     * @param context
     * @param id
     * @param type
     */
    public static void browse(final Context context, final String id, final int type) {
        // The id is put without the emptiness check that newUVAndPV and recUVAndPV apply, and type
        // is always added.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("type", type);
        HttpClient.getCurrent().postData(context, "/product/Browse", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
            }

        });
    }

    /**
     * 客户端统计规划 -- 统计UV/PV
     * @param context
     * @param id
     * @param type
     */
    public static void newUVAndPV(final Context context, final String id, final int type) {
        RequestParams params = new RequestParams();
        // An empty or null id is left out, so the request carries only the type; for example,
        // newUVAndPV(ctx, null, NEW_UVPV_HOME) sends type=-1 alone.
        if(!TextUtils.isEmpty(id)){
            params.put("id", id);
        }
        params.put("type", type);
        // Same parameter shape as recUVAndPV; the two methods differ only in the endpoint they
        // post to.
        HttpClient.getCurrent().postData(context, "/newApi/UVPV", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object response) {

            }
        });
    }

    /**
     * 首页推荐发型定点统计 -- 统计UV/PV
     * @param context
     * @param id
     * @param type
     */
    public static void recUVAndPV(final Context context, final String id, final int type){
        // Builds its parameters exactly like newUVAndPV, dropping an empty id, but posts to the
        // recommendation endpoint.
        RequestParams params = new RequestParams();
        if(!TextUtils.isEmpty(id)){
            params.put("id", id);
        }
        params.put("type", type);
        HttpClient.getCurrent().postData(context, "/product/RecUVPV", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object response) {

            }
        });
    }

    /**
     * 确定是否是第一次进入应用
     *
     * @param context
     * @return
     */
    private static boolean checkIsinspectFrsit(Context context) {
        boolean isFrist;
        SharedPreferences sp = SharePreferenceHelper.getInstance(context).getSharedPreferences();
        // A missing key reads as true. The flag is then set to false with commit(), which writes
        // before returning, so only the first call on a store without the key returns true and
        // every later call returns false.
        if (sp.getBoolean("inspect_frist", true)) {
            isFrist = true;
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("inspect_frist", false);
            editor.commit();
        } else {
            isFrist = false;
        }

        return isFrist;
    }


    /**
     * 用户分享成功后进行统计
     *
     * @param context
     * @param platform 平台
     */
    public static void shareCount(final Context context, int platform) {
        RequestParams params = new RequestParams();
        // The platform code is sent as given; this method does not define what its values mean.
        params.put("share_platform", platform);
        HttpClient.getCurrent().postData(context, "/product/share_cnt", params, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
            }

        });
    }

    /**
     * 万圣节统计
     *
     * @param context
     */
    public static void hallowmas(final Context context) {
        HttpClient.getCurrent().postData(context, "/product/HairActivityIndexDone", null, false, new HttpListener() {

            @Override
            public void onSuccess(Object response) {

            }
        });
    }

    /**
     * 新用户激活或登出后重新登陆
     *
     * @param context
     */
    public void newUser(final Context context) {
        // Without a network it returns before any request, so the stored flag is not touched.
        if (!NetWorkUtils.checkNetWorkAvailable(context)) return;
        // Resets XUtilsNetHelper's static parameters before posting, so this body does not carry
        // values set by an earlier caller.
        XUtilsNetHelper.clearParams();
        XUtilsNetHelper.postBody("/product/new_user_v01",
                new XUtilsNetHelper.SimpleCallback(context) {
                    @Override
                    public void onSucc(String result) {
                        // A null result is skipped entirely; otherwise the message is logged
                        // whatever the status.
                        BaseStatisticResponse response = GsonHelper.Deserialize(result, BaseStatisticResponse.class);
                        if (response != null) {
                            if (!TextUtils.isEmpty(response.message)) {
                                Logger.log(response.message);
                            }
                            // Only status 1 counts as accepted; any other status leaves the flag
                            // as it was.
                            if (response.status == 1) {
                                // getInstance(context) is called for its effect before the static
                                // putObject; its return value is not used.
                                SharePreferenceHelper.getInstance(context);
                                SharePreferenceHelper.putObject("visitor_first", false);
                            }
                        }
                    }
                });
    }
}
