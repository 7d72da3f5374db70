package com.evvemex.visualglow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Looks at a screen as a user sees it: the controls and texts that show, their size and place in
 * the window, and whether a touch on them reaches them. Saves a picture of each screen under
 * target/screens.
 */
final class ScreenCheck {

    private ScreenCheck() {
    }

    /**
     * The faults of what shows in root: a control or text of 0 px, off the screen, covered, cut,
     * without its image, or in the colour of what lies behind it.
     */
    static List<String> faults(View root, String name) {
        List<String> out = new ArrayList<>();
        Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
        save(root, new File("target/screens", name + ".png"));
        visit(root, root, screen, screen, false, out);
        return out;
    }

    /**
     * bound is where the view must lie (its parent's room, or the whole item in a list), visible is
     * what of the window shows through its parents; a child of a list or pager may lie partly
     * outside, and one that lies wholly outside (a page or row scrolled away) is not looked at.
     */
    private static void visit(View root, View view, Rect bound, Rect visible, boolean inList, List<String> out) {
        Rect at = place(view);
        if (view.getVisibility() != View.VISIBLE || inList && !Rect.intersects(at, visible)) {
            return;
        }
        boolean shows = view instanceof TextView && ((TextView) view).getText().length() > 0
                || view.isClickable() || view instanceof EditText;
        if (shows) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                out.add(describe(view) + " is 0 px");
            } else if (!inList && !bound.contains(at)) {
                out.add(describe(view) + " is off the screen, outside " + bound.toShortString());
            } else if (view.isClickable() && visible.contains(at.centerX(), at.centerY()) && !reaches(root, view)) {
                out.add(describe(view) + " is covered by " + describe(hit(root, at.centerX(), at.centerY())));
            } else if (view instanceof TextView && ((TextView) view).getLayout() != null && ((TextView) view).getMaxLines() > 1
                    && ((TextView) view).getLayout().getHeight() > view.getHeight() - view.getPaddingTop() - view.getPaddingBottom() + 2) {
                out.add(describe(view) + " cuts its text, " + ((TextView) view).getLayout().getHeight() + " px high");
            } else if (view instanceof ImageButton && ((ImageView) view).getDrawable() == null
                    && view.getBackground() == null) {
                out.add(describe(view) + " has no image");
            } else if (view instanceof TextView) {
                double contrast = contrast(((TextView) view).getCurrentTextColor(), behind(view));
                if (contrast < 1.6) {
                    out.add(describe(view) + " is in the colour of what lies behind it, contrast " + contrast);
                }
            }
        }
        if (view instanceof ViewGroup) {
            boolean scrolls = view instanceof ScrollView || view instanceof HorizontalScrollView
                    || view instanceof AbsListView || view instanceof RecyclerView || view instanceof ViewPager
                    || view.getScrollX() != 0 || view.getScrollY() != 0;
            Rect inside = new Rect(inList ? at : bound);
            inside.intersect(at);
            Rect seen = new Rect(visible);
            seen.intersect(at);
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visit(root, group.getChildAt(i), inside, seen, scrolls, out);
            }
        }
    }

    /** The colour behind a view's text: the middle of its own or its nearest parent's background. */
    private static int behind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() != null && v.getWidth() > 0 && v.getHeight() > 0) {
                Bitmap back = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                Rect bounds = v.getBackground().copyBounds();
                v.getBackground().setBounds(0, 0, v.getWidth(), v.getHeight());
                v.getBackground().draw(new Canvas(back));
                v.getBackground().setBounds(bounds);
                int colour = back.getPixel(v.getWidth() / 2, v.getHeight() / 2);
                if (Color.alpha(colour) >= 128) {
                    return colour;
                }
            }
        }
        return Color.WHITE;
    }

    private static double contrast(int a, int b) {
        double la = Color.luminance(a | 0xFF000000) + 0.05;
        double lb = Color.luminance(b | 0xFF000000) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    static Rect place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static boolean reaches(View root, View view) {
        Rect at = place(view);
        View top = hit(root, at.centerX(), at.centerY());
        return within(top, view) || within(view, top);
    }

    /** Whether inner is outer or lies inside it. */
    private static boolean within(View inner, View outer) {
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) {
                return true;
            }
        }
        return false;
    }

    /** The topmost visible clickable view under the point, as a touch finds it. */
    private static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || !place(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    static String describe(View view) {
        if (view == null) {
            return "nothing";
        }
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        return view.getClass().getSimpleName() + " " + id + text + " " + place(view).toShortString();
    }

    /**
     * A finger's tap on the middle of the view, through the window as the screen receives it. A
     * screen refuses a second tap within its click interval (500 ms of real time), so a tap waits
     * that long first.
     */
    static void touch(Activity screen, View view) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Rect at = place(view);
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper();
        frames(screen.getWindow().getDecorView());
    }

    /** Half a second of frames, so that what scrolls as it draws (a pager's page) comes to rest. */
    static void frames(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            root.draw(canvas);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** Draws what root shows into a PNG file. */
    static void save(View root, File png) {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + png, e);
        }
    }
}
