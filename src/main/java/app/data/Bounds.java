/*
 * An immutable holder of two boxed coordinates; either may be null until it is read as a number.
 */
package app.data;

/**
 * The user's position in degrees: latitude (north positive) and longitude (east positive), as the
 * shared FrequencyRange holds them. Both are unboxed when LinkBudget computes, so neither may be
 * null then.
 */
public final class Bounds {
    public final Double latitude;
    public final Double longitude;

    public Bounds(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
