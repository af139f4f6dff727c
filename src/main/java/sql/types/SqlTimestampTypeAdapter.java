package sql.types;

import h9.a0_2;
import h9.h_2;
import h9.z_2;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Reads and writes Timestamps through the adapter found for java.util.Date, so both types share
 * one text form.
 */
public class SqlTimestampTypeAdapter extends z_2 {
    
    public static final a0_2 FACTORY =
            new a0_2() {
                @Override
                public <T> z_2<T> a(h_2 gson, n9.a_2<T> typeToken) {
                    if (typeToken.a == Timestamp.class) {
                        // This lookup runs only when the requested type is exactly Timestamp.
                        z_2<Date> dateAdapter = gson.c(new n9.a_2<>(Date.class));
                        return (z_2<T>) new SqlTimestampTypeAdapter(dateAdapter);
                    } else {
                        return null;
                    }
                }
            };
    
    public final z_2<Date> dateAdapter;
    
    private SqlTimestampTypeAdapter(z_2<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }
    
    @Override
    public Object a(o9.a_2 in) throws IOException {
        Date date = this.dateAdapter.a(in);
        // A null Date stays null. Only milliseconds carry over, so sub-millisecond nanos are never
        // restored.
        return date != null ? new Timestamp(date.getTime()) : null;
    }
    
    @Override
    public void b(o9.c_2 out, Object o) throws IOException {
        Timestamp value = (Timestamp) o;
        // Timestamp extends java.util.Date, so the Date adapter accepts it unchanged.
        this.dateAdapter.b(out, value);
    }
}
