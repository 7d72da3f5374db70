package com.evvemex.visualglow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.events.HairEvent;
import com.evvemex.visualglow.fragment.CameraFragment;
import com.evvemex.visualglow.utils.ShadowNdkUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the try-on tests play of the device: its front camera and SD card, the display's frames,
 * the GL thread's frame callback, and the user's pick in the photo picker.
 */
final class TryOnSupport {

    private TryOnSupport() {
    }

    /**
     * A front camera and a mounted SD card (Robolectric's device has neither), its folders made;
     * no face in view yet.
     */
    static void cameraAndSdCard() {
        ShadowNdkUtils.reset();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseConstants.mkDirIfNotExist(RuntimeEnvironment.getApplication());
    }

    /** Taps item position of a list (its row laid out first) and returns the screen it started. */
    static Intent tapItem(Activity activity, RecyclerView list, int position) {
        waitUntil(() -> list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen that intent names, as Android does. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hears the decoded hair picture that GlowUtil hands to the camera page. */
    public static final class HairPicture {
        boolean arrived;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(HairEvent event) {
            arrived = event.getHairBitmap() != null;
        }
    }

    /** Starts listening for the hair picture; call before the camera page opens. */
    static HairPicture listenForHairPicture() {
        HairPicture listener = new HairPicture();
        EventBus.getDefault().register(listener);
        return listener;
    }

    /** Waits until the hair picture was fetched (GetSecImg), decoded and handed to the camera page. */
    static void waitFor(HairPicture listener) {
        waitUntil(() -> listener.arrived);
        EventBus.getDefault().unregister(listener);
    }

    /**
     * Display frames for ms milliseconds: Robolectric draws nothing itself, so scroll animations
     * (the panels) move only when a frame draws the screen.
     */
    static void frames(Activity activity, int ms) {
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        for (int t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(new Canvas(screen));
        }
    }

    /** A finger drawn across the screen from (x1, y1) to (x2, y2), then the frames that settle it. */
    static void swipe(Activity activity, float x1, float y1, float x2, float y2) {
        View screen = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x2, y2, 0));
        frames(activity, 500);
    }

    /**
     * One frame of the GL thread (which can't run under Robolectric): CameraFragment takes the
     * picture or matches the album photo there. The frame read back is all black.
     */
    static void glFrame(FragmentActivity activity) {
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[]{GL10.class},
                (proxy, method, args) -> null);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CameraFragment) {
                ((CameraFragment) fragment).onGLDrawFrame(gl, 0);
            }
        }
    }

    /** The row that the backend stored in table after it held count rows (waits for it). */
    static JsonObject rowAfter(String table, int count) {
        waitUntil(() -> SERVER.table(table).size() > count);
        return SERVER.table(table).get(count).getAsJsonObject();
    }

    /** A photo in the gallery: a plain picture the size of a phone shot. */
    static File photo() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFE0C0A0);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The photo picker that activity just opened: the user picks photo, the answer goes back. */
    static void pick(Activity activity, File photo) {
        PictureSelector.setNextSelection(Collections.singletonList(new LocalMedia(photo.getPath(), "image/png")));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent)
                .setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }
}
