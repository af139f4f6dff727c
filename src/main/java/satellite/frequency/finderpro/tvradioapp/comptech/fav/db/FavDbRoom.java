/*
 * Declares the Room database class whose only access point is favDao, the DAO for both favourite
 * tables.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.fav.db;

import androidx.room.RoomDatabase;

import fav.FavDao;

/**
 * The favourites database: tables "satellites" and "channels". Room's builder loads FavDbRoom_Impl
 * for it.
 */
public abstract class FavDbRoom extends RoomDatabase {
    public abstract FavDao favDao();
}
