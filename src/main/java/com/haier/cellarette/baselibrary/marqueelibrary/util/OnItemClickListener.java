/*
 * Callback that receives the clicked item view, its data item and its index in the list.
 */
package com.haier.cellarette.baselibrary.marqueelibrary.util;

import android.view.View;

/**
 * 滚动条目点击回调。
 */
public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V view, E data, int position);
}
