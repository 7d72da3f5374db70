/*
 * Plays one 3D try-on on the home page's camera from start to end. It folds the hair library,
 * loads the strip's next page, wears the fourth hairstyle, takes the picture, saves it and shares
 * it. TryOnSupport stands in for the camera, the SD card, display frames and the GL frame. Before
 * each action the test counts the backend table's rows, and rowAfter returns the row at that
 * count, so each check reads only what that action wrote. The steps depend on each other and must
 * run in this order.
 */
package com.evvemex.visualglow;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvemex.visualglow.activity.CompleteActivty;
import com.evvemex.visualglow.activity.MainActivity;
import com.evvemex.visualglow.db.DatabaseManager;
import com.google.gson.JsonObject;
import com.tencent.tauth.Tencent;
import com.zeus.core.ui.scroll.ScrollLayout;
import com.zeus.core.ui.scroll.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static com.evvemex.visualglow.TryOnSupport.open;
import static com.evvemex.visualglow.TryOnSupport.rowAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On the home page's camera, a 3D hairstyle from the strip is worn, the picture taken, saved
 * and shared.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDTryOnTest extends AppTest {

    @Test
    public void aThreeDHairstyleIsWornPhotographedSavedAndShared() {
        // The camera and SD card are prepared before the home page opens.
        TryOnSupport.cameraAndSdCard();
        MainActivity main = StartTest.openHome();
        RecyclerView strip = main.findViewById(R.id.rv_threed_hair);
        // The strip's first page must hold at least three hairstyles before the camera mode
        // changes.
        waitUntil(() -> StylistTest.data(strip).size() >= 3);

        // the hair library folds away: the full camera with its top bar, the home tabs slide out
        main.findViewById(R.id.iv_camera_type).performClick();
        // 500 ms of drawn frames drive the fold animation to its end, so the layout's status reads
        // EXIT.
        TryOnSupport.frames(main, 500);
        assertEquals(Status.EXIT, ((ScrollLayout) main.findViewById(R.id.scroll_layout)).getCurrentStatus());
        assertEquals(View.VISIBLE, main.findViewById(R.id.camera_bar).getVisibility());
        // A non-null animation on the bottom tabs shows that their slide-out was started.
        assertNotNull(main.findViewById(R.id.ll_bottom).getAnimation());

        // the strip's end loads its next page: the fourth hairstyle
        strip.scrollToPosition(3);
        waitUntil(() -> StylistTest.data(strip).size() == 4);
        // A few frames lay out the new row, so its view holder is found rather than null.
        TryOnSupport.frames(main, 50);
        // The wears count is taken before the tap so that rowAfter returns the row this tap wrote.
        int wears = SERVER.table("wears").size();
        strip.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.giv_pic).performClick();
        JsonObject wear = rowAfter("wears", wears);
        assertEquals("4", wear.get("id").getAsString());
        // "2" in 2d_3d marks a 3D wear; the 2D try-on in TryOnTest records "1".
        assertEquals("2", wear.get("2d_3d").getAsString());
        // once its 3D data has arrived it is the one worn, and a footprint
        waitUntil(() -> DatabaseManager.getTrack("4") != null);
        TryOnSupport.frames(main, 50);
        // The loop line marks the worn hairstyle only: the fourth shows it and the third does not.
        assertEquals(View.VISIBLE, strip.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.loop_line).getVisibility());
        assertEquals(View.GONE, strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.loop_line).getVisibility());

        main.findViewById(R.id.ib_takepic).performClick();
        // The capture happens on the GL frame, so the frame must run before the result screen's
        // intent exists.
        TryOnSupport.glFrame(main);
        CompleteActivty result = open(CompleteActivty.class, shadowOf(main).getNextStartedActivity());
        assertEquals("4", result.getIntent().getStringExtra("id"));

        int saves = SERVER.table("saves").size();
        result.findViewById(R.id.ib_save).performClick();
        // Saving is confirmed by its toast, then by a saves row for hairstyle 4 marked 3D.
        waitUntil(() -> ShadowToast.showedToast("图片保存成功！"));
        JsonObject save = rowAfter("saves", saves);
        assertEquals("4", save.get("id").getAsString());
        assertEquals("2", save.get("2d_3d").getAsString());

        // without WeChat on the phone nothing is sent; the share tap is still counted
        int shares = SERVER.table("shares").size();
        int counts = SERVER.table("share_counts").size();
        // The share button opens a dialog sheet, and the latest dialog is that sheet.
        result.findViewById(R.id.ib_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_wechat_share).performClick();
        assertTrue(ShadowToast.showedToast("请先安装微信！"));
        assertEquals("2", rowAfter("shares", shares).get("2d_3d").getAsString());
        // A WeChat tap records a shares row but no share_counts row.
        assertEquals(counts, SERVER.table("share_counts").size());

        // QQ answers that it was sent: the share is counted
        AccountTest.installQQ(result);
        Tencent.setNextShareSucceeds();
        // tapAgain comes from UShowTest; the sheet is opened again for the QQ share.
        UShowTest.tapAgain(result.findViewById(R.id.ib_share));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_qq_share).performClick();
        // QQ's answer is fed back to the result screen; only then is the share counted.
        AccountTest.answerForResult(result);
        assertTrue(ShadowToast.showedToast("分享成功"));
        // The count row for a QQ share carries platform "2", as in TryOnTest.
        assertEquals("2", rowAfter("share_counts", counts).get("share_platform").getAsString());
    }
}
