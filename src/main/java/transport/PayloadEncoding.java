/*
 * Value type compared by name: two instances with equal names are equal and hash alike, so they
 * work as map keys.
 */
package transport;

/**
 * The name of the encoding a payload is in, stored in the events table's payload_encoding column.
 */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // A null name throws NullPointerException here and in hashCode.
        return o instanceof PayloadEncoding && name.equals(((PayloadEncoding) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
