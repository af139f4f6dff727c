/*
 * Room-style data access for the favourites database: four statement adapters and two
 * table-watching queries share one RoomDatabase. Each write first checks that it is off the main
 * thread and not inside a suspending transaction. It then runs its adapter inside a transaction
 * that commits only when the adapter returns normally. Reads return LiveData from the invalidation
 * tracker: the callable reruns its SELECT after the named table changes and rebuilds the whole
 * list from the cursor. Inserts replace on key conflict and store an id of 0 as NULL, while
 * deletes match by id alone.
 */
package fav;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavDaoImpl implements FavDao {
    public final RoomDatabase database;
    /**
     * INSERT OR REPLACE statements, built once in the constructor and reused for every insert
     * call.
     */
    public final EntityInsertionAdapter<FavSatellite> satelliteInsertionAdapter;
    public final EntityInsertionAdapter<FavChannel> channelInsertionAdapter;
    /**
     * Delete-by-id statements; only the id field of the passed entity is bound.
     */
    public final EntityDeletionOrUpdateAdapter<FavSatellite> satelliteDeletionAdapter;
    public final EntityDeletionOrUpdateAdapter<FavChannel> channelDeletionAdapter;

    /**
     * All given satellites are written in one transaction, so an exception on any row rolls back
     * the whole batch; an empty array just runs an empty transaction.
     */
    @Override
    public void insertSatellites(FavSatellite... satellite) {
        // Throws on the main thread, and the repository builds this database without allowing
        // main-thread queries, so callers must dispatch to a background scheduler first.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.satelliteInsertionAdapter.insert(satellite);
            // Reached only if every insert returned; when insert throws, this is skipped and
            // endTransaction in the finally block rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same all-or-nothing batch pattern as insertSatellites, applied to channel rows.
     */
    @Override
    public void insertChannels(FavChannel... channel) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.channelInsertionAdapter.insert(channel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes the row whose id equals satellite.id; the other fields are ignored, and an id that
     * matches no row changes nothing.
     */
    @Override
    public void deleteSatellite(FavSatellite satellite) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.satelliteDeletionAdapter.handle(satellite);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Like deleteSatellite: only channel.id decides which row goes.
     */
    @Override
    public void deleteChannel(FavChannel channel) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.channelDeletionAdapter.handle(channel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The query object is acquired once per call and shared by every rerun of the callable. It is
     * released only in the callable's finalize, once the callable is garbage collected.
     */
    @Override
    public LiveData<List<FavSatellite>> getSatellites() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM satellites", 0);
        // Watches the satellites table with the transaction flag off. Every change notification
        // for that table reruns call on Room's query executor and posts the fresh list to
        // observers.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"satellites"}, false, new Callable() {
            @Override
            public List<FavSatellite> call() {
                // Runs without a cancellation signal; the finally block closes the cursor even
                // when a column lookup throws.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Columns are found by name once per run, so a missing column throws
                    // IllegalArgumentException instead of reading a wrong index.
                    int satFreqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "satFreq");
                    int satSRFecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "satSRFec");
                    int satPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "satPosition");
                    int satNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "satName");
                    int satIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "satId");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Sized to the row count, so the list never has to grow while it is filled.
                    List<FavSatellite> result = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        String satFreq;
                        // SQL NULL is mapped to a Java null before getString is called, which
                        // mirrors the insert adapter binding null fields as NULL.
                        if (cursor.isNull(satFreqIndex)) {
                            satFreq = null;
                        } else {
                            satFreq = cursor.getString(satFreqIndex);
                        }

                        String satSRFec;
                        if (cursor.isNull(satSRFecIndex)) {
                            satSRFec = null;
                        } else {
                            satSRFec = cursor.getString(satSRFecIndex);
                        }

                        String satPosition;
                        if (cursor.isNull(satPositionIndex)) {
                            satPosition = null;
                        } else {
                            satPosition = cursor.getString(satPositionIndex);
                        }

                        String satName;
                        if (cursor.isNull(satNameIndex)) {
                            satName = null;
                        } else {
                            satName = cursor.getString(satNameIndex);
                        }

                        String satId;
                        if (cursor.isNull(satIdIndex)) {
                            satId = null;
                        } else {
                            satId = cursor.getString(satIdIndex);
                        }

                        // id is not a constructor argument, so it is assigned after the object is
                        // built.
                        FavSatellite temp = new FavSatellite(satFreq, satSRFec, satPosition, satName, satId);
                        temp.id = cursor.getInt(idIndex);
                        result.add(temp);
                    }

                    return result;
                } finally {
                    cursor.close();
                }
            }

            // Returns the shared query to Room's pool; until the callable is collected, the
            // statement stays held.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Mirrors getSatellites for the channels table: nine text columns plus id, and a rebuilt list
     * after each change to that table.
     */
    @Override
    public LiveData<List<FavChannel>> getChannels() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM channels", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"channels"}, false, new Callable() {
            @Override
            public List<FavChannel> call() {
                // Cursor handling matches getSatellites: no cancellation signal, and the cursor is
                // closed in finally.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int channelNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
                    int satFreqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "satFreq");
                    int satelliteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "satelliteId");
                    int satSRFecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "satSRFec");
                    int satPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "satPosition");
                    int satNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "satName");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int channelSRFECIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelSRFEC");
                    int channelFreqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelFreq");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    List<FavChannel> result = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        String channelName;
                        if (cursor.isNull(channelNameIndex)) {
                            channelName = null;
                        } else {
                            channelName = cursor.getString(channelNameIndex);
                        }

                        String satFreq;
                        if (cursor.isNull(satFreqIndex)) {
                            satFreq = null;
                        } else {
                            satFreq = cursor.getString(satFreqIndex);
                        }

                        String satelliteId;
                        if (cursor.isNull(satelliteIdIndex)) {
                            satelliteId = null;
                        } else {
                            satelliteId = cursor.getString(satelliteIdIndex);
                        }

                        String satSRFec;
                        if (cursor.isNull(satSRFecIndex)) {
                            satSRFec = null;
                        } else {
                            satSRFec = cursor.getString(satSRFecIndex);
                        }

                        String satPosition;
                        if (cursor.isNull(satPositionIndex)) {
                            satPosition = null;
                        } else {
                            satPosition = cursor.getString(satPositionIndex);
                        }

                        String satName;
                        if (cursor.isNull(satNameIndex)) {
                            satName = null;
                        } else {
                            satName = cursor.getString(satNameIndex);
                        }

                        String channelId;
                        if (cursor.isNull(channelIdIndex)) {
                            channelId = null;
                        } else {
                            channelId = cursor.getString(channelIdIndex);
                        }

                        String channelSRFEC;
                        if (cursor.isNull(channelSRFECIndex)) {
                            channelSRFEC = null;
                        } else {
                            channelSRFEC = cursor.getString(channelSRFECIndex);
                        }

                        String channelFreq;
                        if (cursor.isNull(channelFreqIndex)) {
                            channelFreq = null;
                        } else {
                            channelFreq = cursor.getString(channelFreqIndex);
                        }

                        // All nine arguments are Strings, so they must follow FavChannel's
                        // parameter order exactly; a swapped pair would still compile but store
                        // values in the wrong fields.
                        FavChannel temp = new FavChannel(channelName,
                                satFreq, satelliteId, satSRFec, satPosition, satName,
                                channelId, channelSRFEC, channelFreq);
                        temp.id = cursor.getInt(idIndex);
                        result.add(temp);
                    }

                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Builds all four adapters up front. Each is bound to the same database and gets its SQL from
     * createQuery.
     */
    public FavDaoImpl(RoomDatabase database) {
        this.database = database;
        this.satelliteInsertionAdapter = new EntityInsertionAdapter<FavSatellite>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 6 follow the column list. nullif(?, 0) stores NULL in id when
                // the entity's id is 0, and OR REPLACE overwrites a row with the same key instead
                // of failing; e.g. a new satellite with id 0 goes in with id NULL, while one read
                // back with id 5 replaces row 5.
                return "INSERT OR REPLACE INTO `satellites` (`satFreq`,`satSRFec`,`satPosition`,`satName`,`satId`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavSatellite value) {
                // A missing field is bound as NULL explicitly, because bindString rejects a null
                // value.
                if (value.satFreq == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.satFreq);
                }

                if (value.satSRFec == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.satSRFec);
                }

                if (value.satPosition == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.satPosition);
                }

                if (value.satName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.satName);
                }

                if (value.satId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.satId);
                }

                // The int id is widened to long for the sixth placeholder, which is the argument
                // of nullif.
                statement.bindLong(6, (long) value.id);
            }
        };
        this.channelInsertionAdapter = new EntityInsertionAdapter<FavChannel>(database) {
            @Override
            public String createQuery() {
                // Ten placeholders in column order; the tenth feeds nullif, so an id of 0 becomes
                // NULL.
                return "INSERT OR REPLACE INTO `channels` (`channelName`,`satFreq`,`satelliteId`,`satSRFec`,`satPosition`,`satName`,`channelId`,`channelSRFEC`,`channelFreq`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavChannel value) {
                // Binding positions 1 to 9 must match the column order in createQuery above.
                if (value.channelName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.channelName);
                }

                if (value.satFreq == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.satFreq);
                }

                if (value.satelliteId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.satelliteId);
                }

                if (value.satSRFec == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.satSRFec);
                }

                if (value.satPosition == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.satPosition);
                }

                if (value.satName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.satName);
                }

                if (value.channelId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.channelId);
                }

                if (value.channelSRFEC == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.channelSRFEC);
                }

                if (value.channelFreq == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.channelFreq);
                }

                // Widened id for the tenth, nullif, placeholder.
                statement.bindLong(10, (long) value.id);
            }
        };
        // Binds only id, so deleting an object that was never read back from the database, whose
        // id is still 0, targets id 0.
        this.satelliteDeletionAdapter = new EntityDeletionOrUpdateAdapter<FavSatellite>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `satellites` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavSatellite value) {
                statement.bindLong(1, (long) value.id);
            }
        };
        // Channel counterpart of the satellite delete: only id is bound.
        this.channelDeletionAdapter = new EntityDeletionOrUpdateAdapter<FavChannel>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `channels` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavChannel value) {
                statement.bindLong(1, (long) value.id);
            }
        };
    }
}
