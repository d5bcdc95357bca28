/*
 * Plain JUnit checks, with no Robolectric runner, covering rule chains, conditional rules,
 * SessionConfig bounds and MethodFinder's skip limit.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RulesTest {
    @Test
    public void chainStopsAtTheFirstReturn() {
        final int[] calls = {0};
        Rule counting = new Rule() {
            @Override
            public RuleResult evaluate(CallArguments arguments, EventBridge bridge) {
                calls[0]++;
                return new RuleResult(null);
            }
        };
        // counting returns a non-return result, so the chain moves on; EmptyRule returns, so the
        // chain stops there, and the second counting never runs, which leaves the count at one.
        RuleResult result = new RuleChain(Arrays.asList(counting, new EmptyRule(), counting))
                .evaluate(new CallArguments(null), null);
        assertTrue(result.isReturn());
        assertEquals(1, calls[0]);
    }

    @Test
    public void conditionalPicksItsBranch() {
        CallArguments yes = new CallArguments(Collections.singletonMap("flag", Boolean.TRUE), null, true);
        CallArguments no = new CallArguments(Collections.singletonMap("flag", Boolean.FALSE), null, true);
        // The condition reads flag from the call arguments; when it is true, the then-branch
        // EmptyRule runs and returns.
        ConditionalRule rule = new ConditionalRule(new Condition("flag"), new EmptyRule(), null);
        assertTrue(rule.evaluate(yes, null).isReturn());
        // With flag false and no else-branch, the result is not a return and carries the
        // condition's value, Boolean.FALSE.
        RuleResult otherwise = rule.evaluate(no, null);
        assertFalse(otherwise.isReturn());
        assertEquals(Boolean.FALSE, otherwise.get());
    }

    @Test
    public void sessionSettingsChecksAtTheirBounds() {
        SessionConfig config = new SessionConfig.Builder().setMinCount(3).setMinCode(2).setMaxCode(9)
                .build(new AdListener(), Collections.<String>emptyList(), 0);
        // The minimum count is inclusive: against a minimum of 3, the value 2 fails and 3 passes.
        assertFalse(config.meetsMinCount(2));
        assertTrue(config.meetsMinCount(3));
        // A code of 1 is below the minimum code of 2 and gives 0; at 2, the maximum of 9 is
        // returned.
        assertEquals(0, config.getMaxCode(1));
        assertEquals(9, config.getMaxCode(2));
        // No minimum time is set here, yet even a value near Integer.MAX_VALUE fails the check.
        assertFalse(config.meetsMinTime(Integer.MAX_VALUE - 1));
    }

    @Test
    public void methodFinderSkipsThenMatches() throws Exception {
        MethodCriteria criteria = new MethodCriteria();
        criteria.parameterTypes = Collections.<Class>singletonList(String.class);
        criteria.returnType = int.class;
        criteria.exactReturnType = true;
        List<Method> found = new MethodFinder().findMethods(Integer.class, criteria);
        assertTrue(found.contains(Integer.class.getMethod("parseInt", String.class)));
        // Setting limit to the number of matches makes the finder skip all of them, so
        // findFirstMethod returns null; for example, if parseInt were the only match, a limit of 1
        // would skip it.
        criteria.limit = found.size();
        assertEquals(null, new MethodFinder().findFirstMethod(Integer.class, criteria));
    }
}
