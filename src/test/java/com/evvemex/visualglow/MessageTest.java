package com.evvemex.visualglow;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.evvemex.visualglow.activity.FeedbackActivity;
import com.evvemex.visualglow.activity.MainActivity;
import com.evvemex.visualglow.activity.MainProxyActivity;
import com.evvemex.visualglow.activity.MessageCenterActivity;
import com.evvemex.visualglow.activity.NoticeMessageActivity;
import com.evvemex.visualglow.activity.WebActivity;
import com.evvemex.visualglow.app.ApplicationLoader;
import com.evvemex.visualglow.fragment.ActivityInfoFragment;
import com.evvemex.visualglow.fragment.SystemInfoFragment;
import com.evvemex.visualglow.manager.Const;
import com.evvemex.visualglow.manager.UserManager;
import com.zeus.core.utils.DateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static com.evvemex.visualglow.StylistTest.data;
import static com.evvemex.visualglow.StylistTest.list;
import static com.evvemex.visualglow.StylistTest.open;
import static com.evvemex.visualglow.StylistTest.row;
import static com.evvemex.visualglow.StylistTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre (system and activity messages), opening a push notification.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends AppTest {

    /** The list of the message centre's page of that fragment class, once it shows its messages. */
    private static RecyclerView page(MessageCenterActivity center, Class<? extends Fragment> cls) {
        // Searches the fragment manager for an instance of cls and throws when none exists, for
        // example when that tab's fragment has not been created. Each seeded page holds one
        // message, hence the wait for size 1.
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                RecyclerView list = list(f.getView());
                waitUntil(() -> data(list).size() == 1);
                return list;
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    @Test
    public void theMessageCentreShowsSystemAndActivityMessagesAndOpensAnActivityPage() {
        MainActivity main = StartTest.openHome();
        main.findViewById(R.id.arl_discover).performClick();
        // The message button is tapped only after the discover tab is selected and the main looper
        // has run.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.arl_message).performClick();
        MessageCenterActivity center = open(main, MessageCenterActivity.class);
        assertEquals(Arrays.asList("系统消息", "活动消息"), ViewDump.texts(center.findViewById(R.id.tab_indicator)));

        // 系统消息: the notice's time and title
        View notice = row(page(center, SystemInfoFragment.class), 0);
        assertEquals("系统通知", text(notice, R.id.tv_content));
        // The expected stamp comes from DateHelper formatting the same millisecond value, so the
        // test does not depend on the format or the time zone.
        assertEquals(DateHelper.getMessageDate(1704067200000L), text(notice, R.id.tv_stamp));

        // 活动消息: the activity's picture opens its page
        ((ViewGroup) center.findViewById(R.id.tab_indicator)).getChildAt(1).performClick();
        // Running the looper lets the tab click move the pager, which the next line confirms is on
        // page 1.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) center.findViewById(R.id.view_pager)).getCurrentItem());
        row(page(center, ActivityInfoFragment.class), 0).performClick();
        Intent web = shadowOf(center).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(SERVER.baseUrl() + "/files/event1.html", web.getStringExtra(Const.URL_KEY));
    }

    @Test
    public void aPushOpenedWhileTheMainScreenIsNotRunningGoesHomeOnBack() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the main screen as not running, which decides where back goes later on.
        ApplicationLoader.setIsMainBoot(false);
        // a notification arrives: an unseen push is counted
        JPushInterface.deliverNotification(app, "{}");
        ShadowLooper.idleMainLooper();
        // Delivering a notification marks a push as unseen, and opening NoticeMessageActivity
        // clears that mark again.
        assertTrue(UserManager.isNewJPush(app));

        JPushInterface.openNotification(app, "{\"type\":\"notice\"}");
        ShadowLooper.idleMainLooper();
        // The "notice" type opens NoticeMessageActivity, and the intent carries the is_from_jpush
        // flag.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NoticeMessageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_from_jpush", false));
        NoticeMessageActivity notice = Robolectric.buildActivity(NoticeMessageActivity.class, next).setup().get();
        assertFalse(UserManager.isNewJPush(app));
        // its pages are the activity and system messages; the second tab turns to the second
        ViewPager pages = notice.findViewById(R.id.view_pager);
        assertEquals(2, pages.getAdapter().getCount());
        ((RadioButton) notice.findViewById(R.id.rb_system)).setChecked(true);
        assertEquals(1, pages.getCurrentItem());

        // Because the main screen was not running, back both finishes the notice screen and starts
        // MainProxyActivity, which sets the main-boot flag.
        notice.onBackPressed();
        assertTrue(notice.isFinishing());
        MainProxyActivity home = open(notice, MainProxyActivity.class);
        assertTrue(ApplicationLoader.isMainBoot());
        assertTrue(ViewDump.texts(home.findViewById(R.id.ll_bottom)).containsAll(Arrays.asList("发型库", "发现")));
        // the home tabs' click check (Zeus' click interval): repeated taps on a tab, and once the
        // interval runs from the second, the next tap at once is refused
        for (int i = 0; i < 3; i++) {
            home.findViewById(R.id.arl_hair).performClick();
        }
        // The refusal text is read through getString from Zeus's own string, so the test does not
        // hard-code it.
        assertEquals(home.getString(R.string.zeus_tips_cant_click), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFeedbackPushOpensFeedbackAndWithTheMainScreenRunningBackOnlyCloses() {
        // Opening home first means the main screen is already running when the push is opened.
        StartTest.openHome();
        Application app = RuntimeEnvironment.getApplication();
        JPushInterface.openNotification(app, "{\"type\":\"feedback\"}");
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_from_jpush", false));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();

        feedback.onBackPressed();
        assertTrue(feedback.isFinishing());
        // null shows back started no other screen while the main screen was running.
        assertNull(shadowOf(feedback).getNextStartedActivity());
    }
}
