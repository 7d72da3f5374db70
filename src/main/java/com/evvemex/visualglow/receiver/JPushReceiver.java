/*
 * Dispatches JPush broadcasts by their action: a received notification is counted and announced on
 * the default EventBus, and an opened notification picks its target screen from the notification's
 * JSON extras and launches it. Any other action is ignored.
 */
package com.evvemex.visualglow.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.evvemex.visualglow.activity.FeedbackActivity;
import com.evvemex.visualglow.activity.NoticeMessageActivity;
import com.evvemex.visualglow.event.JPushEvent;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.utils.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送的自定义接收器：通知到达时记一条未读推送（红点）并发出JPushEvent；用户点开通知时打开
 * 意见反馈（附加字段type为feedback）或通告消息页面，带is_from_jpush，页面关闭时若首页没有运行就回到首页
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            UserManager.addJPush(context);
            EventBus.getDefault().post(new JPushEvent());
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Bundle bundle = new Bundle();
            // The same flag goes to whichever of the two pages is opened.
            bundle.putBoolean("is_from_jpush", true);
            // context不是Activity，AppUtil以新任务打开页面
            AppUtil.launchActivity(context, isFeedback(intent) ? FeedbackActivity.class : NoticeMessageActivity.class, bundle);
        }
    }

    /**
     * 附加字段（JSON）的type为feedback时是意见反馈的回复
     */
    private boolean isFeedback(Intent intent) {
        // A null extra returns false without parsing, and malformed JSON is caught and also gives
        // false. A missing type becomes the empty string under optString, so it fails the match
        // too. In all these cases the notice page opens.
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        try {
            return extras != null && "feedback".equals(new JSONObject(extras).optString("type"));
        } catch (JSONException e) {
            return false;
        }
    }
}
