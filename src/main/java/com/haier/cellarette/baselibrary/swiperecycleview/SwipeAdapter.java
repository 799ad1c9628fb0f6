/*
 * Splits a swipe-menu list into a subclass-facing part that supplies layouts, binding and click
 * handling, and a nested RecyclerView adapter that owns the items and the index of the one open
 * row. ItemAnimCallback asks the nested adapter to open, close or move rows; each of these
 * notifies changes so onBindViewHolder scrolls a row to reveal its menu or back to 0. Menu width
 * is measured from laid-out children, so an open row that has no width yet is scrolled once its
 * layout changes.
 */
package com.haier.cellarette.baselibrary.swiperecycleview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 侧滑删除列表的适配器。子类给出条目布局（getItemLayoutID）、绑定数据（bindDataToView）和点击处理（onItemClick）；
 * 数据放在 getAdapter() 返回的 RecyclerView 适配器里。
 * <p>
 * 条目布局：根布局为横向 LinearLayout，第一个子控件是条目内容（宽度与列表同宽），其后是侧滑出来的菜单（如删除按钮），
 * 左滑时整行向左滚动露出菜单，同一时间只打开一行。
 */
public abstract class SwipeAdapter<T> {

    /**
     * Built with this object as back reference so the nested adapter can call the abstract
     * methods.
     */
    private final ItemAdapter<T> mAdapter = new ItemAdapter<>(this);

    public abstract void bindDataToView(SwipeBaseViewHolder holder, int position, T bean);

    public abstract int getItemLayoutID(int viewType, T bean);

    public abstract void onItemClick(SwipeBaseViewHolder holder, int position, T bean);

    public ItemAdapter<T> getAdapter() {
        return mAdapter;
    }

    /**
     * 关闭当前打开的行（没有打开的行时直接回调）。
     */
    public void closeOpened(OnSwipeListener listener) {
        mAdapter.closeItem();
        if (listener != null) {
            listener.onClosed();
        }
    }

    public static class ItemAdapter<T> extends RecyclerView.Adapter<SwipeBaseViewHolder> {
        private final SwipeAdapter<T> mSwipeAdapter;
        private final List<T> list_bean = new ArrayList<>();
        /**
         * Index of the open row or NO_POSITION; being a single int, opening one row implicitly
         * closes any other.
         */
        private int mOpenedPosition = RecyclerView.NO_POSITION;

        ItemAdapter(SwipeAdapter<T> swipeAdapter) {
            mSwipeAdapter = swipeAdapter;
        }

        public List<T> getList_bean() {
            return list_bean;
        }

        /**
         * A null list adds nothing but still triggers a full refresh.
         */
        public void add(List<T> beans) {
            if (beans != null) {
                list_bean.addAll(beans);
            }
            notifyDataSetChanged();
        }

        public void clear() {
            list_bean.clear();
            // Reset together with the items so no old index can point into the new list.
            mOpenedPosition = RecyclerView.NO_POSITION;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // The layout resource ID doubles as the view type, so onCreateViewHolder can inflate
            // it directly; the viewType argument passed here is always 0.
            return mSwipeAdapter.getItemLayoutID(0, list_bean.get(position));
        }

        @NonNull
        @Override
        public SwipeBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            final SwipeBaseViewHolder holder = new SwipeBaseViewHolder(itemView);
            // 新建的行绑定时还没有宽度，打开的行在布局后再滚出菜单
            itemView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    // The position is read at layout time because the holder may since have been
                    // rebound to another row.
                    int pos = holder.getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos == mOpenedPosition) {
                        v.scrollTo(menuWidth(v), 0);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull final SwipeBaseViewHolder holder, int position) {
            final T bean = list_bean.get(position);
            // Recycled holders may still carry the scroll of an earlier row, so every bind sets
            // it: the menu width for the open row, otherwise 0; on a fresh view the width is still
            // 0, which the layout listener corrects.
            holder.itemView.scrollTo(position == mOpenedPosition ? menuWidth(holder.itemView) : 0, 0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than using the bound one, since
                    // moves shift rows without rebinding them.
                    int pos = holder.getBindingAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (mOpenedPosition != RecyclerView.NO_POSITION) {
                        // 有打开的行时，点击只负责关闭
                        closeItem();
                        return;
                    }
                    mSwipeAdapter.onItemClick(holder, pos, list_bean.get(pos));
                }
            });
            // Subclass binding runs after the row click listener is set, so a subclass may replace
            // that listener.
            mSwipeAdapter.bindDataToView(holder, position, bean);
        }

        @Override
        public int getItemCount() {
            return list_bean.size();
        }

        void openItem(int position) {
            // Opening row 5 while row 2 is open sets the index to 5, rebinds row 2 closed and row
            // 5 open; reopening the same row notifies it once.
            int old = mOpenedPosition;
            mOpenedPosition = position;
            if (old != RecyclerView.NO_POSITION && old != position) {
                notifyItemChanged(old);
            }
            notifyItemChanged(position);
        }

        void closeItem() {
            int old = mOpenedPosition;
            mOpenedPosition = RecyclerView.NO_POSITION;
            // The size check skips notifying an index that lies past the end of the list.
            if (old != RecyclerView.NO_POSITION && old < list_bean.size()) {
                notifyItemChanged(old);
            }
        }

        void onItemMove(int fromPosition, int toPosition) {
            // The drag steps swap neighbouring rows; if the open row is one of the two, its index
            // follows it.
            Collections.swap(list_bean, fromPosition, toPosition);
            if (mOpenedPosition == fromPosition) {
                mOpenedPosition = toPosition;
            } else if (mOpenedPosition == toPosition) {
                mOpenedPosition = fromPosition;
            }
            notifyItemMoved(fromPosition, toPosition);
        }

        /**
         * 菜单宽度：根布局中第一个子控件之后各控件的宽度之和。
         */
        static int menuWidth(View itemView) {
            // Only a ViewGroup root can hold menu children; any other root counts as no menu.
            if (!(itemView instanceof ViewGroup)) {
                return 0;
            }
            ViewGroup group = (ViewGroup) itemView;
            int width = 0;
            // Starts at child 1 to skip the content and ignores GONE children; widths are 0 before
            // layout, and laid-out children of 1000, 150 and 150 px give 300.
            for (int i = 1; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.GONE) {
                    width += child.getWidth();
                }
            }
            return width;
        }
    }
}
