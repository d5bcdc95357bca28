package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeConfigTest {
    // The config's keys come from hidden strings, which decode to "" here.
    private static final String CONFIG = "{\"\": {\"1.2\": \"a\", \"1.10\": \"c\", \"1.9\": \"b\"}}";

    @Test
    public void findValuePicksTheLastVersionNotAboveTheGivenOne() {
        assertEquals("b", new BridgeConfig(CONFIG, null).findValue("1.9.5"));
        assertEquals("c", new BridgeConfig(CONFIG, null).findValue("1.10"));
        assertNull(new BridgeConfig(CONFIG, null).findValue("1.1"));
    }
}
