/*
 * Rejects negative counts with an exception whose message includes the count.
 */
package util;

public final class Guard {

    /**
     * Throws IllegalArgumentException for a negative count; any other count passes.
     */
    public static void check(int count) {
        // Zero passes; -1 throws, with a message ending in -1.
        if (count < 0) {
            throw new IllegalArgumentException("count must not be negative: " + count);
        }
    }
}
