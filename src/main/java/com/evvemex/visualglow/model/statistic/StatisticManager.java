/*
 * Keeps a single shared instance that counts per-id events in memory and posts them, along with
 * other usage figures, to statistic endpoints on a server. Every submit method follows the same
 * order: return early when the network is down, clear the shared XUtilsNetHelper parameter set,
 * put the fields, then post with a callback that logs the server message. Because the parameter
 * set is shared, fields must be put after clearParams and before postBody. The callbacks update
 * local state only on success: the bid saved after a boot call is later read and reset by
 * shutdown, and the batched counters are reduced only by what the server accepted.
 */
package com.evvemex.visualglow.model.statistic;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.model.BaseStatisticResponse;
import com.evvemex.visualglow.model.BidModel;
import com.evvemex.visualglow.model.SavecntModel;
import com.evvemex.visualglow.model.SingleBaseResponse;
import com.evvemex.visualglow.model.UserManager2;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.utils.DeviceUtil;
import com.evvemex.visualglow.utils.DeviceUuidFactory;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.NetWorkUtils;
import com.evvemex.visualglow.utils.SharePreferenceHelper;
import com.evvemex.visualglow.utils.XUtilsNetHelper;
import com.google.gson.reflect.TypeToken;
import com.zeus.core.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class StatisticManager {
    private UserManager2 mUserManager;
    private static StatisticManager mInstance;
    /**
     * Holds the three counter maps by reference under the keys "1", "2" and "3", so increments
     * made through the add methods show up when this map is serialized, with no need to put them
     * again.
     */
    private Map<String, Map<String, Integer>> mStatisticMap;
    private Map<String, Integer> mOverPeriodDatas;
    private Map<String, Integer> mOver2TimesDatas;
    private Map<String, Integer> mFilterAdjustDatas;
    /**
     * Device id from DeviceUuidFactory, read once in init and sent as "deviceno" by several
     * requests.
     */
    private String mUUid;

    public int mHairId = -1;
    public static boolean sIsGlow;
    /**
     * Reset to 0 after a take_photo upload that the server reports as successful.
     */
    public static int sPhotoCnt;


    private StatisticManager(Context context) {
        init(context);
    }

    private void init(Context context) {
        mStatisticMap = new HashMap<String, Map<String, Integer>>();
        mOverPeriodDatas = new HashMap<String, Integer>();
        mOver2TimesDatas = new HashMap<String, Integer>();
        mFilterAdjustDatas = new HashMap<String, Integer>();
        mStatisticMap.put("1", mOverPeriodDatas);
        mStatisticMap.put("2", mOver2TimesDatas);
        mStatisticMap.put("3", mFilterAdjustDatas);

        mUserManager = UserManager2.getInstance(context);
        mUUid = DeviceUuidFactory.getInstance().getUuid(context);
    }

    /**
     * The context is used only when the first instance is created; later calls return that
     * instance and ignore their argument.
     */
    public static StatisticManager getInstance(Context context) {
        if (null == mInstance) {
            synchronized (StatisticManager.class) {
                if (null == mInstance) {
                    mInstance = new StatisticManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Increments the count for hid, treating a missing entry as 0. For example, the first call for
     * "12" stores 1 and the second stores 2. An empty or null hid, or a null map, is ignored.
     * subtract removes entries that reach zero, so a stored 0 does not arise through these
     * methods.
     */
    private void add2Map(Map<String, Integer> map, String hid) {
        if (TextUtils.isEmpty(hid) || map == null) {
            return;
        }
        Integer cur = map.get(hid);
        if (cur == null || cur == 0) {
            map.put(hid, 1);
        } else {
            map.put(hid, ++cur);
        }
    }

    public void addOverPeriodCnt(String hid) {
        add2Map(mOverPeriodDatas, hid);
    }

    public void addOver2TimesCnt(String hid) {
        add2Map(mOver2TimesDatas, hid);
    }

    public void addFilterAdjustCnt(String hid) {
        add2Map(mFilterAdjustDatas, hid);
    }


    /**
     * Empties the three inner maps in place; mStatisticMap keeps pointing at the same map objects,
     * so its three keys stay.
     */
    private void clear() {
        mOverPeriodDatas.clear();
        mOver2TimesDatas.clear();
        mFilterAdjustDatas.clear();
    }

    /**
     * Removes the counts in sent from map, keeping any counts added since sent was copied.
     */
    private void subtract(Map<String, Integer> map, Map<String, Integer> sent) {
        // Worked example: map holds "7" with 5 and sent holds "7" with 3, so 2 is left and kept.
        // If both hold 5, the entry is removed. If map no longer has the key, left goes negative
        // and the entry is removed.
        for (Map.Entry<String, Integer> e : sent.entrySet()) {
            Integer cur = map.get(e.getKey());
            int left = (cur == null ? 0 : cur) - e.getValue();
            if (left > 0) {
                map.put(e.getKey(), left);
            } else {
                map.remove(e.getKey());
            }
        }
    }

    /**
     * 统计新游客.
     *
     * @param context
     */
    public void newUser(final Context context) {
        if (!NetWorkUtils.checkNetWorkAvailable(context)) {
            return;
        }
        // Registers a first-time visitor, identified by device id, app version and channel.
        XUtilsNetHelper.clearParams();

        XUtilsNetHelper.put("platform", "2");
        XUtilsNetHelper.put("deviceno", mUUid);
        XUtilsNetHelper.put("versions", AppUtil.getAppVersionName(context));
        XUtilsNetHelper.put("channel", "" + AppUtil.getChannel(context));
        XUtilsNetHelper.postBody("/product/new_user_v01", new XUtilsNetHelper.SimpleCallback(context) {
            @Override
            public void onSucc(String succJson) {
                BaseStatisticResponse baseStatisticResponse = (BaseStatisticResponse) GsonHelper.Deserialize(succJson, BaseStatisticResponse.class);
                if (baseStatisticResponse != null) {
                    String message = baseStatisticResponse.message;
                    if (!TextUtils.isEmpty(message)) {
                        Logger.log(message);
                    }
                    // BaseStatisticResponse signals success with status 1; only then is the
                    // visitor_first flag stored as false.
                    if (baseStatisticResponse.status == 1) {    //登记成功并保存状态
                        SharePreferenceHelper.getInstance(context);
                        SharePreferenceHelper.putObject("visitor_first", false);
                    }
                }
            }
        });
    }

    /**
     * Boot report for the current login type by device id; on success the returned bid is saved
     * for shutdown to send later.
     */
    public void newPlatformUser(final Context context) {
        if (!NetWorkUtils.checkNetWorkAvailable(context)) {
            return;
        }
        XUtilsNetHelper.clearParams();
        XUtilsNetHelper.put("platform", "2");
        XUtilsNetHelper.put("deviceno", mUUid);
        XUtilsNetHelper.put("type", "" + mUserManager.getmLoginType());
        XUtilsNetHelper.put("channel", "" + AppUtil.getChannel(context));

        XUtilsNetHelper.postBody("/product/boot_v01", new XUtilsNetHelper.SimpleCallback(context) {
            @Override
            public void onSucc(String succJson) {
                // The TypeToken keeps the generic argument, so data is built as a BidModel rather
                // than a generic structure.
                BaseStatisticResponse<BidModel> response = (BaseStatisticResponse<BidModel>) GsonHelper.Deserialize(succJson, new TypeToken<BaseStatisticResponse<BidModel>>() {
                }.getType());
                if (response != null) {
                    String message = response.message;
                    if (!TextUtils.isEmpty(message)) {
                        Logger.log(message);
                    }

                    if (response.status == 1 && response.data != null) {
                        BidModel bidModel = response.data;
                        // bid arrives as a string and is parsed to int; a non-numeric value throws
                        // NumberFormatException inside the callback.
                        BaseConstants.saveUserBid(context, Integer.parseInt(bidModel.bid));
                    }
                }
            }
        });
    }

    /**
     * 统计平台用户类型（包括第三方登录用户）
     *
     * @param context
     */
    public void newPlatformUser(final Context context, String uid) {
        if (!NetWorkUtils.checkNetWorkAvailable(context)) {
            return;
        }
        XUtilsNetHelper.clearParams();
        // Same boot report as the one-argument overload, but it sends the social id in place of
        // the device id.
        XUtilsNetHelper.put("social_id", uid);
        XUtilsNetHelper.put("platform", "2");
        XUtilsNetHelper.put("type", "" + mUserManager.getmLoginType());
        XUtilsNetHelper.put("channel", "" + AppUtil.getChannel(context));
        XUtilsNetHelper.postBody("/product/boot_v01", new XUtilsNetHelper.SimpleCallback(context) {
            @Override
            public void onSucc(String succJson) {
                BaseStatisticResponse<BidModel> response = (BaseStatisticResponse<BidModel>) GsonHelper.Deserialize(succJson, new TypeToken<BaseStatisticResponse<BidModel>>() {
                }.getType());
                if (response != null) {
                    String message = response.message;
                    if (!TextUtils.isEmpty(message)) {
                        Logger.log(message);
                    }

                    if (response.status == 1 && response.data != null) {
                        BidModel bidModel = response.data;
                        BaseConstants.saveUserBid(context, Integer.parseInt(bidModel.bid));
                    }
                }
            }
        });
    }

    /**
     * Boot report for a phone-number login; type is always "2" here, whatever mUserManager
     * reports.
     */
    public void newMobileUser(final Context context, String mobile) {
        if (!NetWorkUtils.checkNetWorkAvailable(context)) {
            return;
        }
        XUtilsNetHelper.clearParams();
        XUtilsNetHelper.put("mobile", mobile);
        XUtilsNetHelper.put("platform", "2");
        XUtilsNetHelper.put("type", "2");
        XUtilsNetHelper.put("channel", "" + AppUtil.getChannel(context));
        XUtilsNetHelper.postBody("/product/boot_v01", new XUtilsNetHelper.SimpleCallback(context) {
            @Override
            public void onSucc(String succJson) {
                BaseStatisticResponse<BidModel> response = (BaseStatisticResponse<BidModel>) GsonHelper.Deserialize(succJson, new TypeToken<BaseStatisticResponse<BidModel>>() {
                }.getType());
                if (response != null) {
                    String message = response.message;
                    if (!TextUtils.isEmpty(message)) {
                        Logger.log(message);
                    }

                    if (response.status == 1 && response.data != null) {
                        BidModel bidModel = response.data;
                        BaseConstants.saveUserBid(context, Integer.parseInt(bidModel.bid));
                    }
                }
            }
        });
    }

    public void shutdown(final Context context) {
        // No bid has been saved, or it was already reset, so there is no session to close.
        if (-1 == BaseConstants.getUserBid(context)) {

            return;
        }
        if (!NetWorkUtils.checkNetWorkAvailable(context)) {
            return;
        }

        XUtilsNetHelper.clearParams();
        XUtilsNetHelper.put("bid", "" + BaseConstants.getUserBid(context));

        // The bid is already copied into the params as a string, so resetting it here does not
        // change what is posted. The reset happens before the request is sent, whether or not the
        // server accepts it.
        BaseConstants.resetUserBid(context);


        XUtilsNetHelper.postBody("/product/shutdown", new XUtilsNetHelper.SimpleCallback(context) {
            @Override
            public void onSucc(String succJson) {
                BaseStatisticResponse response = GsonHelper.Deserialize(succJson, BaseStatisticResponse.class);

                if (response != null) {
                    String message = response.message;
                    if (!TextUtils.isEmpty(message)) {
                        Logger.log(message);
                    }
                }
            }
        });
    }


    /**
     * Sends the device model once per call; an empty model string is not sent.
     */
    public void submitPhoneModel(final Context context) {
        String deviceModel = DeviceUtil.getDeviceModel();
        if (TextUtils.isEmpty(deviceModel) || !NetWorkUtils.checkNetWorkAvailable(context)) {
            return;
        }
        XUtilsNetHelper.clearParams();

        XUtilsNetHelper.put("platform", "2");
        XUtilsNetHelper.put("deviceno", mUUid);
        XUtilsNetHelper.put("model", deviceModel);

        XUtilsNetHelper.postBody("/product/phone_model", new XUtilsNetHelper.SimpleCallback(context) {
            @Override
            public void onSucc(String succJson) {
                BaseStatisticResponse response = GsonHelper.Deserialize(succJson, BaseStatisticResponse.class);
                if (response != null && !TextUtils.isEmpty(response.message)) {
                    Logger.log(response.message);
                }

            }
        });
    }

    public void submitCriticalStatistic1to3(final Context context) {
        if (mStatisticMap == null || mStatisticMap.isEmpty() || !NetWorkUtils.checkNetWorkAvailable(context)) {
            return;
        }
        // Serializes all three counters as one JSON object keyed "1" to "3", each mapping hid to
        // count. Empty inner maps are sent too.
        String map = GsonHelper.Serialize(mStatisticMap);
        // Snapshots taken together with the serialization, so the callback removes exactly what
        // was sent. Counts added while the request is in flight survive. For example, 4 sent and 2
        // more added leaves 2.
        final Map<String, Integer> sentOverPeriod = new HashMap<String, Integer>(mOverPeriodDatas);
        final Map<String, Integer> sentOver2Times = new HashMap<String, Integer>(mOver2TimesDatas);
        final Map<String, Integer> sentFilterAdjust = new HashMap<String, Integer>(mFilterAdjustDatas);
        XUtilsNetHelper.clearParams();

        XUtilsNetHelper.put("list", map);


        XUtilsNetHelper.postBody("/product/statKey1To3", new XUtilsNetHelper.SimpleCallback(context) {
            @Override
            public void onSucc(String succJson) {
                SingleBaseResponse response = (SingleBaseResponse) GsonHelper.Deserialize(succJson, SingleBaseResponse.class);
                if (response != null) {
                    if (!TextUtils.isEmpty(response.msg)) {
                        Logger.log(response.msg);
                    }
                    // This endpoint answers with SingleBaseResponse, where error == 1 means
                    // success. Only then are the sent counts removed, so after a failure they are
                    // sent again with later increments added.
                    if (response.error == 1) {  //统计成功
                        subtract(mOverPeriodDatas, sentOverPeriod);
                        subtract(mOver2TimesDatas, sentOver2Times);
                        subtract(mFilterAdjustDatas, sentFilterAdjust);
                    }
                }
            }
        });
    }

    /**
     * Sends one hid and type pair directly; nothing is kept locally, so a failed request is not
     * retried.
     */
    public void submitCriticalStatistic4to5(final Context context, int hid, int type) {
        if (!NetWorkUtils.checkNetWorkAvailable(context)) {
            return;
        }
        XUtilsNetHelper.clearParams();
        XUtilsNetHelper.put("hid", "" + hid);
        XUtilsNetHelper.put("type", "" + type);
        XUtilsNetHelper.postBody("/product/statKey4To5", new XUtilsNetHelper.SimpleCallback(context) {
            @Override
            public void onSucc(String succJson) {
                SingleBaseResponse response = (SingleBaseResponse) GsonHelper.Deserialize(succJson, SingleBaseResponse.class);
                if (response != null) {
                    if (!TextUtils.isEmpty(response.msg)) {
                        Logger.log(response.msg);
                    }

                }
            }
        });
    }

    /**
     * A period of 0 is not sent; any other value, including a negative one, is posted as-is.
     */
    public void submitAverageTime(final Context context, int period) {
        if (0 == period || !NetWorkUtils.checkNetWorkAvailable
                (context)) {
            return;
        }
        XUtilsNetHelper.clearParams();
        XUtilsNetHelper.put("platform", "2");
        XUtilsNetHelper.put("deviceno", mUUid);
        XUtilsNetHelper.put("average_time", "" + period);

        XUtilsNetHelper.postBody("/product/average_time", new XUtilsNetHelper.SimpleCallback(context) {
            @Override
            public void onSucc(String succJson) {
                BaseStatisticResponse response = GsonHelper.Deserialize(succJson, BaseStatisticResponse.class);
                if (response != null && !TextUtils.isEmpty(response.message)) {
                    Logger.log(response.message);
                }
            }
        });

    }


    /**
     * A count of 0 is not sent.
     */
    public void submitTakePhotoCnt(final Context context, int photo_count) {
        if (0 == photo_count || !NetWorkUtils.checkNetWorkAvailable
                (context)) {
            return;
        }
        XUtilsNetHelper.clearParams();
        XUtilsNetHelper.put("platform", "2");
        XUtilsNetHelper.put("deviceno", mUUid);
        XUtilsNetHelper.put("photo_count", "" + photo_count);

        XUtilsNetHelper.postBody("/product/take_photo", new XUtilsNetHelper.SimpleCallback(context) {
            @Override
            public void onSucc(String succJson) {
                BaseStatisticResponse response = GsonHelper.Deserialize(succJson, BaseStatisticResponse.class);
                if (response != null) {
                    String msg = response.message;
                    if (!TextUtils.isEmpty(msg)) {
                        Logger.log(msg);
                    }
                    if (1 == response.status) {     //上传成功,清除缓存中的拍照记录
                        // Resets the static counter outright rather than subtracting photo_count,
                        // as the 1-to-3 counters do.
                        sPhotoCnt = 0;
                    }
                }
            }
        });

    }

    /**
     * Requires a logged-in user with a non-empty token; the server answers with SingleBaseResponse
     * carrying a SavecntModel.
     */
    public void submitSaveCnt(final Activity context) {
        String token = mUserManager.getUser().token;
        if (!mUserManager.isLogin()
                || TextUtils.isEmpty(token)
                || !NetWorkUtils.checkNetWorkAvailable(context)) {
            return;
        }
        XUtilsNetHelper.clearParams();

        XUtilsNetHelper.put("token", token);
        XUtilsNetHelper.postBody("/product/saveCnt", new XUtilsNetHelper.SimpleCallback(context) {
            @Override
            public void onSucc(String succJson) {
                SingleBaseResponse<SavecntModel> response = (SingleBaseResponse<SavecntModel>) GsonHelper.Deserialize(succJson, new TypeToken<SingleBaseResponse<SavecntModel>>() {
                }.getType());
                if (response != null) {
                    // error -1 together with this exact fixed message text logs the user out,
                    // using the application context. Any other answer is logged instead.
                    if (response.error == -1 && "未能找到该账号!".equals(response.msg)) {
                        mUserManager.logout(context.getApplicationContext());
                    } else {
                        String msg = response.msg;
                        if (!TextUtils.isEmpty(msg)) {
                            Logger.log(msg);
                        }
                        // The hair count is saved whenever data is present, regardless of the
                        // error value, and is stored as a string.
                        SavecntModel data = response.data;

                        if (data != null) {
                            mUserManager.saveHairCnt(context.getApplicationContext(), "" + data.hair_cnt);
                        }
                    }
                }
            }
        });

    }



}
