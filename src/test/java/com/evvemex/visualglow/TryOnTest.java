/*
 * Tests the 2D try-on: a hairstyle opened from the hair library or the footprint list, the camera,
 * and the match of the hair to a face. It also covers the result screen with saving and sharing,
 * the guide video, and the hair picture's rotation. Most tests share one order: prepare camera and
 * SD card, listen for the hair picture, open the camera, wait for the picture, and set a face
 * through ShadowNdkUtils.setFace. Then they tap the button and run one GL frame with glFrame,
 * where the capture or the album match happens. Results are checked on the GlowActivty screen, on
 * the album folder's file count and on the backend's new rows.
 */
package com.evvemex.visualglow;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.evvemex.visualglow.activity.CameraActivity;
import com.evvemex.visualglow.activity.GlowActivty;
import com.evvemex.visualglow.activity.MainActivity;
import com.evvemex.visualglow.activity.TrackActivity;
import com.evvemex.visualglow.activity.VideoGuideActivity;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.db.DatabaseManager;
import com.evvemex.visualglow.ui.GlowHairImageView;
import com.evvemex.visualglow.ui.HairImageView;
import com.evvemex.visualglow.ui.masaic.GlowFrameLayout;
import com.evvemex.visualglow.utils.ShadowNdkUtils;
import com.google.gson.JsonObject;
import com.tencent.tauth.Tencent;
import com.zeus.core.ui.widget.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static com.evvemex.visualglow.TryOnSupport.glFrame;
import static com.evvemex.visualglow.TryOnSupport.open;
import static com.evvemex.visualglow.TryOnSupport.rowAfter;
import static com.evvemex.visualglow.TryOnSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A hairstyle from the hair library tried on the live camera or on an album photo,
 * matched to the face, then saved and shared.
 */
@RunWith(RobolectricTestRunner.class)
public class TryOnTest extends AppTest {

    /** The hair library on the home page: taps its hairstyle at position, the camera opens. */
    static CameraActivity fromHairLibrary(int position) {
        MainActivity main = StartTest.openHome();
        RecyclerView library = ((RefreshLayout) main.findViewById(R.id.refreshLayout)).getRecyclerView();
        // tapItem lays the list out, taps the row and returns the intent it started; open requires
        // that intent to name CameraActivity.
        return open(CameraActivity.class, tapItem(main, library, position));
    }

    private static GlowFrameLayout glow(GlowActivty screen) {
        // The frame layout holds the photo as its first child and the hair view on top of it.
        return screen.findViewById(R.id.fl_glow);
    }

