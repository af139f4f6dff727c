package sql.types;

import java.sql.Timestamp;

/**
 * Records Timestamp as the generic superclass argument so reflection can recover it.
 */
public class SqlTimestampTypeToken extends k9.d_2<Timestamp> {}
