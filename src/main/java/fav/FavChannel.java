/*
 * Value type for one favourite channel row, carrying the channel's own text fields together with
 * the text fields of its satellite. The nine string fields are fixed at construction and are the
 * only ones used by toString, hashCode and equals. The mutable id and selected flag are left out
 * of all three, so two objects that differ only in id or selection compare equal and hash alike.
 * The DAO sets id after construction when it reads rows back from the database.
 */
package fav;

import app.intrinsics.Preconditions;

public final class FavChannel {
    public final String channelName;

    public final String satFreq;

    public final String satelliteId;

    public final String satSRFec;

    public final String satPosition;

    public final String satName;

    public final String channelId;

    public final String channelSRFEC;

    public final String channelFreq;

    /**
     * Row key; the insert adapter binds it through nullif, so an id of 0 is written as NULL, and
     * deletes match on this field alone.
     */
    public int id;

    /**
     * Neither bound by the insert adapter nor read from the cursor, so every object loaded from
     * the database starts with false.
     */
    public boolean selected;

    public FavChannel(String channelName, String satFreq, String satelliteId,
                      String satSRFec, String satPosition, String satName,
                      String channelId, String channelSRFEC, String channelFreq) {
        this.channelName = channelName;
        this.satFreq = satFreq;
        this.satelliteId = satelliteId;
        this.satSRFec = satSRFec;
        this.satPosition = satPosition;
        this.satName = satName;
        this.channelId = channelId;
        this.channelSRFEC = channelSRFEC;
        this.channelFreq = channelFreq;
    }

    @Override
    public String toString() {
        return "BeanFavChannel(channelName=" + channelName + ", satFreq=" + satFreq + ", satelliteId="
                + satelliteId + ", satSRFec=" + satSRFec + ", satPosition=" + satPosition + ", satName="
                + satName + ", channelId=" + channelId + ", channelSRFEC=" + channelSRFEC + ", channelFreq="
                + channelFreq + ')';
    }

    /**
     * Each step multiplies the running total by 31 and adds a field's hash, with null counting as
     * 0; e.g. with only channelName "a" (hash 97) set, the result is 97 times 31 to the eighth
     * power, wrapped by int overflow.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (channelName == null ? 0 : channelName.hashCode());
        result = result * 31 + (satFreq == null ? 0 : satFreq.hashCode());
        result = result * 31 + (satelliteId == null ? 0 : satelliteId.hashCode());
        result = result * 31 + (satSRFec == null ? 0 : satSRFec.hashCode());
        result = result * 31 + (satPosition == null ? 0 : satPosition.hashCode());
        result = result * 31 + (satName == null ? 0 : satName.hashCode());
        result = result * 31 + (channelId == null ? 0 : channelId.hashCode());
        result = result * 31 + (channelSRFEC == null ? 0 : channelSRFEC.hashCode());
        result = result * 31 + (channelFreq == null ? 0 : channelFreq.hashCode());
        return result;
    }

    /**
     * Checks the same nine fields as hashCode, in declaration order, with Preconditions.equal, and
     * returns at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FavChannel))
            return false;
        FavChannel that = (FavChannel) other;
        if (!Preconditions.equal(this.channelName, that.channelName))
            return false;
        if (!Preconditions.equal(this.satFreq, that.satFreq))
            return false;
        if (!Preconditions.equal(this.satelliteId, that.satelliteId))
            return false;
        if (!Preconditions.equal(this.satSRFec, that.satSRFec))
            return false;
        if (!Preconditions.equal(this.satPosition, that.satPosition))
            return false;
        if (!Preconditions.equal(this.satName, that.satName))
            return false;
        if (!Preconditions.equal(this.channelId, that.channelId))
            return false;
        if (!Preconditions.equal(this.channelSRFEC, that.channelSRFEC))
            return false;
        return Preconditions.equal(this.channelFreq, that.channelFreq);
    }
}
