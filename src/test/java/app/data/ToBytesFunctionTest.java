/*
 * Checks that TO_BYTES turns a Writable into a byte array of exactly the size it reports. Writing
 * fewer bytes than reported throws IllegalStateException. Writing more throws a RuntimeException
 * that wraps the IOException, with a message ending in a fixed phrase.
 */
package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import message.Writable;
import org.junit.Test;

public class ToBytesFunctionTest {

    /**
     * The Writable reports size but writes whatever bytes it is given, so the two can be made to
     * disagree.
     */
    private static Writable writing(int size, byte... bytes) {
        return new Writable() {
            public int size() {
                return size;
            }

            public void writeTo(encoding.ByteWriter out) throws IOException {
                out.write(bytes, 0, bytes.length);
            }
        };
    }

    @Test
    public void writesExactlyTheReportedSizeOrFails() {
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) ToBytesFunction.TO_BYTES.apply(writing(3, (byte) 1, (byte) 2, (byte) 3)));
        assertThrows(IllegalStateException.class, () -> ToBytesFunction.TO_BYTES.apply(writing(3, (byte) 1)));
        RuntimeException over = assertThrows(RuntimeException.class,
                () -> ToBytesFunction.TO_BYTES.apply(writing(1, (byte) 1, (byte) 2)));
        assertTrue(over.getCause() instanceof IOException);
        assertTrue(over.getMessage().endsWith("to a byte array failed."));
    }
}
