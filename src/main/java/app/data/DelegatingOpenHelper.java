package app.data;

import java.util.Objects;

import storage.Database;
import storage.OpenHelper;

/**
 * Name and WAL calls go to delegate, while getWritableDatabase and close always throw.
 */
public final class DelegatingOpenHelper implements OpenHelper, ManagedHelper {
    public OpenHelper delegate;
    public Connection connection;


    public static final class Connection implements Database {
    }

    @Override
    public Database getWritableDatabase() {
        // A null connection throws here; otherwise the throw below throws NullPointerException
        // anyway.
        Objects.requireNonNull(connection);
        // Throws NullPointerException.
        throw null;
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
    public OpenHelper getDelegate() {
        return delegate;
    }
}
