/*
 * Checks JsBridgeHandler's timers on the main looper and FieldAccessor's reads. The looper clock
 * moves only when the test calls idleFor, so timer callbacks run only as the test advances time.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuiltinsTest {
    @Test
    public void callbackTimersFireAndCanBeCancelledOrRemoved() {
        final List<Object> calls = new ArrayList<>();
        EventBridge bridge = new EventBridge(null, null, null, null, new CallArguments(null));
        bridge.define("tick", new Rule() {
            @Override
            public RuleResult evaluate(CallArguments arguments, EventBridge b) {
                calls.addAll(arguments.getArgs());
                return new RuleResult(null);
            }
        });
        JsBridgeHandler handler = new JsBridgeHandler();
        // The first list item names the rule to call and the rest become its arguments, so the
        // rule receives just fired.
        RunnableTask fired = handler.createCallback(bridge, Arrays.<Object>asList("tick", "fired"), new CallArguments(null));
        RunnableTask cancelled = handler.createCallback(bridge, Arrays.<Object>asList("tick", "cancelled"), new CallArguments(null));
        // handleEvent schedules the task to run once after the given 100 ms.
        handler.handleEvent(Arrays.<Object>asList(fired, 100));
        handler.handleEvent(Arrays.<Object>asList(cancelled, 100));
        // handleClose cancels the pending one-shot task before it runs, so cancelled never
        // appears.
        handler.handleClose(Arrays.<Object>asList(cancelled));
        // At 99 ms nothing is due; the next 1 ms reaches 100 ms and runs only the fired task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertEquals(List.of(), calls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("fired"), calls);
        RunnableTask repeated = handler.createCallback(bridge, Arrays.<Object>asList("tick", "repeated"), new CallArguments(null));
        // handleUpdate repeats the task every 100 ms, so 200 ms gives two calls.
        handler.handleUpdate(bridge, Arrays.<Object>asList(repeated, 100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // handleRemove stops the repeat, so the next 200 ms adds nothing and the total stays at
        // two repeated calls.
        handler.handleRemove(bridge, Arrays.<Object>asList(repeated));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of("fired", "repeated", "repeated"), calls);
    }

    @Test
    public void theFieldAccessorReadsTheFieldAsked() throws Exception {
        Holder holder = new Holder();
        FieldAccessor<String> accessor = new FieldAccessor<>(Holder.class.getDeclaredField("name"), holder, null);
        // The value is set after the accessor is built, so get reads the field at call time rather
        // than a value taken in the constructor.
        holder.name = "read";
        assertEquals("read", accessor.get());
    }

    static class Holder {
        String name;
    }
}
