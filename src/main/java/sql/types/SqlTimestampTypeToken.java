/*
 * A TypeToken subclass that captures java.sql.Timestamp as its type.
 */
package sql.types;

import java.sql.Timestamp;

public class SqlTimestampTypeToken extends com.google.gson.reflect.TypeToken<Timestamp> {}
