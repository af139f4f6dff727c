/*
 * Derives dish pointing angles from the user's latitude and longitude and the satellite's
 * longitude. Each angle recomputes the longitude difference and uses the shared round, and no
 * result is cached.
 */
package views;

import app.data.Bounds;

import satellite.data.Satellite;

/**
 * Azimuth and elevation, in degrees, of a geostationary satellite seen from the position in Bounds.
 * The satellite sits on the equator at its longitude; the earth is taken as a sphere. Both values
 * are rounded to two decimals, as the rows and sheets show them.
 */
public final class LinkBudget {
    /**
     * Equatorial earth radius and geostationary orbit radius, in kilometres.
     */
    public static final double EARTH_RADIUS = 6378.137;
    public static final double ORBIT_RADIUS = 42164.0;

    public final Satellite satellite;
    public final Bounds bounds;

    public LinkBudget(Satellite satellite, Bounds bounds) {
        this.satellite = satellite;
        this.bounds = bounds;
    }

    /**
     * Degrees clockwise from true north, 0 to 360: 180 is due south.
     */
    public final double azimuth() {
        double latitude = Math.toRadians(this.bounds.latitude);
        double delta = Math.toRadians(this.satellite.longitude - this.bounds.longitude);
        // East and north parts of the line of sight in the user's local horizon frame.
        double east = Math.sin(delta);
        double north = -Math.cos(delta) * Math.sin(latitude);
        // delta is positive when the satellite lies east of the user. With the user at 45°N on the
        // satellite's longitude, east is 0 and north is negative, so atan2 gives 180, due south.
        // atan2 returns -180 to 180, hence the wrap below, which turns -10 into 350.
        double azimuth = Math.toDegrees(Math.atan2(east, north));
        if (azimuth < 0) {
            azimuth += 360;
        }
        return round(azimuth);
    }

    /**
     * Degrees above the horizon: 90 is straight up, a negative value is below the horizon.
     */
    public final double elevation() {
        double latitude = Math.toRadians(this.bounds.latitude);
        double delta = Math.toRadians(this.satellite.longitude - this.bounds.longitude);
        double cosAngle = Math.cos(delta) * Math.cos(latitude);
        // cosAngle is the cosine of the angle at the earth's centre between the user and the point
        // below the satellite. Subtracting the radius ratio, about 0.151, sends elevation below
        // zero once that angle passes about 81°. On the equator right under the satellite, up is
        // about 0.849 and horizontal is 0, giving 90.
        double up = cosAngle - EARTH_RADIUS / ORBIT_RADIUS;
        double horizontal = Math.sqrt(1 - cosAngle * cosAngle);
        return round(Math.toDegrees(Math.atan2(up, horizontal)));
    }

    private static double round(double degrees) {
        // Rounds half up to two decimals: 47.126 becomes 4712.6, rounds to 4713, and returns
        // 47.13.
        return Math.round(degrees * 100) / 100.0;
    }
}
