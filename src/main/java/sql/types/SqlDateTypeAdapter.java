package sql.types;

import h9.a0_2;
import h9.h_2;
import h9.u_2;
import h9.w_2;
import h9.z_2;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Converts java.sql.Date to and from text using one shared format. Instances come only from
 * FACTORY because the constructor is private.
 */
public final class SqlDateTypeAdapter extends z_2 {
    
    public static final a0_2 FACTORY =
            new a0_2() {
                @Override
                public <T> z_2<T> a(h_2 gson, n9.a_2<T> typeToken) {
                    // Returns null for every type except exactly java.sql.Date, so subclasses are
                    // not matched.
                    return typeToken.a == Date.class ? (z_2<T>) new SqlDateTypeAdapter() : null;
                }
            };
    
    /**
     * SimpleDateFormat is not thread-safe, so every use below locks on this. The pattern gives an
     * abbreviated month name, an unpadded day and a four-digit year. The month names follow the
     * default locale.
     */
    public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");
    
    private SqlDateTypeAdapter() {
    }
    
    @Override
    public Object a(o9.a_2 in) throws IOException {
        java.util.Date date;
        // A NULL token yields a null Date and no parse is attempted.
        if (in.x0() == o9.b_2.NULL) {
            in.t0();
            date = null;
        } else {
            String nextString = in.v0();
            
            try {
                synchronized (this) {
                    date = this.format.parse(nextString);
                }
                
                return new Date(date.getTime());
            } catch (ParseException e) {
                // The ParseException is kept as the cause, and the message quotes the input text.
                throw new u_2(
                        w_2.a(in, androidx.activity.result.d_2.a("Failed parsing '", nextString, "' as SQL Date; at path ")), e);
            }
            
        }
        
        return date;
    }
    
    @Override
    public void b(o9.c_2 out, Object o) throws IOException {
        Date value = (Date) o;
        if (value == null) {
            out.i0();
            return;
        }
        
        String dateFormatAsString;
        synchronized (this) {
            dateFormatAsString = this.format.format(value);
        }
        out.q0(dateFormatAsString);
    }
}
