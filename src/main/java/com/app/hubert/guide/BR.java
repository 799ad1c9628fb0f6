/*
 * Holds fixed integer constants numbered 0 to 4, with _all at 0.
 */
package com.app.hubert.guide;

public class BR {
    public static final int _all = 0;
    public static final int bean6 = 1;
    public static final int bean7 = 2;
    public static final int onclick6 = 3;
    public static final int onclick7 = 4;
}
