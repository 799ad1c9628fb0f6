/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.pelvivel.appindex.index.apps;

public class RefreshData {
}
