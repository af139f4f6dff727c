/*
 * Holds a table as public arrays of names and cells, plus flags and a count. The no-argument
 * constructor allocates 64 name slots and 32 cell slots with a zero count. The other constructor
 * takes the caller's arrays by reference and sets count from l rather than from either array's
 * length.
 */
package app.table;

import util.Guard;

public final class Table {

  public static final Table EMPTY = new Table();

  public Cell[] rows;

  public String[] names;

  public int flags;

  public int count;

  public Table() {
    super();
    this.count = 0;

    this.names = new String[64];
    this.rows = new Cell[32];
    this.flags = 0;
    this.count = 0;
  }

  public Table(Table t, int n, String s[], Cell r[], int f, int c, int l) {
    super();

    Guard.check(2);
    names = s;
    rows = r;
    flags = f;
    c = s.length;
    count = l;
  }

  public static final class Cell {

  }
}
