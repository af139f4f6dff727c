/*
 * Hands out compiled statements for the SQL a subclass supplies, reusing one cached statement
 * while it is free. acquire claims the cache with a compare-and-set, and a caller that finds it
 * already claimed gets a fresh statement instead. release clears the flag only for the cached
 * instance, so callers must pass back exactly what acquire returned.
 */
package app.data;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class StatementHolder {
    public final RoomDatabase database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile SupportSQLiteStatement cached;

    public StatementHolder(RoomDatabase database) {
        this.database = database;
    }

    public abstract String getSql();

    public SupportSQLiteStatement acquire() {
        database.assertNotMainThread();
        SupportSQLiteStatement statement;
        // Only one caller at a time wins the cached statement; concurrent callers never share it.
        if (inUse.compareAndSet(false, true)) {
            if (this.cached == null) {
                // Compiled lazily on first claim; volatile makes the new statement visible to
                // acquirers on other threads.
                this.cached = createStatement();
            }
            statement = this.cached;
        } else {
            statement = this.createStatement();
        }
        return statement;
    }

    public void release(SupportSQLiteStatement statement) {
        // A fresh, uncached statement leaves the flag untouched.
        if (statement == cached) {
            inUse.set(false);
        }
    }

    public final SupportSQLiteStatement createStatement() {
        String sql = this.getSql();
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        return database.getOpenHelper().getWritableDatabase().compileStatement(sql);
    }
}
