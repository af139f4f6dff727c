package sql.types;

import java.sql.Date;

/**
 * The fixed type argument stays readable through reflection on the generic superclass, despite
 * erasure.
 */
public class SqlDateTypeToken extends k9.d_2<Date> {}
