package sql.types;

import h9.a0_2;
import h9.h_2;
import h9.u_2;
import h9.w_2;
import h9.z_2;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Converts java.sql.Time to and from text using one shared format. Instances come only from
 * FACTORY because the constructor is private.
 */
public final class SqlTimeTypeAdapter extends z_2 {
    
    public static final a0_2 FACTORY =
            new a0_2() {
                @Override
                public <T> z_2<T> a(h_2 gson, n9.a_2<T> typeToken) {
                    // Matches only the exact class java.sql.Time and returns null for anything
                    // else.
                    return typeToken.a == Time.class ? (z_2<T>) new SqlTimeTypeAdapter() : null;
                }
            };
    
    /**
     * A 12-hour clock with an AM/PM marker. For example, 15:07:09 is written as "03:07:09 PM". The
     * marker text follows the default locale. Calls are locked because SimpleDateFormat is not
     * thread-safe.
     */
    public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");
    
    private SqlTimeTypeAdapter() {
    }
    
    @Override
    public Object a(o9.a_2 in) throws IOException {
        Time time;
        // A NULL token yields null rather than a Time.
        if (in.x0() == o9.b_2.NULL) {
            in.t0();
            time = null;
        } else {
            String nextString = in.v0();
            
            try {
                synchronized (this) {
                    Date date = this.format.parse(nextString);
                    // Only the millisecond value of the parsed Date is carried into the Time.
                    return new Time(date.getTime());
                }
            } catch (ParseException e) {
                throw new u_2(
                        w_2.a(in, androidx.activity.result.d_2.a("Failed parsing '", nextString, "' as SQL Time; at path ")), e);
            }
            
        }
        
        return time;
    }
    
    @Override
    public void b(o9.c_2 out, Object o) throws IOException {
        Time value = (Time) o;
        if (value == null) {
            out.i0();
            return;
        }
        
        String timeFormatAsString;
        synchronized (this) {
            timeFormatAsString = this.format.format(value);
        }
        
        out.q0(timeFormatAsString);
    }
}
