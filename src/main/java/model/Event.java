/*
 * Takes a builder's values at construction and copies its metadata map, so later changes to the
 * builder do not reach the event. toBuilder goes the other way and seeds a SimpleEvent.Builder
 * with an event's values; e.toBuilder().addMetadata("k", "v").build() yields a new event with the
 * extra entry and leaves e as it was.
 */
package model;

import java.util.HashMap;
import java.util.Map;

/**
 * One event as the scheduler and the event store carry it. SimpleEvent is the one implementation,
 * and its Builder is how events are made and rebuilt.
 */
public abstract class Event {
    private final String transportName;
    private final Integer code;
    private final EncodedPayload payload;
    private final long eventMillis;
    private final long uptimeMillis;
    private final Map<String, String> metadata;

    protected Event(Builder builder) {
        this.transportName = builder.transportName;
        this.code = builder.code;
        this.payload = builder.payload;
        this.eventMillis = builder.eventMillis;
        this.uptimeMillis = builder.uptimeMillis;
        // Because of this copy, one builder can build several events, each keeping the metadata it
        // had at build time.
        this.metadata = new HashMap<>(builder.metadata);
    }

    public String getTransportName() {
        return transportName;
    }

    /**
     * Null when the event has no code.
     */
    public Integer getCode() {
        return code;
    }

    public EncodedPayload getPayload() {
        return payload;
    }

    public long getEventMillis() {
        return eventMillis;
    }

    public long getUptimeMillis() {
        return uptimeMillis;
    }

    public Map<String, String> getMetadata() {
        // This is the event's own map, not a copy, so a caller that changes it changes the event.
        return metadata;
    }

    /**
     * A builder holding a copy of this event's values, so metadata can be added to a new event.
     */
    public Builder toBuilder() {
        Builder builder = new SimpleEvent.Builder();
        builder.transportName = transportName;
        builder.code = code;
        // The payload object is shared with the new builder, not copied; only the metadata map
        // gets a fresh copy.
        builder.payload = payload;
        builder.eventMillis = eventMillis;
        builder.uptimeMillis = uptimeMillis;
        builder.metadata = new HashMap<>(metadata);
        return builder;
    }

    public abstract static class Builder {
        public String transportName;
        public Integer code;
        public EncodedPayload payload;
        public long eventMillis;
        public long uptimeMillis;
        /**
         * Unset fields keep Java defaults: null for the name, code and payload, and 0 for both
         * times; a repeated metadata key keeps the last value.
         */
        public Map<String, String> metadata = new HashMap<>();

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        public Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        public Builder setPayload(EncodedPayload payload) {
            this.payload = payload;
            return this;
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public abstract Event build();
    }
}
