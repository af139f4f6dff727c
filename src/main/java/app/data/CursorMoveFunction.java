/*
 * Adapts two boolean checks to the event store's Function interface: kind 0 asks a
 * SupportSQLiteDatabase whether it is in a transaction, any other kind advances a Cursor, and the
 * answer is returned boxed as a Boolean.
 */
package app.data;

import android.database.Cursor;

import persistence.SQLiteEventStore;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CursorMoveFunction implements SQLiteEventStore.Function {
    /**
     * Shared instance with kind 1, so it takes the moveToNext branch.
     */
    public static final CursorMoveFunction INSTANCE = new CursorMoveFunction(1);
    public final int kind;

    public CursorMoveFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        boolean result;
        switch (this.kind) {
            case 0:
                result = ((SupportSQLiteDatabase) obj).inTransaction();
                break;
            default:
                result = ((Cursor) obj).moveToNext();
                break;
        }
        return Boolean.valueOf(result);
    }
}
