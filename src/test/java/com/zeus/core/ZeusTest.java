/*
 * Checks the library's configuration after ZeusTestSupport.init. The API host switches between the
 * release and debug hosts with the DEBUG_MODEL setting. A missing setting fails with an exception
 * naming its key, and onBug hands errors to the collector given at init.
 */
package com.zeus.core;

import com.zeus.core.config.ZeusConfigKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ZeusTest {

    @Test
    public void apiHostFollowsTheDebugFlag() {
        ZeusTestSupport.init(false);
        assertEquals("http://release.host", Zeus.getApiHost());
        // Setting DEBUG_MODEL after init is enough to change the host returned; no second init is
        // needed.
        Zeus.setConfig(ZeusConfigKeys.DEBUG_MODEL, true);
        assertEquals("http://debug.host", Zeus.getApiHost());
    }

    @Test
    public void aMissingSettingIsRefusedByName() {
        ZeusTestSupport.init(false);
        Zeus.removeConfig(ZeusConfigKeys.WX_APP_ID);
        try {
            Zeus.getWxAppId();
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().contains("WX_APP_ID"));
        }
    }

    @Test
    public void aBugIsHandedToTheCollectorWithItsSite() {
        ZeusTestSupport.init(false);
        Zeus.onBug(ZeusTest.class, new IllegalStateException("boom"));
        // init cleared BUGS, so this report is the only entry.
        assertEquals(1, ZeusTestSupport.BUGS.size());
        assertEquals(ZeusTest.class.getName(), ZeusTestSupport.BUGS.get(0).getError_site());
        assertTrue(ZeusTestSupport.BUGS.get(0).getError_log().contains("boom"));
    }
}
