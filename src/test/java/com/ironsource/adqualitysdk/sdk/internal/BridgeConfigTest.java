/*
 * Checks BridgeConfig's version lookup. Also checks how a ReportDispatcher turns the config's
 * entries into EventBridges that receive dispatched events until the dispatcher is released.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class BridgeConfigTest {
    // The config's keys come from hidden strings, which decode to "" here.
    private static final String CONFIG = "{\"\": {\"1.2\": \"a\", \"1.10\": \"c\", \"1.9\": \"b\"}}";

    @Test
    public void findValuePicksTheLastVersionNotAboveTheGivenOne() {
        BridgeConfig config = new BridgeConfig(CONFIG, null);
        // 1.9.5 falls between 1.9 and 1.10, which gives b; this holds only if versions are
        // compared part by part as numbers, since as strings 1.10 would sort before 1.9.
        assertEquals("b", config.findValue("1.9.5"));
        // An exact match counts as not above, so 1.10 gives c.
        assertEquals("c", config.findValue("1.10"));
        // 1.1 is below the lowest key, 1.2, so nothing qualifies and the result is null.
        assertNull(config.findValue("1.1"));
        // A config that is not JSON reads as an empty one.
        assertNull(new BridgeConfig("not json", null).findValue("1.9"));
    }

    @Test
    public void eachNonLeafEntryBecomesABridgeThatHearsDispatchedEventsUntilReleased() {
        ReportDispatcher provider = new ReportDispatcher(RuntimeEnvironment.getApplication(),
                new BridgeConfig("{\"\": {\"main\": {\"next\": \"tail\"}, \"tail\": {\"leaf\": true}}}", null),
                new Config(true), new Reporter(), new Connector(null, "app"));
        provider.sendReports();
        // tail is marked leaf, so of the two entries only main becomes a bridge, and its key
        // appears in the log tag.
        assertEquals(1, provider.getEntries().size());
        EventBridge bridge = (EventBridge) provider.getEntries().get(0);
        assertEquals("EventBridge main", bridge.getLogTag());
        final List<Object> heard = new CopyOnWriteArrayList<>();
        bridge.define("shown", new Rule() {
            @Override
            public RuleResult evaluate(CallArguments arguments, EventBridge b) {
                heard.addAll(arguments.getArgs());
                return new RuleResult(null);
            }
        });
        // The event's argument list reaches the rule that was defined under the same name on the
        // bridge.
        provider.dispatchEvent("shown", Collections.<Object>singletonList("ad1"));
        assertEquals("ad1", heard.get(0));
        // After release the dispatcher no longer reaches the bridge, so the rule never hears ad2.
        provider.release();
        provider.dispatchEvent("shown", Collections.<Object>singletonList("ad2"));
        assertFalse(heard.contains("ad2"));
    }
}
