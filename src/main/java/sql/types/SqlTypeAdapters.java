/*
 * Exposes the three java.sql adapter factories only when the java.sql classes can be loaded, and
 * leaves them null otherwise, so callers need to check HAS_SQL_TYPES or test for null before
 * registering them with Gson.
 */
package sql.types;

import com.google.gson.TypeAdapterFactory;

public final class SqlTypeAdapters {
    
    public static final boolean HAS_SQL_TYPES;
    
    static {
        boolean hasSqlTypes = false;
        
        // java.sql may be unavailable at runtime
        try {
            // Loading the class by name tests whether it is available without making this class
            // depend on it directly.
            Class.forName("java.sql.Date");
            hasSqlTypes = true;
        } catch (ClassNotFoundException e) {
        }
        
        HAS_SQL_TYPES = hasSqlTypes;
    }
    
    public static TypeAdapterFactory DATE_FACTORY;
    public static TypeAdapterFactory TIME_FACTORY;
    public static final TypeAdapterFactory TIMESTAMP_FACTORY;
    
    static {
        // Static initializers run in text order, so HAS_SQL_TYPES has already been set by the
        // block above.
        if (HAS_SQL_TYPES) {
            DATE_FACTORY = SqlDateTypeAdapter.FACTORY;
            TIME_FACTORY = SqlTimeTypeAdapter.FACTORY;
            TIMESTAMP_FACTORY = SqlTimestampTypeAdapter.FACTORY;
        } else {
            DATE_FACTORY = null;
            TIME_FACTORY = null;
            TIMESTAMP_FACTORY = null;
        }
        
    }
}
