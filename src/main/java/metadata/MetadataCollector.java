/*
 * Walks a cursor over metadata rows and groups the name-value entries by event id into a map the
 * caller owns; the result lives in that map, and apply always returns null.
 */
package metadata;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import persistence.SQLiteEventStore;

/**
 * Reads event_metadata rows (event_id, name, value) into map, one set of entries per event id.
 */
public final class MetadataCollector implements SQLiteEventStore.Function<Cursor, Object> {
    public final Map<Long, Set<SQLiteEventStore.Metadata>> map;

    public MetadataCollector(Map<Long, Set<SQLiteEventStore.Metadata>> map) {
        this.map = map;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            // Columns are read by index, so the query must select event_id, name and value in that
            // order; rows (7,a,1), (7,b,2) and (9,a,1) give id 7 two entries and id 9 one.
            long eventId = cursor.getLong(0);
            Set<SQLiteEventStore.Metadata> entries = map.get(eventId);
            if (entries == null) {
                entries = new HashSet<>();
                map.put(eventId, entries);
            }
            entries.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
