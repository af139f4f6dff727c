/*
 * buildString adds its arguments, the int as text, after whatever the builder already holds.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextBuilderTest {

    @Test
    public void appendsAfterWhatTheBuilderAlreadyHolds() {
        assertEquals("abc1", TextBuilder.buildString(new StringBuilder("a"), "b", "c", 1));
    }
}
