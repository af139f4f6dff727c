/*
 * Holds no state: the constructor accepts seven values and keeps none of them.
 */
package app.table;

public final class Row {

  public Row(int x, int y, int w, int[] d, String[] s, int l, int r) {}
}
