/*
 * Carries one SQL string for two uses. As an event-store Function, kind 0 runs it with execSQL on
 * a SupportSQLiteDatabase, while any other kind compiles and executes it on a SQLiteDatabase and
 * then deletes events with 16 or more attempts. As a Task listener it passes the string to the
 * Receiver taken from the result.
 */
package app.data;

import android.database.sqlite.SQLiteDatabase;

import receivers.Receiver;
import persistence.SQLiteEventStore;
import androidx.sqlite.db.SupportSQLiteDatabase;
import tasks.Result;
import tasks.Task;
import transport.EventLogger;

public final class SqlExecFunction implements SQLiteEventStore.Function, Task.Listener {
    public final int kind;
    public final String sql;

    public SqlExecFunction(String str, int kind) {
        this.kind = kind;
        // Both branches store the string the same way; kind only matters later, in apply.
        switch (kind) {
            case 1:
                this.sql = str;
                return;
            default:
                this.sql = str;
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ((SupportSQLiteDatabase) obj).execSQL(this.sql);
                return null;
            default:
                String str = this.sql;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                EventLogger logger = SQLiteEventStore.logger;
                sQLiteDatabase.compileStatement(str).execute();
                // Runs after the given statement within the same call, so it sees whatever that
                // statement changed.
                sQLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
        }
    }

    @Override
    public final void onEvent(Result result) {
        String str = this.sql;
        ((Receiver) result.get()).accept(str);
    }
}
