package com.evvemex.visualglow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.activity.MainActivity;
import com.evvemex.visualglow.activity.MineActivity;
import com.evvemex.visualglow.db.UserDao;
import com.evvemex.visualglow.manager.UserManager;
import com.zeus.core.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J3-J11: the account screens reached from the home screen's 'Me' tile, run against the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /** Home screen, Discover tab, the 我的 tile: my page. */
    private static MineActivity openMine() {
        MainActivity main = StartTest.openHome();
        main.findViewById(R.id.arl_discover).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.arl_me).performClick();
        return next(main, MineActivity.class);
    }

    /** The screen that `from` started, built as Android would (it must be of class cls). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A user's tap: taps on one view within the click interval (500 ms) count once, so time passes first. */
    static void tap(Activity activity, int id) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void j3_logInWithPhoneAndPasswordFromMyPage() {
        MineActivity mine = openMine();
        assertEquals("登录/注册", text(mine, R.id.btn_login));
        tap(mine, R.id.btn_login);
        LoginActivity login = next(mine, LoginActivity.class);
        type(login, R.id.aet_account, "13800000001");
        type(login, R.id.et_pwd, "123456");
        tap(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        // the bound mobile is there: no bind screen
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("tok-user-1", SPUtils.getInstance().getString("user_token"));
        UserDao stored = UserManager.getUserInfo();
        assertEquals("1", stored.getUserId());
        assertEquals("小明", stored.getNickname());
        // my page hears the login and shows me with my posts
        waitUntil(() -> text(mine, R.id.btn_login).equals("小明"));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_no_login).getVisibility());
        waitUntil(() -> SERVER.table("boots").toString().contains("\"mobile\":\"13800000001\""));
    }
}
