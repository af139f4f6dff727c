/*
 * Handles java.sql.Timestamp by delegating to whatever adapter Gson has for java.util.Date, so
 * timestamps take that adapter's format. read converts the Date it returns into a Timestamp from
 * its millisecond value, and write passes the Timestamp, a Date subclass, straight to the Date
 * adapter.
 */
package sql.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class SqlTimestampTypeAdapter extends TypeAdapter {
    
    public static final TypeAdapterFactory FACTORY =
            new TypeAdapterFactory() {
                @Override
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
                    if (typeToken.getRawType() == Timestamp.class) {
                        // Looked up from the Gson asking, so a custom Date adapter registered on
                        // that Gson is used for timestamps too.
                        TypeAdapter<Date> dateAdapter = gson.getAdapter(TypeToken.get(Date.class));
                        return (TypeAdapter<T>) new SqlTimestampTypeAdapter(dateAdapter);
                    } else {
                        return null;
                    }
                }
            };
    
    public final TypeAdapter<Date> dateAdapter;
    
    private SqlTimestampTypeAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }
    
    @Override
    public Object read(JsonReader in) throws IOException {
        Date date = this.dateAdapter.read(in);
        // The Timestamp takes the Date's milliseconds; when the Date adapter reads null, null is
        // returned.
        return date != null ? new Timestamp(date.getTime()) : null;
    }
    
    @Override
    public void write(JsonWriter out, Object o) throws IOException {
        Timestamp value = (Timestamp) o;
        // Timestamp extends java.util.Date, so the Date adapter can write it directly, and it also
        // handles null.
        this.dateAdapter.write(out, value);
    }
}
