/*
 * Storage contract for favourite satellites and channels: varargs inserts, single-entity deletes,
 * and observable lists of each table.
 */
package fav;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface FavDao {
    void insertSatellites(FavSatellite... satellite);

    void insertChannels(FavChannel... channel);

    void deleteSatellite(FavSatellite satellite);

    void deleteChannel(FavChannel channel);

    public abstract LiveData<List<FavSatellite>> getSatellites();

    public abstract LiveData<List<FavChannel>> getChannels();
}
