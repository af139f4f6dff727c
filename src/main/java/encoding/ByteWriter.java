/*
 * Declares a sink for byte ranges, and a Buffer that fills a window of a caller's array by moving
 * a position toward a fixed limit.
 */
package encoding;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * Where a Writable writes its bytes.
 */
public abstract class ByteWriter {
    public static final Logger logger = Logger.getLogger(ByteWriter.class.getName());

    public abstract void write(byte[] value, int offset, int length) throws IOException;

    /**
     * Writes into length bytes of an array from offset; writing past them throws IOException.
     */
    public static final class Buffer extends ByteWriter {
        private final byte[] buffer;
        private final int limit;
        private int position;

        public Buffer(byte[] buffer, int offset, int length) {
            this.buffer = buffer;
            this.position = offset;
            this.limit = offset + length;
        }

        @Override
        public void write(byte[] value, int offset, int length) throws IOException {
            // The check runs before the copy, so a write that does not fit leaves both the array
            // and position unchanged; with offset 2 and length 10, writing 4 bytes leaves
            // spaceLeft 6, and a 7-byte write then throws.
            if (length > limit - position) {
                throw new IOException("Out of space: " + (limit - position) + " bytes left, " + length + " to write");
            }
            System.arraycopy(value, offset, buffer, position, length);
            position += length;
        }

        public int spaceLeft() {
            return limit - position;
        }
    }
}
