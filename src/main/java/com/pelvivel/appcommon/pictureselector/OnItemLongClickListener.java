/*
 * Callback a RecyclerView list uses to report a long-pressed row, with its position and view.
 */
package com.pelvivel.appcommon.pictureselector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 长按事件监听
 */
public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View v);
}
