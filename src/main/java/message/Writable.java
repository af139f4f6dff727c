/*
 * Pairs a byte count with a write method and a default error text; for a class a.B and target
 * "byte array", the text reads "Writing a.B to a byte array failed."
 */
package message;

import java.io.IOException;

import encoding.ByteWriter;

/**
 * A message that writes itself as bytes: size() of them.
 */
public interface Writable {
    int size();

    void writeTo(ByteWriter output) throws IOException;

    /**
     * The message of the error thrown when writing this to target (such as "byte array") fails.
     */
    default String errorMessage(String target) {
        return "Writing " + getClass().getName() + " to a " + target + " failed.";
    }
}
