/*
 * Holds a fixed eight-entry int table in which positions 0 to 7 each map to a distinct value from
 * 1 to 8.
 */
package app.prefs;

public abstract class IndexTable {
  public static final int[] indexMap;
  
  static {
    int[] table = new int[8];
    table[0] = 1;
    table[1] = 2;
    table[6] = 3;
    table[2] = 4;
    table[3] = 5;
    table[4] = 6;
    table[5] = 7;
    table[7] = 8;
    indexMap = table;
  }
}
