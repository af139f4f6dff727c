/*
 * Adds nothing to Event; its Builder's build passes the builder to Event's constructor, which
 * copies the values.
 */
package model;

/**
 * The Event that builders make.
 */
public final class SimpleEvent extends Event {

    public SimpleEvent(Builder builder) {
        super(builder);
    }

    public static final class Builder extends Event.Builder {
        @Override
        public SimpleEvent build() {
            return new SimpleEvent(this);
        }
    }
}
