package com.evvemex.visualglow;

import android.content.Context;
import android.os.SystemClock;

import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * The backend stand-in, started once per test JVM on a free port; the app is pointed at it through
 * its API host setting (system property api.host), read when the Application starts.
 */
public final class AppTestSupport {

    public static final StubServer SERVER;

    static {
        try {
            SERVER = StubServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("api.host", SERVER.baseUrl());
    }

    private AppTestSupport() {
    }

    /**
     * Signs in as a seeded user the way the app keeps a login: the token in SharedPreferences and
     * the user that /product/userinfo answers saved through UserManager.login.
     */
    @SuppressWarnings("unchecked")
    public static UserBean loginAs(String token) {
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.getInstance().put("user_token", token);
        final List<UserBean> answer = new ArrayList<>();
        HttpClient.getCurrent().postData(context, "/product/userinfo", new RequestParams(),
                new TypeToken<DataResultBean<UserBean>>() {
                }.getType(), false, new HttpListener() {
                    @Override
                    public void onSuccess(Object data) {
                        answer.add(((DataResultBean<UserBean>) data).getData());
                    }
                });
        waitUntil(() -> !answer.isEmpty());
        UserManager.login(context, answer.get(0));
        return answer.get(0);
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on other threads).
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
