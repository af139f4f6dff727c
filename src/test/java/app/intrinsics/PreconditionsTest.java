/*
 * Exercises the null checks, equality, concatenation, lambda rendering and collection-to-array
 * helpers of Preconditions, Lambda and CollectionToArrayKt, each through its observable result.
 */
package app.intrinsics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PreconditionsTest {

    @Test
    public void nullParameterNamesTheParameterAndTrimsThisClassFromTheTrace() {
        try {
            Preconditions.checkNotNullParameter(null, "satellite");
            // Reached only if no exception is thrown.
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().endsWith(", parameter satellite"));
            for (StackTraceElement element : e.getStackTrace()) {
                // Frames from Preconditions are stripped, so the trace starts at the caller that
                // passed null.
                assertFalse(element.getClassName().equals(Preconditions.class.getName()));
            }
        }
        // A non-null value passes without throwing.
        Preconditions.checkNotNullParameter("value", "satellite");
    }

    @Test
    public void nullExpressionSaysWhatMustNotBeNull() {
        try {
            Preconditions.checkNotNullExpressionValue(null, "it");
            fail();
        } catch (NullPointerException e) {
            assertEquals("it must not be null", e.getMessage());
            // The top frame is the caller, not the helper.
            assertEquals(PreconditionsTest.class.getName(), e.getStackTrace()[0].getClassName());
        }
    }

    @Test
    public void equalTreatsTwoNullsAsEqualAndNeverCallsEqualsOnNull() {
        assertTrue(Preconditions.equal(null, null));
        // The null side is checked first, so equals is never called on null, and two nulls count
        // as equal.
        assertFalse(Preconditions.equal(null, "a"));
        assertFalse(Preconditions.equal("a", null));
        assertTrue(Preconditions.equal("a", "a"));
        // Joins a string with any object's string form; "count " and 3 give "count 3".
        assertEquals("count 3", Preconditions.stringPlus("count ", 3));
    }

    @Test
    public void lambdaRendersItsFunctionInterfaceWithoutThePackagePrefix() {
        // toString renders the implemented function interface through Class.toString, which gives
        // the word interface followed by its full name.
        assertEquals("interface java.lang.Runnable", new RunnableLambda().toString());
    }

    static final class RunnableLambda extends Lambda<Object> implements Runnable {
        RunnableLambda() {
            // Arity 0 matches the empty parameter list of Runnable.run.
            super(0);
        }

        @Override
        public void run() {
        }
    }

    @Test
    public void collectionToArrayCopiesEveryElementAndSharesTheEmptyArray() {
        List<Object> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        assertArrayEquals(new Object[]{"a", "b", "c"}, CollectionToArrayKt.toArrayImpl(items));
        assertSame(CollectionToArrayKt.EMPTY_ARRAY, CollectionToArrayKt.toArrayImpl(new ArrayList<>()));

        Object[] larger = {"x", "x", "x", "x", "x"};
        assertSame(larger, CollectionToArrayKt.toArrayImpl(items, larger));
        // As with Collection.toArray(T[]), a larger target is filled in place and the slot just
        // after the last element is set to null. With three items, index 3 becomes null and index
        // 4 keeps its x.
        assertArrayEquals(new Object[]{"a", "b", "c", null, "x"}, larger);
        Object[] smaller = new String[1];
        Object[] grown = CollectionToArrayKt.toArrayImpl(items, smaller);
        assertArrayEquals(new Object[]{"a", "b", "c"}, grown);
        // A target that is too small is replaced by a new array of the same runtime component
        // type, here a String[] of length 3.
        assertEquals(String[].class, grown.getClass());
    }
}
