/*
 * Converts java.sql.Date values to JSON strings in the "MMM d, yyyy" pattern and back, with JSON
 * null mapping to Java null both ways. FACTORY gives Gson a new adapter only when the requested
 * raw type is exactly java.sql.Date, so subclasses are not matched. SimpleDateFormat is not
 * thread-safe, so every parse and format runs while holding this adapter's lock.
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
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateTypeAdapter extends TypeAdapter {
    
    public static final TypeAdapterFactory FACTORY =
            new TypeAdapterFactory() {
                @Override
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
                    // Returning null tells Gson this factory does not handle the type, so Gson
                    // moves on to other factories.
                    return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
                }
            };
    
    /**
     * Built with the default locale, so the month abbreviation depends on the device settings, and
     * text written under one locale may fail to parse under another.
     */
    public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");
    
    private SqlDateTypeAdapter() {
    }
    
    @Override
    public Object read(JsonReader in) throws IOException {
        java.util.Date date;
        // A JSON null is consumed and returned as null rather than parsed.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            date = null;
        } else {
            String nextString = in.nextString();
            
            try {
                synchronized (this) {
                    date = this.format.parse(nextString);
                }
                
                // The pattern has no time fields, so the parsed instant is midnight in the default
                // time zone, and its milliseconds become the java.sql.Date.
                return new Date(date.getTime());
            } catch (ParseException e) {
                // Text that does not match the pattern becomes a JsonSyntaxException naming the
                // text and its JSON path.
                throw new JsonSyntaxException(
                        "Failed parsing '" + nextString + "' as SQL Date; at path " + in.getPreviousPath(), e);
            }
            
        }
        
        return date;
    }
    
    @Override
    public void write(JsonWriter out, Object o) throws IOException {
        // A null value is written as JSON null; a non-Date object would fail this cast.
        Date value = (Date) o;
        if (value == null) {
            out.nullValue();
            return;
        }
        
        String dateFormatAsString;
        synchronized (this) {
            dateFormatAsString = this.format.format(value);
        }
        out.value(dateFormatAsString);
    }
}