    @Test
    public void aHairstyleTriedOnTheLiveCameraIsSavedAndShared() {
        TryOnSupport.cameraAndSdCard();
        TryOnSupport.HairPicture hair = TryOnSupport.listenForHairPicture();
        CameraActivity camera = fromHairLibrary(1);
        TryOnSupport.waitFor(hair);
        // The face, as the assertions read it: corner at x=100, y=120, width 100.
        ShadowNdkUtils.setFace(100, 120, 100);

        camera.findViewById(R.id.ib_takepic).performClick();
        glFrame(camera);
        GlowActivty result = open(GlowActivty.class, shadowOf(camera).getNextStartedActivity());
        assertEquals("2", result.getIntent().getStringExtra("id"));
        // the hair (h2_x110x70y210w...: anchor 110,70, face width 210) scaled to the face's width
        // 100 and laid with its anchor on the face's corner 100,120
        HairImageView shown = glow(result).getHairImageView();
        // 200*100/210 = 95.24, rounded to 95.
        assertEquals(Math.round(200 * 100 / 210f), shown.width);
        // 110*100/210 = 52.38 rounds to 52, and 100-52 = 48.
        assertEquals(100 - Math.round(110 * 100 / 210f), (int) shown.mCompensateX);
        // 70*100/210 = 33.33 rounds to 33, and 120-33 = 87.
        assertEquals(120 - Math.round(70 * 100 / 210f), (int) shown.mCompensateY);

        File album = new File(BaseConstants.SD_ALBUM_GLOW_SHARE);
        // Files and rows are counted before the save, so exactly one new picture and one new saves
        // row are expected.
        int pictures = album.list().length;
        int saves = SERVER.table("saves").size();
        result.findViewById(R.id.iv_save).performClick();
        waitUntil(() -> ShadowToast.showedToast("图片保存成功！"));
        assertEquals(pictures + 1, album.list().length);
        JsonObject save = rowAfter("saves", saves);
        assertEquals("2", save.get("id").getAsString());
        // This hairstyle is 2D, so the saves row carries 2d_3d "1".
        assertEquals("1", save.get("2d_3d").getAsString());

        int shares = SERVER.table("shares").size();
        int counts = SERVER.table("share_counts").size();
        result.findViewById(R.id.ib_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's texts in view order: its title, then four targets.
        assertEquals("[分享到, 微信好友, 朋友圈, QQ, 微博]", ViewDump.texts(sheet.getWindow().getDecorView()).toString());
        // QQ answers that it was sent
        AccountTest.installQQ(result);
        Tencent.setNextShareSucceeds();
        sheet.findViewById(R.id.btn_qq_share).performClick();
        AccountTest.answerForResult(result);
        // The shares row names hairstyle 2, and the QQ count row carries platform "2".
        assertEquals("2", rowAfter("shares", shares).get("id").getAsString());
        assertEquals("2", rowAfter("share_counts", counts).get("share_platform").getAsString());
        assertTrue(ShadowToast.showedToast("分享成功"));
    }

    @Test
    public void anAlbumPhotoIsMatchedShownAndSaved() throws Exception {
        TryOnSupport.cameraAndSdCard();
        TryOnSupport.HairPicture hair = TryOnSupport.listenForHairPicture();
        CameraActivity camera = fromHairLibrary(0);
        TryOnSupport.waitFor(hair);
        // The face for the album photo: x=80, y=100, width 120.
        ShadowNdkUtils.setFace(80, 100, 120);

        camera.findViewById(R.id.ib_album).performClick();
        // The picker's result with the saved photo is delivered to the camera page before the
        // match runs.
        TryOnSupport.pick(camera, TryOnSupport.photo());
        // the match runs on the GL thread's next frame after a short wait
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        glFrame(camera);
        Intent next = shadowOf(camera).getNextStartedActivity();
        GlowActivty result = open(GlowActivty.class, next);
        // the photo, scaled to the screen's width, with the hair over it
        ImageView face = (ImageView) glow(result).getChildAt(0);
        // The 300-pixel-wide photo is shown at the display's width.
        assertEquals(camera.getResources().getDisplayMetrics().widthPixels,
                ((BitmapDrawable) face.getDrawable()).getBitmap().getWidth());
        // Integer arithmetic: 120*120/200 = 72, and 80-72 = 8.
        assertEquals(80 - 120 * 120 / 200, (int) glow(result).getHairImageView().mCompensateX);
        // a first visit shows how to move the hair; a tap closes it for good
        View guide = result.findViewById(R.id.rl_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();
        // The guide's hiding is checked right after the tap, without idling.
        assertEquals(View.GONE, guide.getVisibility());

        // an album photo carries no hairstyle id: the picture is saved without the statistics
        File album = new File(BaseConstants.SD_ALBUM_GLOW_SHARE);
        int pictures = album.list().length;
        result.findViewById(R.id.iv_save).performClick();
        waitUntil(() -> ShadowToast.showedToast("图片保存成功！"));
        assertEquals(pictures + 1, album.list().length);
        // The missing id extra on the intent that started the result screen is why no statistics
        // row is checked.
        assertNull(next.getStringExtra("id"));
    }

    @Test
    public void aHairPictureTurnedFullCircleIsBackInPlace() {
        // A 100x50 bitmap is not square, so each quarter turn swaps its width and height; four
        // turns add up to 360 degrees.
        GlowHairImageView hair = new GlowHairImageView(RuntimeEnvironment.getApplication(), null);
        hair.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        hair.layout(0, 0, 0, 0);
        int left = hair.getLeft();
        int top = hair.getTop();
        for (int i = 0; i < 4; i++) {
            hair.setRotateDegree(90);
        }
        // Laying out with the same bounds as the first time lets the left and top be compared
        // unchanged.
        hair.layout(0, 0, 0, 0);
        assertEquals(left, hair.getLeft());
        assertEquals(top, hair.getTop());
    }

    @Test
    public void withoutAFaceNothingIsMatched() throws Exception {
        // No setFace call, so after cameraAndSdCard no face is in view.
        TryOnSupport.cameraAndSdCard();
        TryOnSupport.HairPicture hair = TryOnSupport.listenForHairPicture();
        CameraActivity camera = fromHairLibrary(0);
        TryOnSupport.waitFor(hair);

        camera.findViewById(R.id.ib_takepic).performClick();
        glFrame(camera);
        // Idling lets the failure toast, posted from the frame, show.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("人脸识别失败！"));
        // No result screen was started.
        assertNull(shadowOf(camera).getNextStartedActivity());

        // The toast is reset so that the album check cannot pass on the camera's earlier toast.
        ShadowToast.reset();
        camera.findViewById(R.id.ib_album).performClick();
        TryOnSupport.pick(camera, TryOnSupport.photo());
        // The same 500 ms wait before the GL frame as for a matched album photo.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        glFrame(camera);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("人脸识别失败！"));
        assertNull(shadowOf(camera).getNextStartedActivity());
        // the "matching" dialog is closed again
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theGuideVideoOpensFromTheCameraSettingsAndPlays() {
        CameraActivity camera = fromHairLibrary(0);
        View unread = camera.findViewById(R.id.view_point);
        // The red dot marks a guide not yet watched.
        assertEquals(View.VISIBLE, unread.getVisibility());
        camera.findViewById(R.id.ib_camera_setting).performClick();
        camera.findViewById(R.id.btn_strategy).performClick();
        VideoGuideActivity guide = open(VideoGuideActivity.class, shadowOf(camera).getNextStartedActivity());
        // Opening the guide already hides the dot on the camera page.
        assertEquals(View.GONE, unread.getVisibility());

        VideoView video = guide.findViewById(R.id.video_view);
        ShadowVideoView player = shadowOf(video);
        assertTrue(player.getVideoURIString().endsWith("/" + R.raw.zeus_video));
        // With a 9000 ms duration, seeking to 4500 gives 4500/9000 = 50 percent progress.
        player.setDuration(9000);
        guide.findViewById(R.id.ib_play_video).performClick();
        assertEquals(View.GONE, guide.findViewById(R.id.ib_play_video).getVisibility());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        video.seekTo(4500);
        // Idling 500 ms lets the progress update run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ProgressBar progress = guide.findViewById(R.id.progress_bar);
        assertEquals(50, progress.getProgress());
        // Completion sets the progress to 100 and shows the play button again.
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(100, progress.getProgress());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ib_play_video).getVisibility());
        guide.findViewById(R.id.ib_close).performClick();
        assertTrue(guide.isFinishing());

        // watched: the next camera page has no red dot
        assertEquals(View.GONE, fromHairLibrary(0).findViewById(R.id.view_point).getVisibility());
    }

    @Test
    public void aSideViewHairstyleHasNoAlbumItsLostDataIsToldAndTheFrontCameraHasNoFlash() {
        TryOnSupport.cameraAndSdCard();
        // hairstyle 6, a side view whose 2D data the server lacks, was tried before
        DatabaseManager.updateTrack("6");
        TrackActivity track = Robolectric.buildActivity(TrackActivity.class).setup().get();
        RecyclerView list = ((RefreshLayout) track.findViewById(R.id.refreshLayout)).getRecyclerView();
        CameraActivity camera = open(CameraActivity.class, tapItem(track, list, 0));
        waitUntil(() -> ShadowToast.showedToast("发型数据下载失败！"));

        ImageView album = camera.findViewById(R.id.ib_album);
        // The album button shows the disabled icon for this hairstyle.
        assertEquals(R.drawable.icon_xiangce_disabled, shadowOf(album.getDrawable()).getCreatedFromResId());
        // Intents started so far are cleared, so the null check sees only what the album tap
        // started.
        shadowOf(camera).clearNextStartedActivities();
        album.performClick();
        assertNull(shadowOf(camera).getNextStartedActivity());

        camera.findViewById(R.id.ib_camera_setting).performClick();
        camera.findViewById(R.id.btn_camera_flash).performClick();
        // cameraAndSdCard adds only a front camera, so the flash toggle is refused with a toast.
        assertTrue(ShadowToast.showedToast("前置摄像头不支持闪光灯！"));
    }
}
