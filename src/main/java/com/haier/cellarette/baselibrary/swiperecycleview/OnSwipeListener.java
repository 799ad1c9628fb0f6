/*
 * Callback run after closeOpened clears the open row, whether or not a row was open.
 */
package com.haier.cellarette.baselibrary.swiperecycleview;

/**
 * 侧滑打开的条目关闭后回调。
 */
public interface OnSwipeListener {
    void onClosed();
}
