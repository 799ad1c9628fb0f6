/*
 * Defines fixed integer ids, numbered consecutively from zero, for use as lookup keys.
 */
package com.previewlibrary;

public class BR {
  public static final int _all = 0;

  public static final int bean6 = 1;

  public static final int bean7 = 2;

  public static final int onclick6 = 3;

  public static final int onclick7 = 4;
}
