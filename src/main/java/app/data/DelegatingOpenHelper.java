/*
 * Wraps another SupportSQLiteOpenHelper: the database name, the write-ahead logging setting and
 * getDelegate pass straight to the delegate field, and getReadableDatabase goes through
 * getWritableDatabase. Nothing here assigns delegate or connection, so both must be set from
 * outside before the forwarding calls are made.
 */
package app.data;

import java.util.Objects;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DelegatingOpenHelper implements SupportSQLiteOpenHelper, ManagedHelper {
    public SupportSQLiteOpenHelper delegate;
    public Connection connection;


    public static abstract class Connection implements SupportSQLiteDatabase {
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // Fails with NullPointerException right here when connection has not been assigned.
        Objects.requireNonNull(connection);
        // Throws NullPointerException.
        throw null;
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        // Readable and writable access share one path, so both behave alike.
        return getWritableDatabase();
    }

    @Override
    public void close() {
        // Throws NullPointerException.
        throw null;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean z) {
        delegate.setWriteAheadLoggingEnabled(z);
    }

    @Override
    public SupportSQLiteOpenHelper getDelegate() {
        return delegate;
    }
}
