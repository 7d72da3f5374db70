/*
 * Robolectric tests that pin down the behaviour of BaseActivity through two small subclasses. The
 * tests cover refusing rapid repeat taps, the layout kinds getLayout may return, and the error
 * raised for any other kind. TwoButtonActivity reads a static layout override, so setUp must clear
 * it before each test.
 */
package com.zeus.core.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zeus.core.R;
import com.zeus.core.ZeusTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * A screen with two buttons; getLayout() answers what the test asks for.
     */
    public static class TwoButtonActivity extends BaseActivity {
        /**
         * Static so a test can set it before Robolectric constructs the activity; null means build
         * the two-view layout below.
         */
        static Object layout;
        View first;
        View second;
        int clicks;
        boolean loaded;

        @Override
        public Object getLayout() {
            if (layout != null) {
                return layout;
            }
            // first and second are assigned only on this branch, so with an override set they stay
            // null.
            LinearLayout root = new LinearLayout(this);
            first = new View(this);
            second = new View(this);
            root.addView(first);
            root.addView(second);
            return root;
        }

        @Override
        public void onBindView(Bundle savedInstanceState) {
            // Both views share the activity as listener, so tap refusal is tested per view rather
            // than per listener.
            first.setOnClickListener(this);
            second.setOnClickListener(this);
        }

        @Override
        public void onLoadData() {
            loaded = true;
        }

        @Override
        public void onEffectiveClick(View v) {
            clicks++;
        }
    }

    /**
     * A screen laid out from a layout resource id.
     */
    public static class ResourceLayoutActivity extends BaseActivity {
        @Override
        public Object getLayout() {
            return R.layout.zeus_activity_base_delegate;
        }

        @Override
        public void onBindView(Bundle savedInstanceState) {
        }

        @Override
        public void onLoadData() {
        }

        @Override
        public void onEffectiveClick(View v) {
        }
    }

    @Before
    public void setUp() {
        ZeusTestSupport.init(true);
        // Clears the override left by anyOtherLayoutIsRefused; without this, later tests would
        // build with the string layout.
        TwoButtonActivity.layout = null;
    }

    @Test
    public void aSecondTapOnTheSameViewWithinTheIntervalIsRefused() throws InterruptedException {
        TwoButtonActivity activity = Robolectric.buildActivity(TwoButtonActivity.class).setup().get();
        assertTrue(activity.loaded);
        activity.first.performClick();
        activity.first.performClick();
        // Two immediate taps on first count once, and the refused tap shows the cant-click toast.
        assertEquals(1, activity.clicks);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.zeus_tips_cant_click),
                ShadowToast.getTextOfLatestToast());
        // A different view within the interval still counts, which shows the refusal is tied to
        // the tapped view.
        activity.second.performClick();
        assertEquals(2, activity.clicks);
        // Sleeping 600 ms outlasts the refusal interval, so second, last tapped at step 105,
        // counts again: clicks goes from 2 to 3.
        Thread.sleep(600);
        activity.second.performClick();
        assertEquals(3, activity.clicks);
    }

    @Test
    public void theLayoutMayBeAResourceIdOrAView() {
        ResourceLayoutActivity byId = Robolectric.buildActivity(ResourceLayoutActivity.class).setup().get();
        assertNotNull(byId.findViewById(R.id.zeus_container));
        TwoButtonActivity byView = Robolectric.buildActivity(TwoButtonActivity.class).setup().get();
        // zeus_container exists only in the resource layout, so null here shows the returned View
        // was used as the content.
        assertNull(byView.findViewById(R.id.zeus_container));
        assertNotNull(byView.first.getParent());
    }

    @Test
    public void anyOtherLayoutIsRefused() {
        TwoButtonActivity.layout = "not a layout";
        try {
            Robolectric.buildActivity(TwoButtonActivity.class).setup();
            // Reached only if setup accepted the string layout.
            fail();
        } catch (ClassCastException e) {
            // The test expects the ClassCastException to be raised before onBindView touches the
            // null first view.
            assertTrue(e.getMessage().contains("getLayout()"));
        }
    }
}
