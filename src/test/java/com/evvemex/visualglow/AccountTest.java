/*
 * Drives the app's account screens under Robolectric against the test backend SERVER. The flows
 * run from the home screen's my page through login, social sign-in, registration, profile
 * completion, mobile binding, password reset, profile editing and logout. Each step taps real
 * views, then takes the screen the previous one started with next(), so screens open as the app
 * would open them. Server-side effects are read back through SERVER's tables, and SMS codes come
 * from SERVER.smsCode. Tests share one backend: each that creates an account uses its own mobile,
 * while the seeded user with id 1 and token tok-user-1 is reused.
 */
package com.evvemex.visualglow;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvemex.visualglow.activity.BindMobileActivity;
import com.evvemex.visualglow.activity.CollectActivity;
import com.evvemex.visualglow.activity.CompleteInfoActivity;
import com.evvemex.visualglow.activity.EditMineInfoActivity;
import com.evvemex.visualglow.activity.ForgetPwdActivity;
import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.activity.MainActivity;
import com.evvemex.visualglow.activity.MineActivity;
import com.evvemex.visualglow.activity.RegisterActivity;
import com.evvemex.visualglow.activity.SetNewPwdActivity;
import com.evvemex.visualglow.activity.SettingActivity;
import com.evvemex.visualglow.adapter.UShowAdapter;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.db.DatabaseManager;
import com.evvemex.visualglow.db.UserDao;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.UserManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.SPUtils;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens reached from the home screen's 'Me' tile, run against the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /** Home screen, Discover tab, the 我的 tile: my page. */
    static MineActivity openMine() {
        // The tab must be switched before the 我的 tile is tapped; each idle lets the click's posted
        // work run first.
        MainActivity main = StartTest.openHome();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.arl_discover).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.arl_me).performClick();
        return next(main, MineActivity.class);
    }

    /** The screen that `from` started, built as Android would (it must be of class cls). */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the started intent off the queue, so a second call on the same screen sees the
        // next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Built from the very intent that was started, so its extras reach the new screen; setup
        // runs it through create, start and resume.
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Weakly keyed, so views of screens that are gone drop out instead of piling up across tests.
     */
    private static final Map<View, Long> sTapTimes = new WeakHashMap<>();

    /**
     * A user's tap. A screen takes a second tap on the same view within its click interval
     * (500 ms of real time) as a double tap and refuses it, so such a tap waits that long first.
     */
    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        Long last = sTapTimes.get(view);
        // Waits out 600 ms from the last tap, a margin over the 500 ms interval; for example, last
        // tap at 1000 and now 1200 gives a 400 ms sleep, while a first tap gives 0.
        long wait = last == null ? 0 : last + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and taps at once rather than swallowing the
                // interruption.
                Thread.currentThread().interrupt();
            }
        }
        view.performClick();
        // Recorded after the click, so the next wait is measured from when this tap happened.
        sTapTimes.put(view, System.currentTimeMillis());
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** My page's header: log in / register. */
    private static LoginActivity openLogin() {
        MineActivity mine = openMine();
        tap(mine, R.id.btn_login);
        return next(mine, LoginActivity.class);
    }

    /**
     * Answers the screen that `from` started for a result (the picker, QQ's screen) as that
     * screen does, and hands the result back to `from`.
     */
    static void answerForResult(Activity from) {
        // Peeks so the same request stays queued, which lets next() take it, check its class and
        // build it from that intent.
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity answer = next(from, activityClass(request));
        // The request intent lets the shadow match the original request code, so the caller's
        // onActivityResult gets the answer screen's code and data.
        shadowOf(from).receiveResult(request, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A missing class fails the test as an assertion, not as an unexpected checked
            // exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A photo in the album that the picker hands back next. */
    static void pickPhoto() {
        // A short byte header is written to a cache file and queued as the picker's next selection
        // with type image/png.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        PictureSelector.setNextSelection(Collections.singletonList(new LocalMedia(photo.getPath(), "image/png")));
    }

    /** A tap whose answer comes from the server: the toast that tells it. */
    private static String tapForToast(Activity activity, int id) {
        // Cleared first so a toast left by an earlier step cannot satisfy the wait below.
        ShadowToast.reset();
        tap(activity, id);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String wrongCode(String code) {
        // Always differs from the real code: "0000" gives "1111", anything else gives "0000".
        return code.equals("0000") ? "1111" : "0000";
    }

    /** Sends an SMS code to mobile (as the code button does) and reads it from the "SMS". */
    private static String smsCode(Activity screen, String mobile, int type) {
        type(screen, R.id.et_telephone, mobile);
        tap(screen, R.id.btn_code);
        // Reading the code before this toast could find no code, or an older one, on the server.
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // type 1 is what this file uses for registering and binding, 2 for the forgotten-password
        // flow.
        return SERVER.smsCode(mobile, type);
    }

    /** A new account with password 123456, registered through the app's HTTP client; not signed in. */
    @SuppressWarnings("unchecked")
    private static UserBean newUser(String mobile) {
        // Shared by both callbacks: size 1 means the code was sent, size 2 means the registration
        // answered.
        List<Object> answer = new ArrayList<>();
        RequestParams sms = new RequestParams();
        sms.put("mobile", mobile);
        sms.put("type", 1);
        HttpClient.getCurrent().postData(RuntimeEnvironment.getApplication(), "/product/sms", sms, false, new HttpListener() {
            @Override
            public void onSuccess(Object data) {
                answer.add(data);
            }
        });
        // The registration must wait for the code to exist on the server, since its sms_code is
        // read from there.
        waitUntil(() -> answer.size() == 1);
        RequestParams reg = new RequestParams();
        reg.put("mobile", mobile);
        reg.put("password", "123456");
        reg.put("sms_code", SERVER.smsCode(mobile, 1));
        HttpClient.getCurrent().postData(RuntimeEnvironment.getApplication(), "/product/reg", reg,
                new TypeToken<DataResultBean<UserBean>>() {
                }.getType(), false, new HttpListener() {
                    @Override
                    public void onSuccess(Object data) {
                        answer.add(((DataResultBean<UserBean>) data).getData());
                    }
                });
        waitUntil(() -> answer.size() == 2);
        // Index 1 is the UserBean added by the second callback; index 0 is the raw SMS answer.
        return (UserBean) answer.get(1);
    }

    private static JsonObject serverUser(String key, String value) {
        // Returns the first row whose key matches, or null when no row matches, which tests use to
        // show no account was made.
        for (JsonElement e : SERVER.table("users")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** My avatar in my page's header (the hidden share picture has one too). */
    private static View avatar(MineActivity mine) {
        // Looked up inside the refresh layout because the hidden share picture uses the same id
        // and a lookup on the whole screen could find that one.
        return mine.findViewById(R.id.refreshLayout).findViewById(R.id.giv_avatar);
    }

    @Test
    public void logInWithPhoneAndPasswordFromMyPage() {
        MineActivity mine = openMine();
        assertEquals("登录/注册", text(mine, R.id.btn_login));
        tap(mine, R.id.btn_login);
        LoginActivity login = next(mine, LoginActivity.class);
        type(login, R.id.aet_account, "13800000001");
        type(login, R.id.et_pwd, "123456");
        tap(login, R.id.btn_login);
        // Login closing is the sign that the server answered and the session was stored.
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
        // Waits rather than asserts, since the app reports this mobile to the server in its own
        // time after login.
        waitUntil(() -> SERVER.table("boots").toString().contains("\"mobile\":\"13800000001\""));
    }

    @Test
    public void loginChecksThePhoneAndPasswordAndShowsTheServersError() {
        LoginActivity login = openLogin();
        // Each row is phone, password, expected toast; the local checks come first, and the last
        // two rows pass them and get the server's error.
        String[][] cases = {{"", "123456", "请输入手机号"}, {"1380000000", "123456", "手机号格式不正确"},
                {"23800000001", "123456", "手机号格式不正确"}, {"13800000001", "", "密码不能为空！"},
                {"13800000001", "12345", "密码不能少于6位！"}, {"13800000001", "654321", "密码错误"},
                {"13999999999", "123456", "该手机号未注册"}};
        for (String[] c : cases) {
            type(login, R.id.aet_account, c[0]);
            type(login, R.id.et_pwd, c[1]);
            // tapForToast waits for a toast, so the same call works whether the message is local
            // or comes from the server.
            assertEquals(c[2], tapForToast(login, R.id.btn_login));
        }
        assertFalse(login.isFinishing());
        // After every failed attempt no token was stored.
        assertTrue(SPUtils.getInstance().getString("user_token").isEmpty());
    }

    static void installQQ(Activity activity) {
        // Registering a package under the social app's name makes the app treat that app as
        // installed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
    }

    /** QQ is installed and the user signs in there as openId; the login screen is returned. */
    private static LoginActivity signInWithQQ(String openId, String nickname) throws Exception {
        LoginActivity login = openLogin();
        installQQ(login);
        // Queues the sign-in the SDK reports next, with a token valid for 3600 s, and the profile
        // it hands back: nickname, an avatar on the test server and gender 男.
        Tencent.setNextLogin(openId, "qq-access-" + openId, 3600);
        UserInfo.setUserInfo(openId, new JSONObject().put("nickname", nickname)
                .put("figureurl_qq_2", SERVER.baseUrl() + "/files/avatar3.png").put("gender", "男"));
        tap(login, R.id.ib_qq);
        // Returns the SDK screen's result to the login screen, which finishes the sign-in with the
        // server.
        answerForResult(login);
        waitUntil(login::isFinishing);
        return login;
    }

    @Test
    public void qqSignInMakesTheAccountThenAsksToBindAMobile() throws Exception {
        LoginActivity login = signInWithQQ("qq-openid-j4", "QQ小王");
        JsonObject account = serverUser("social_id", "qq-openid-j4");
        assertEquals("3", account.get("type").getAsString());
        assertEquals("QQ小王", account.get("nickname").getAsString());
        // The profile's gender 男 is stored on the server as sex "1".
        assertEquals("1", account.get("sex").getAsString());
        assertEquals(account.get("token").getAsString(), SPUtils.getInstance().getString("user_token"));
        assertEquals("QQ小王", UserManager.getUserInfo().getNickname());
        // no mobile bound yet
        next(login, BindMobileActivity.class);
    }

    @Test
    public void aSocialSignInThatTheUserCancelsDoesNothing() {
        LoginActivity login = openLogin();
        installQQ(login);
        tap(login, R.id.ib_qq);
        // No sign-in was queued with setNextLogin, so the answered screen hands back none.
        answerForResult(login);
        tap(login, R.id.ib_wb);
        tap(login, R.id.ib_baidu);
        // One second of idle time lets any delayed work from the three buttons run before nothing
        // is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void weChatWithoutTheWeChatAppSaysToInstallIt() {
        LoginActivity login = openLogin();
        // No package was installed here, so the app refuses and shows only a toast.
        tap(login, R.id.ib_wx);
        assertTrue(ShadowToast.showedToast("请先安装微信！"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** Register from the login screen; the registered screen is left where it opens the next one. */
    private static RegisterActivity register(LoginActivity login, String mobile) {
        // The registration screen is left unconsumed on purpose, so callers can take the screen it
        // opens next.
        tap(login, R.id.btn_fast_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        // type 1 is the registration code.
        String code = smsCode(register, mobile, 1);
        type(register, R.id.et_verify, code);
        type(register, R.id.et_pwd, "abcdef");
        tap(register, R.id.btn_next);
        waitUntil(register::isFinishing);
        return register;
    }

    @Test
    public void registerWithAnSmsCode() {
        LoginActivity login = openLogin();
        RegisterActivity register = register(login, "13900000005");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject account = serverUser("mobile", "13900000005");
        assertEquals("abcdef", account.get("password").getAsString());
        assertEquals(account.get("token").getAsString(), SPUtils.getInstance().getString("user_token"));
        assertEquals(account.get("id").getAsString(), UserManager.getUserInfo().getUserId());
        // the login screen closes on the login, the profile form comes next
        assertTrue(login.isFinishing());
        next(register, CompleteInfoActivity.class);
    }

    @Test
    public void registerChecksItsFieldsTheCodeAndTheCountdown() {
        LoginActivity login = openLogin();
        tap(login, R.id.btn_fast_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        // Each row is phone, code, password, expected toast; these checks are local, so the toast
        // is there right after the tap with no waiting.
        String[][] cases = {{"", "", "", "请输入手机号"}, {"138", "", "", "手机号格式不正确"},
                {"13900000006", "", "", "验证码不能为空！"}, {"13900000006", "12345", "", "验证码有误！"},
                {"13900000006", "1234", "", "密码不能为空！"}, {"13900000006", "1234", "abc", "密码不能少于6位！"}};
        for (String[] c : cases) {
            type(register, R.id.et_telephone, c[0]);
            type(register, R.id.et_verify, c[1]);
            type(register, R.id.et_pwd, c[2]);
            tap(register, R.id.btn_next);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // the code button checks the phone too
        type(register, R.id.et_telephone, "");
        tap(register, R.id.btn_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // one code, then the 60 s countdown: taps send no other
        String code = smsCode(register, "13900000006", 1);
        // A countdown label ending in " s" means the button is counting down.
        assertTrue(text(register, R.id.btn_code).endsWith(" s"));
        // This tap is at least 600 ms after the previous one on the button, so it is not refused
        // as a double tap, yet still falls within the countdown.
        tap(register, R.id.btn_code);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Same code as before means the tap during the countdown sent no new one.
        assertEquals(code, SERVER.smsCode("13900000006", 1));
        // a wrong code is the server's error
        type(register, R.id.et_verify, wrongCode(code));
        type(register, R.id.et_pwd, "abcdef");
        assertEquals("验证码错误", tapForToast(register, R.id.btn_next));
        // A rejected code creates no account for that mobile.
        assertNull(serverUser("mobile", "13900000006"));
        // after the countdown the button sends again
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新发送", text(register, R.id.btn_code));
    }

    /** Picks an answer in the gender dialog that `button` opens: tv_first 女, tv_second 男. */
    private static void chooseGender(Activity screen, int button, int answer) {
        tap(screen, button);
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("choose_dialog");
        dialog.getDialog().findViewById(answer).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void completeTheProfileAfterRegistering() {
        RegisterActivity register = register(openLogin(), "13900000016");
        CompleteInfoActivity complete = next(register, CompleteInfoActivity.class);
        // Queued before the avatar tap so the picker hands this photo back when answered.
        pickPhoto();
        tap(complete, R.id.giv_avatar);
        answerForResult(complete);
        type(complete, R.id.et_nick_name, "小红");
        chooseGender(complete, R.id.btn_sex, R.id.tv_first);
        assertEquals("女", text(complete, R.id.btn_sex));
        type(complete, R.id.et_age, "22");
        tap(complete, R.id.btn_complete);
        waitUntil(complete::isFinishing);
        assertEquals("完善信息成功！", ShadowToast.getTextOfLatestToast());
        JsonObject account = serverUser("mobile", "13900000016");
        assertEquals("小红", account.get("nickname").getAsString());
        // 女 is stored as sex "2", against "1" for 男.
        assertEquals("2", account.get("sex").getAsString());
        assertEquals("22", account.get("age").getAsString());
        // The avatar was uploaded, so the server row points at its files path.
        assertTrue(account.get("avatar").getAsString().startsWith(SERVER.baseUrl() + "/files/"));
    }

    @Test
    public void theProfileFormNeedsAnAvatarANicknameAndAGender() {
        RegisterActivity register = register(openLogin(), "13900000026");
        CompleteInfoActivity complete = next(register, CompleteInfoActivity.class);
        // The form checks in order: avatar, then nickname, then gender; each message appears only
        // once the earlier field is filled.
        tap(complete, R.id.btn_complete);
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        pickPhoto();
        tap(complete, R.id.giv_avatar);
        answerForResult(complete);
        tap(complete, R.id.btn_complete);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(complete, R.id.et_nick_name, "小红");
        tap(complete, R.id.btn_complete);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertFalse(complete.isFinishing());
        tap(complete, R.id.btn_cancel);
        // Cancel closes the form without saving: the server nickname stays empty.
        assertTrue(complete.isFinishing());
        assertEquals("", serverUser("mobile", "13900000026").get("nickname").getAsString());
    }

    @Test
    public void bindAMobileAfterTheSocialSignIn() throws Exception {
        BindMobileActivity bind = next(signInWithQQ("qq-openid-j7", "QQ小李"), BindMobileActivity.class);
        // Binding uses code type 1, like registration.
        String code = smsCode(bind, "13900000007", 1);
        type(bind, R.id.et_verify, code);
        tap(bind, R.id.btn_complete);
        waitUntil(bind::isFinishing);
        assertEquals("手机号绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000007", serverUser("social_id", "qq-openid-j7").get("bind_mobile").getAsString());
        assertEquals("13900000007", UserManager.getUserInfo().getBindMobile());
    }

    @Test
    public void bindingChecksThePhoneAndTheCode() throws Exception {
        BindMobileActivity bind = next(signInWithQQ("qq-openid-j7b", "QQ小赵"), BindMobileActivity.class);
        // Each row is phone, code, expected toast for the local checks.
        String[][] cases = {{"", "", "请输入手机号"}, {"1390000000x", "", "手机号格式不正确"},
                {"13900000017", "", "验证码不能为空！"}, {"13900000017", "123", "验证码有误！"}};
        for (String[] c : cases) {
            type(bind, R.id.et_telephone, c[0]);
            type(bind, R.id.et_verify, c[1]);
            tap(bind, R.id.btn_complete);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // a wrong code, then a mobile that another account has bound: the server's errors
        String code = smsCode(bind, "13800000001", 1);
        type(bind, R.id.et_verify, wrongCode(code));
        assertEquals("验证码错误", tapForToast(bind, R.id.btn_complete));
        type(bind, R.id.et_verify, code);
        // The right code passes the code check, so the server's next rule, the mobile already
        // being bound, is what answers.
        assertEquals("该手机号已绑定其他账号", tapForToast(bind, R.id.btn_complete));
        assertFalse(bind.isFinishing());
        assertEquals("", serverUser("social_id", "qq-openid-j7b").get("bind_mobile").getAsString());
    }

    /** Login screen, 忘记密码, an SMS code for mobile: the new-password screen. */
    private static SetNewPwdActivity forgetPassword(LoginActivity login, String mobile) {
        tap(login, R.id.btn_forget_pwd);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        // type 2 is the forgotten-password code.
        String code = smsCode(forget, mobile, 2);
        type(forget, R.id.et_verify, code);
        tap(forget, R.id.btn_next);
        waitUntil(forget::isFinishing);
        // The new-password screen is started by the forgot screen, not by the login screen.
        return next(forget, SetNewPwdActivity.class);
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithTheNewOne() {
        // The account starts with password 123456, which the reset replaces.
        newUser("13900000008");
        LoginActivity login = openLogin();
        SetNewPwdActivity reset = forgetPassword(login, "13900000008");
        type(reset, R.id.aet_password1, "654321");
        type(reset, R.id.aet_password2, "654321");
        tap(reset, R.id.btn_next);
        // The success line becoming visible is the sign the server accepted the reset.
        waitUntil(() -> reset.findViewById(R.id.tv_sub_content).getVisibility() == View.VISIBLE);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, reset.findViewById(R.id.btn_next).getVisibility());
        tap(reset, R.id.afl_finish);
        assertTrue(reset.isFinishing());
        // the login checks the new password
        type(login, R.id.aet_account, "13900000008");
        type(login, R.id.et_pwd, "123456");
        // The old password is now rejected by the server.
        assertEquals("密码错误", tapForToast(login, R.id.btn_login));
        type(login, R.id.et_pwd, "654321");
        tap(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        assertEquals(serverUser("mobile", "13900000008").get("id").getAsString(), UserManager.getUserInfo().getUserId());
    }

    @Test
    public void theResetChecksThePhoneTheCodeAndBothPasswords() {
        newUser("13900000018");
        LoginActivity login = openLogin();
        tap(login, R.id.btn_forget_pwd);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        // Each row is phone, code, expected toast for the local checks; note an empty phone gives
        // 手机号码有误！ here, unlike the other screens.
        String[][] cases = {{"", "1234", "手机号码有误！"}, {"13900000018", "123", "验证码有误！"}};
        for (String[] c : cases) {
            type(forget, R.id.et_telephone, c[0]);
            type(forget, R.id.et_verify, c[1]);
            tap(forget, R.id.btn_next);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // the server: no code for a number that has no account, and a wrong code
        type(forget, R.id.et_telephone, "13999999998");
        // The code button asks the server, which refuses a number that has no account.
        assertEquals("该手机号未注册", tapForToast(forget, R.id.btn_code));
        String code = smsCode(forget, "13900000018", 2);
        type(forget, R.id.et_verify, wrongCode(code));
        assertEquals("验证码错误", tapForToast(forget, R.id.btn_next));
        assertFalse(forget.isFinishing());

        // A fresh forgot screen from the login screen, this time with the right code, reaches the
        // password form.
        SetNewPwdActivity reset = forgetPassword(login, "13900000018");
        // Each row is new password, repeat, expected toast; all are local checks.
        String[][] passwords = {{"", "654321", "密码不能为空！"}, {"12345", "12345", "密码不能少于6位！"},
                {"654321", "654320", "两次输入密码不一致！"}};
        for (String[] c : passwords) {
            type(reset, R.id.aet_password1, c[0]);
            type(reset, R.id.aet_password2, c[1]);
            tap(reset, R.id.btn_next);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the attempts changed the server password from the one newUser set.
        assertEquals("123456", serverUser("mobile", "13900000018").get("password").getAsString());
    }

    @Test
    public void myPageShowsMeAndMyPosts() throws Exception {
        AppTestSupport.loginAs("tok-user-1");
        MineActivity mine = openMine();
        waitUntil(() -> text(mine, R.id.btn_login).equals("小明"));
        RecyclerView list = ((RefreshLayout) mine.findViewById(R.id.refreshLayout)).getRecyclerView();
        // my posts are those that the backend holds for me (other tests may have added some)
        int mine1 = 0;
        for (com.google.gson.JsonElement post : AppTestSupport.SERVER.table("ushows")) {
            // Counts every post by user 1 on the server, including posts other tests added.
            mine1 += post.getAsJsonObject().get("user_id").getAsString().equals("1") ? 1 : 0;
        }
        final int posts = mine1;
        // The first page shows at most 3 posts; for example 5 posts gives 3 rows, 2 posts gives 2.
        waitUntil(() -> ((UShowAdapter) list.getAdapter()).getData().size() == Math.min(posts, 3));
        assertTrue(ViewDump.texts(mine.getWindow().getDecorView()).contains("新发型get！"));
        // the header's pages get my id
        tap(mine, R.id.btn_save);
        Intent collect = shadowOf(mine).getNextStartedActivity();
        assertEquals(CollectActivity.class.getName(), collect.getComponent().getClassName());
        // Logged in, the header's button passes the user id to the page it opens.
        assertEquals("1", collect.getStringExtra("id"));

        // my page left before its first answer arrives (the backend, busy, answers only after):
        // the late answer finds the screen gone
        Field store = SERVER.getClass().getDeclaredField("store");
        store.setAccessible(true);
        synchronized (store.get(SERVER)) {
            // The whole lifecycle, up to destroy, runs while this monitor is held, so the screen
            // is gone before its first answer can arrive.
            Robolectric.buildActivity(MineActivity.class).setup().pause().stop().destroy();
        }
        // a later request's answer (the same sign-in again): by then the held answer has come too
        AppTestSupport.loginAs("tok-user-1");
        // Gives the held answer time to reach the client, and the idle delivers it to the
        // destroyed screen; this part asserts nothing and passes if that raises no error.
        SystemClock.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void myPageAsksForALoginWhereItNeedsOne() {
        MineActivity mine = openMine();
        // Each of these needs a login: a toast and no new screen.
        for (int button : new int[]{R.id.btn_one_card, R.id.btn_order, R.id.btn_attention, R.id.btn_save}) {
            ShadowToast.reset();
            tap(mine, button);
            assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(mine).getNextStartedActivity());
        }
        // The avatar is taken through avatar() because a plain lookup by id could hit the hidden
        // share picture.
        for (View button : new View[]{avatar(mine), mine.findViewById(R.id.ll_no_login), mine.findViewById(R.id.btn_login)}) {
            tap(button);
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void editMyProfileFromMyAvatar() {
        // A fresh account has no nickname, so the header shows 暂无昵称 until the edit.
        AppTestSupport.loginAs(newUser("13900000010").getToken());
        MineActivity mine = openMine();
        waitUntil(() -> text(mine, R.id.btn_login).equals("暂无昵称"));
        tap(avatar(mine));
        EditMineInfoActivity edit = next(mine, EditMineInfoActivity.class);
        pickPhoto();
        tap(edit, R.id.ll_head_logo);
        answerForResult(edit);
        type(edit, R.id.et_nick_name, "阿杰");
        chooseGender(edit, R.id.ll_gender, R.id.tv_second);
        assertEquals("男", text(edit, R.id.tv_gender_content));
        type(edit, R.id.et_age_content, "30");
        tap(edit, R.id.stub_right_button);
        waitUntil(edit::isFinishing);
        assertEquals("资料修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject account = serverUser("mobile", "13900000010");
        assertEquals("阿杰", account.get("nickname").getAsString());
        // 男 is stored as sex "1".
        assertEquals("1", account.get("sex").getAsString());
        assertEquals("30", account.get("age").getAsString());
        assertTrue(account.get("avatar").getAsString().startsWith(SERVER.baseUrl() + "/files/"));
        // my page shows the change
        assertEquals("阿杰", text(mine, R.id.btn_login));
    }

    @Test
    public void theEditNeedsAnAvatarANicknameAndAGender() {
        AppTestSupport.loginAs(newUser("13900000020").getToken());
        MineActivity mine = openMine();
        waitUntil(() -> text(mine, R.id.btn_login).equals("暂无昵称"));
        tap(avatar(mine));
        EditMineInfoActivity edit = next(mine, EditMineInfoActivity.class);
        // Same order as the profile form: avatar, nickname, gender.
        tap(edit, R.id.stub_right_button);
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        pickPhoto();
        tap(edit, R.id.ll_head_logo);
        answerForResult(edit);
        tap(edit, R.id.stub_right_button);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_nick_name, "阿杰");
        tap(edit, R.id.stub_right_button);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // None of the refused saves reached the server.
        assertEquals("", serverUser("mobile", "13900000020").get("nickname").getAsString());
    }

    @Test
    public void logOutFromTheSettings() {
        // loginAs returns the signed-in user, whose token is kept to check the local database
        // after logout.
        String token = AppTestSupport.loginAs(newUser("13900000011").getToken()).getToken();
        MineActivity mine = openMine();
        waitUntil(() -> text(mine, R.id.btn_login).equals("暂无昵称"));
        tap(mine, R.id.ib_setting);
        SettingActivity settings = next(mine, SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_logout).getVisibility());
        tap(settings, R.id.btn_logout);
        waitUntil(settings::isFinishing);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtils.getInstance().getString("user_token").isEmpty());
        // Logout removes the local user record kept under that token as well as the stored token.
        assertNull(DatabaseManager.getUserInfo(token));
        // The server also cleared the account's token.
        assertEquals("", serverUser("mobile", "13900000011").get("token").getAsString());
        // my page shows the logged-out header
        assertEquals("登录/注册", text(mine, R.id.btn_login));
        // signed out, the settings have no logout
        tap(mine, R.id.ib_setting);
        // A second settings screen, opened after logout, hides the logout button.
        assertEquals(View.GONE, next(mine, SettingActivity.class).findViewById(R.id.btn_logout).getVisibility());
    }
}
