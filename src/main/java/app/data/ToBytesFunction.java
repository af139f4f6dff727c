/*
 * Serves as an Encoder in two modes chosen by kind: kind 0 runs executeUpdateDelete on a statement
 * and returns the affected-row count boxed, and any other kind serializes a Writable into a byte
 * array of exactly its reported size. The two shared instances cover these modes.
 */
package app.data;

import encoding.ByteWriter;
import message.Writable;
import androidx.sqlite.db.SupportSQLiteStatement;
import transport.Encoder;

import java.io.IOException;
import java.util.Objects;
import java.util.logging.Logger;

public final class ToBytesFunction implements Encoder {
    public static final ToBytesFunction EXECUTE_UPDATE_DELETE = new ToBytesFunction(0);
    public static final ToBytesFunction TO_BYTES = new ToBytesFunction(1);
    public final int kind;

    public ToBytesFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SupportSQLiteStatement) obj).executeUpdateDelete();
            default:
                Writable writable = (Writable) obj;
                Objects.requireNonNull(writable);
                try {
                    int size = writable.size();
                    // The buffer spans the whole array from offset 0, so writing exactly size
                    // bytes leaves no space.
                    byte[] bArr = new byte[size];
                    Logger logger = ByteWriter.logger;
                    ByteWriter.Buffer buffer = new ByteWriter.Buffer(bArr, 0, size);
                    writable.writeTo(buffer);
                    // A size of 10 with only 8 bytes written leaves 2 bytes of space and fails,
                    // instead of returning trailing zeros.
                    if (buffer.spaceLeft() != 0) {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }
                    return bArr;
                } catch (IOException e) {
                    // I/O failures are wrapped in an unchecked exception whose message comes from
                    // the Writable, naming the byte-array target.
                    throw new RuntimeException(writable.errorMessage("byte array"), e);
                }
        }
    }
}
