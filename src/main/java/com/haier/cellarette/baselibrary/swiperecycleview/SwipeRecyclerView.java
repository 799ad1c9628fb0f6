/*
 * RecyclerView that lays rows out vertically with a LinearLayoutManager from construction,
 * attaches an ItemTouchHelper driven by the given callback, and accepts a SwipeAdapter by
 * installing its nested RecyclerView adapter.
 */
package com.haier.cellarette.baselibrary.swiperecycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑删除列表：addItemTouchAnim 装上手势回调，setAdapter(SwipeAdapter) 显示数据（默认纵向线性布局）。
 */
public class SwipeRecyclerView extends RecyclerView {

    public SwipeRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public SwipeRecyclerView addItemTouchAnim(ItemAnimCallback callback) {
        // Each call attaches another helper; the callback should wrap the same nested adapter that
        // setAdapter installs, since it opens, closes and moves rows there.
        new ItemTouchHelper(callback).attachToRecyclerView(this);
        return this;
    }

    public void setAdapter(SwipeAdapter<?> swipeAdapter) {
        // This overloads rather than overrides setAdapter, so passing a plain RecyclerView.Adapter
        // still reaches the base method directly.
        super.setAdapter(swipeAdapter.getAdapter());
    }
}
