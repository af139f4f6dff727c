/*
 * volatile makes each field's latest write visible to all threads, but the two are written and
 * read separately, not as a pair.
 */
package app.ui;

/**
 * The user's position, shared by every screen that computes azimuth and elevation. Readers pass
 * (lowerBound, upperBound) to Bounds. Both start at 0.0 and are set from the IP position lookup.
 */
public final class FrequencyRange {
    public static FrequencyRange instance;

    // Latitude in degrees, north positive
    public volatile Double lowerBound = 0.0;

    // Longitude in degrees, east positive
    public volatile Double upperBound = 0.0;
}
