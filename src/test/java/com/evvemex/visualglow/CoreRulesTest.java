package com.evvemex.visualglow;

import android.app.Activity;

import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.Zeus;
import com.zeus.core.config.ZeusConfigKeys;
import com.zeus.core.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the jobs rest on: the login gate, the token that every request carries, and the
 * failure path of a request.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest extends AppTest {

    /**
     * Both callbacks of collect() append here, so a test can wait for the list to become non-empty
     * whichever callback fires. JUnit makes a new instance for each test method, so every test
     * starts with an empty list.
     */
    private final List<Object> answers = new ArrayList<>();

    private HttpListener collect() {
        return new HttpListener() {
            @Override
            public void onSuccess(Object data) {
                answers.add(data);
            }

            @Override
            public void onFailture(Object error) {
                // The failure is recorded as the fixed string "failed", so an assertion can tell
                // it apart from a success payload by simple equality.
                answers.add("failed");
            }
        };
    }

    @Test
    public void theLoginGateOpensTheLoginScreenUntilTheTokenFindsItsUser() {
        // A plain Activity serves as the context from which checkLogin starts the login screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(AppUtil.checkLogin(activity));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the token alone is not a login: the user that it finds must be stored too
        SPUtils.getInstance().put("user_token", "tok-user-1");
        // The token was just saved above, yet isLogin is still false, because no user has been
        // stored for it.
        assertFalse(UserManager.isLogin());
        assertEquals("13800000001", AppTestSupport.loginAs("tok-user-1").getMobile());
        assertTrue(AppUtil.checkLogin(activity));
        // The earlier LoginActivity intent was already taken off the queue, so null here means the
        // passing gate started nothing new.
        assertNull(shadowOf(activity).getNextStartedActivity());

        UserManager.logout(activity);
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void anUnreachableServerIsToldAndTheListenerHearsTheFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Port 1 on loopback gives an address the request cannot reach, so the client takes its
        // failure path.
        Zeus.setConfig(ZeusConfigKeys.RELEASE_HOST, "http://127.0.0.1:1");
        HttpClient.getCurrent().postData(activity, "/product/boot_v01", null, false, collect());
        waitUntil(() -> !answers.isEmpty());
        assertEquals("failed", answers.get(0));
        // Besides the listener hearing the failure, the user sees the network-failure toast text.
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
    }
}
