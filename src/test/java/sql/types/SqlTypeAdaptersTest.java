/*
 * Checks the three SQL type adapter factories through one Gson built with all of them. Date, time
 * and timestamp fields of Row must survive a write and a read, and a null field must read back as
 * null. Text that does not parse must fail with a JsonSyntaxException that names the text, the SQL
 * type and the JSON path, and wraps a ParseException.
 */
package sql.types;

import static org.junit.Assert.*;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;

public class SqlTypeAdaptersTest {

    /**
     * The failure test builds its JSON keys from these field names, as the type name in lower
     * case.
     */
    static final class Row {
        Date date;
        Time time;
        Timestamp stamp;
    }

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(SqlTypeAdapters.DATE_FACTORY)
            .registerTypeAdapterFactory(SqlTypeAdapters.TIME_FACTORY)
            .registerTypeAdapterFactory(SqlTypeAdapters.TIMESTAMP_FACTORY)
            .create();

    @Test
    public void dateTimeAndTimestampRoundTrip() {
        Row row = new Row();
        row.date = Date.valueOf("2020-03-04");
        row.time = Time.valueOf("15:07:09");
        row.stamp = new Timestamp(1600000000000L);
        Row back = gson.fromJson(gson.toJson(row), Row.class);
        assertEquals(row.date, back.date);
        assertEquals(row.time, back.time);
        assertEquals(row.stamp, back.stamp);
        // Also reads a bare java.sql.Date, outside any object, through the type given by
        // SqlDateTypeToken.
        assertEquals(row.date, gson.fromJson(gson.toJson(row.date), new SqlDateTypeToken().getType()));
        assertNull(gson.fromJson("{\"time\":null}", Row.class).time);
    }

    @Test
    public void unparsableTextNamesTheTextTheTypeAndThePath() {
        for (String type : new String[]{"Date", "Time"}) {
            String field = type.toLowerCase();
            try {
                // "noon" is neither a date nor a time, so reading field "date" or "time" must
                // throw. The path in the message is then $.date or $.time.
                gson.fromJson("{\"" + field + "\":\"noon\"}", Row.class);
                fail();
            } catch (JsonSyntaxException e) {
                assertEquals("Failed parsing 'noon' as SQL " + type + "; at path $." + field, e.getMessage());
                assertTrue(e.getCause() instanceof ParseException);
            }
        }
    }
}
