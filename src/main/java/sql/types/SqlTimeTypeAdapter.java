/*
 * Converts java.sql.Time values to JSON strings in the "hh:mm:ss a" pattern and back, with JSON
 * null mapping to Java null both ways. FACTORY gives Gson a new adapter only for the exact raw
 * type java.sql.Time. Parsing and formatting share one SimpleDateFormat, which is not thread-safe,
 * so both run while holding this adapter's lock.
 */
package sql.types;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeTypeAdapter extends TypeAdapter {
    
    public static final TypeAdapterFactory FACTORY =
            new TypeAdapterFactory() {
                @Override
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
                    return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeTypeAdapter() : null;
                }
            };
    
    /**
     * A 12-hour clock with an AM/PM marker in the default locale: a time of 14:05:09 is written as
     * "02:05:09 PM" in an English locale, and that text parses back to 14:05:09.
     */
    public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");
    
    private SqlTimeTypeAdapter() {
    }
    
    @Override
    public Object read(JsonReader in) throws IOException {
        Time time;
        // A JSON null is consumed and returned as null without parsing.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            time = null;
        } else {
            String nextString = in.nextString();
            
            try {
                synchronized (this) {
                    Date date = this.format.parse(nextString);
                    // The pattern has no date fields, so the parsed time falls on the epoch day in
                    // the default time zone; returning inside the synchronized block still
                    // releases the lock.
                    return new Time(date.getTime());
                }
            } catch (ParseException e) {
                // Unparseable text becomes a JsonSyntaxException naming the text and its JSON
                // path.
                throw new JsonSyntaxException(
                        "Failed parsing '" + nextString + "' as SQL Time; at path " + in.getPreviousPath(), e);
            }
            
        }
        
        return time;
    }
    
    @Override
    public void write(JsonWriter out, Object o) throws IOException {
        Time value = (Time) o;
        // A null value is written as JSON null before the format is used.
        if (value == null) {
            out.nullValue();
            return;
        }
        
        String timeFormatAsString;
        synchronized (this) {
            timeFormatAsString = this.format.format(value);
        }
        
        out.value(timeFormatAsString);
    }
}
