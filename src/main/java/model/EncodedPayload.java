/*
 * Compares payloads by content: equals and hashCode use the encoding and the contents of the byte
 * array, not the array's identity.
 */
package model;

import java.util.Arrays;

import transport.PayloadEncoding;

/**
 * An event's bytes and the encoding they are in.
 */
public final class EncodedPayload {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public EncodedPayload(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EncodedPayload)) {
            return false;
        }
        EncodedPayload other = (EncodedPayload) o;
        // encoding must be non-null for equals and hashCode, while a null bytes array is equal
        // only to another null one.
        return encoding.equals(other.encoding) && Arrays.equals(bytes, other.bytes);
    }

    @Override
    public int hashCode() {
        return encoding.hashCode() * 31 + Arrays.hashCode(bytes);
    }
}
