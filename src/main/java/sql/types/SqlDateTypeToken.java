/*
 * A TypeToken subclass that captures java.sql.Date as its type.
 */
package sql.types;

import java.sql.Date;

public class SqlDateTypeToken extends com.google.gson.reflect.TypeToken<Date> {}
