/*
 * Implements the favourites database for Room at schema version 1. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates or drops the satellites and channels tables; when the
 * database opens, the delegate keeps it and starts invalidation tracking. The invalidation tracker
 * watches both tables. clearAllTables empties them in one transaction, and favDao creates a single
 * FavDaoImpl on first use.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.fav.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import fav.FavDao;
import fav.FavDaoImpl;

/**
 * What Room's annotation processor would generate for FavDbRoom: it creates the two tables whose
 * columns FavDaoImpl reads and writes, and hands out one FavDaoImpl.
 */
public final class FavDbRoom_Impl extends FavDbRoom {
    private static final int VERSION = 1;
    /**
     * Passed to RoomOpenHelper as both the identity hash and the legacy hash, which it checks when
     * opening an existing database.
     */
    private static final String IDENTITY_HASH = "fav-db-room-1";

    /**
     * Volatile, so the unsynchronized first check in favDao sees a fully built instance.
     */
    private volatile FavDao favDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `satellites` (`satFreq` TEXT, `satSRFec` TEXT, `satPosition` TEXT, `satName` TEXT, `satId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`channelName` TEXT, `satFreq` TEXT, `satelliteId` TEXT, `satSRFec` TEXT, `satPosition` TEXT, `satName` TEXT, `channelId` TEXT, `channelSRFEC` TEXT, `channelFreq` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `satellites`");
                db.execSQL("DROP TABLE IF EXISTS `channels`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened database for the base class before invalidation tracking starts
                // on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        // The configured factory builds the real helper, so the file name and the callback come
        // from this configuration.
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Naming both tables lets observers of either one be told when its rows change.
        return new InvalidationTracker(this, "satellites", "channels");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, since the
        // deletes and the vacuum can block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `satellites`");
            db.execSQL("DELETE FROM `channels`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint runs whether or not the deletes committed, and copies write-ahead log
            // pages into the main file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while the caller still
            // holds one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public FavDao favDao() {
        if (favDao != null) {
            return favDao;
        }
        // Double-checked locking, so two threads racing on the first call still get the same
        // FavDaoImpl.
        synchronized (this) {
            if (favDao == null) {
                favDao = new FavDaoImpl(this);
            }
            return favDao;
        }
    }
}
