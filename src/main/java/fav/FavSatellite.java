/*
 * Value type for one favourite satellite row. The five string fields are fixed at construction and
 * are the only ones used by toString, hashCode and equals. The mutable id, which the DAO sets
 * after loading, and the selected flag are left out of all three, so a stored copy equals an
 * unsaved object with the same text.
 */
package fav;

import app.intrinsics.Preconditions;

public final class FavSatellite {
    public final String satFreq;
    public final String satSRFec;
    public final String satPosition;
    public final String satName;
    public final String satId;
    /**
     * Row key; the insert adapter writes 0 as NULL, and deletes match on this field only.
     */
    public int id;
    /**
     * Never persisted, so every loaded object starts with false.
     */
    public boolean selected;

    public FavSatellite(String satFreq, String satSRFec, String satPosition,
                        String satName, String satId) {
        this.satFreq = satFreq;
        this.satSRFec = satSRFec;
        this.satPosition = satPosition;
        this.satName = satName;
        this.satId = satId;
    }

    @Override
    public String toString() {
        return "BeanFavSatellite(satFreq=" + satFreq + ", satSRFec=" + satSRFec + ", satPosition="
                + satPosition + ", satName=" + satName + ", satId=" + satId + ')';
    }

    /**
     * Each step multiplies the total by 31 and adds a field's hash, with null counting as 0; e.g.
     * only satId "a" set gives 97, while only satFreq "a" gives 97 times 31 to the fourth, which
     * is 89581537.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (satFreq == null ? 0 : satFreq.hashCode());
        result = result * 31 + (satSRFec == null ? 0 : satSRFec.hashCode());
        result = result * 31 + (satPosition == null ? 0 : satPosition.hashCode());
        result = result * 31 + (satName == null ? 0 : satName.hashCode());
        result = result * 31 + (satId == null ? 0 : satId.hashCode());
        return result;
    }

    /**
     * Checks the same five fields as hashCode, in the same order, and returns at the first
     * difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FavSatellite))
            return false;
        FavSatellite that = (FavSatellite) other;
        if (!Preconditions.equal(this.satFreq, that.satFreq))
            return false;
        if (!Preconditions.equal(this.satSRFec, that.satSRFec))
            return false;
        if (!Preconditions.equal(this.satPosition, that.satPosition))
            return false;
        if (!Preconditions.equal(this.satName, that.satName))
            return false;
        return Preconditions.equal(this.satId, that.satId);
    }
}
