package app.data;

import java.util.concurrent.atomic.AtomicBoolean;

import storage.Statement;

/**
 * Hands out one cached compiled statement per holder. A caller that finds it busy gets a freshly
 * compiled one instead of waiting.
 */
public abstract class StatementHolder {
    public final DatabaseHolder database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile Statement cached;

    public StatementHolder(DatabaseHolder database) {
        this.database = database;
    }

    public abstract String getSql();

    public Statement acquire() {
        database.assertNotMainThread();
        Statement statement;
        // Only the caller that flips inUse from false to true may use the cached statement.
        if (inUse.compareAndSet(false, true)) {
            if (this.cached == null) {
                this.cached = createStatement();
            }
            statement = this.cached;
        } else {
            statement = this.createStatement();
        }
        return statement;
    }

    public void release(Statement statement) {
        // A statement compiled because the cached one was busy is not the cached one, so releasing
        // it leaves inUse set.
        if (statement == cached) {
            inUse.set(false);
        }
    }

    public final Statement createStatement() {
        String sql = this.getSql();
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        return database.openHelper.getWritableDatabase().compileStatement(sql);
    }
}
