package com.evvemex.visualglow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvemex.visualglow.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user's walk by touch from the start through the screens within three touches of it (the tabs,
 * the tiles, the lists, sign-in, a dialog) on a phone of 360 by 740 dp: on each, every control and
 * text that shows has a size, lies on the screen, is reached by a touch and can be read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTest {

    @Test
    public void eachScreenNearTheStartShowsItsControlsWhereATouchReachesThem() {
        MainActivity home = StartTest.openHome();
        check(home, "没有更多了");
        View library = home.findViewById(R.id.scroll_layout);
        check(open(home, row(library, "新款")), "未检测到人脸，请正对镜头");
        touch(home, row(library, "限定"));
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertEquals(Collections.emptyList(), ScreenCheck.faults(unlock.getWindow().getDecorView(), "unlock"));
        unlock.dismiss();

        touch(home, home.findViewById(R.id.arl_discover));
        check(home, "消息");
        Activity mine = check(open(home, home.findViewById(R.id.arl_me)), "登录/注册");
        Activity login = check(open(mine, mine.findViewById(R.id.btn_login)), "快速注册");
        AccountTest.type(login, R.id.aet_account, "13800000001");
        AccountTest.type(login, R.id.et_pwd, "123456");
        touch(login, login.findViewById(R.id.btn_login));
        waitUntil(login::isFinishing);
        check(mine, "小明");
        check(open(mine, mine.findViewById(R.id.btn_one_card)), "充值优惠");
        check(open(mine, mine.findViewById(R.id.ib_setting)), "退出登录");

        Activity show = check(open(home, home.findViewById(R.id.arl_show)), "今日作品分享");
        check(open(show, show.findViewById(R.id.ib_comment)), "0条评论");
        check(open(home, home.findViewById(R.id.arl_master)), "没有更多了");
        Activity shops = check(open(home, home.findViewById(R.id.arl_barber_shop)), "剪艺造型");
        check(open(shops, row(shops.getWindow().getDecorView(), "剪艺造型")), "服务项目");
        Activity stylists = check(open(home, home.findViewById(R.id.arl_stylist)), "Tony老师");
        check(open(stylists, stylists.findViewById(R.id.stub_right_image_button)), "人气榜");
        check(open(home, home.findViewById(R.id.arl_message)), "系统通知");
    }

    /** The screen, once it shows text (its data from the backend), has no control out of reach. */
    private static Activity check(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        waitUntil(() -> ViewDump.texts(root).contains(text));
        ScreenCheck.frames(root);
        assertEquals(Collections.emptyList(), ScreenCheck.faults(root, screen.getClass().getSimpleName()));
        return screen;
    }

    private static void touch(Activity screen, View control) {
        assertNotNull(control);
        ScreenCheck.touch(screen, control);
    }

    /** Touches the control and opens the screen that it starts. */
    private static Activity open(Activity from, View control) {
        touch(from, control);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(ScreenCheck.describe(control) + " opens nothing", next);
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The row of a list that shows the text. */
    private static View row(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View row = root;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
