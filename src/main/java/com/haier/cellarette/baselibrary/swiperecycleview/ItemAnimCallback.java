/*
 * ItemTouchHelper callback that turns a left swipe into opening a row's menu in the adapter and
 * any other swipe into closing it, and turns vertical drags into swaps of neighbouring rows. While
 * a row is swiped it scrolls the row's content instead of letting the helper translate it, never
 * past the menu width, and the swipe threshold is derived from half the menu width. Which row is
 * open is kept by the adapter, not here.
 */
package com.haier.cellarette.baselibrary.swiperecycleview;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑列表的手势回调：左滑打开一行露出菜单，右滑关闭；长按拖动调换位置（setLongPressDragEnabled 控制）。
 */
public class ItemAnimCallback extends ItemTouchHelper.Callback {
    private final SwipeAdapter.ItemAdapter<?> mAdapter;
    private boolean mLongPressDragEnabled = true;

    public ItemAnimCallback(SwipeAdapter.ItemAdapter<?> adapter) {
        mAdapter = adapter;
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        mLongPressDragEnabled = longPressDragEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mLongPressDragEnabled;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Rows may be dragged up or down and swiped in either horizontal direction.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Each move step swaps the two rows in the adapter; returning true tells the helper the
        // move took place.
        mAdapter.onItemMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        // A holder already detached from the adapter has no position, so there is nothing to open
        // or close.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (direction == ItemTouchHelper.LEFT) {
            mAdapter.openItem(position);
        } else {
            // The swiped row is also notified so its rebind scrolls it back to 0.
            mAdapter.closeItem();
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        int width = viewHolder.itemView.getWidth();
        int menu = SwipeAdapter.ItemAdapter.menuWidth(viewHolder.itemView);
        // Fraction of the row width a swipe must pass: half the menu over the row width, e.g. a
        // 200 px menu on a 1000 px row gives 0.1; with no width or no menu it falls back to 0.5.
        return width > 0 && menu > 0 ? Math.min(1f, menu / 2f / width) : 0.5f;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // 侧滑时整行滚动，最多露出菜单的宽度
            int menu = SwipeAdapter.ItemAdapter.menuWidth(viewHolder.itemView);
            // dX is negative for a left swipe, so -dX clamped to [0, menu] gives the scroll: a 150
            // px left drag with a 200 px menu scrolls 150, and a right drag scrolls 0.
            int scrollX = (int) Math.max(0, Math.min(menu, -dX));
            viewHolder.itemView.scrollTo(scrollX, 0);
        } else {
            // Drags keep the helper's default translation drawing.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
