/*
 * Connects ItemTouchHelper to the alarm list for swipe-to-delete. A swipe in either horizontal
 * direction passes the row's adapter position to AlarmClockItemTouchAdapter.onItemDismiss. Drag
 * flags are 0, so no drag is ever started.
 */
package com.pelvivel.appmy.AlarmClock.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 左右滑动删除闹钟，不支持拖动排序。
 */
public class AlarmClockItemTouchCallback extends ItemTouchHelper.Callback {

    private final AlarmClockItemTouchAdapter mAdapter;

    public AlarmClockItemTouchCallback(AlarmClockItemTouchAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags are 0 and swipe flags are left or right.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The position can be -1 when the holder is no longer bound;
        // AlarmClockAdapter1.onItemDismiss ignores out-of-range values.
        mAdapter.onItemDismiss(viewHolder.getBindingAdapterPosition());
    }
}
