/*
 * RecyclerView subclass with no added behavior; its three constructors only pass their arguments
 * to the matching RecyclerView constructors, so creating it from layout XML or from code works
 * exactly as for RecyclerView.
 */
package com.pelvivel.libbase.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 布局里用的 RecyclerView，行为同 RecyclerView。
 */
public class XRecyclerView extends RecyclerView {
    public XRecyclerView(@NonNull Context context) {
        super(context);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
