/*
 * Lets callers reach the SupportSQLiteOpenHelper that sits under a wrapper.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * An open helper that wraps another one.
 */
public interface ManagedHelper {
    SupportSQLiteOpenHelper getDelegate();
}
