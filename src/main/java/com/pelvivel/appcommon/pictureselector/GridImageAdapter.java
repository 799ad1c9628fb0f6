/*
 * Shows the caller's selected pictures and videos as a grid of square cells, and adds one trailing
 * "+" cell while fewer than selectMax items are selected. getItemCount and getItemViewType decide
 * from list.size() alone whether that extra cell exists and where it sits. Every cell is built
 * from the same four code-made views, and onBindViewHolder only switches their visibility and
 * click handlers. Deleting a cell edits list in place, sends the matching RecyclerView
 * notifications and then calls the onDeleted hook. Tapping the "+" cell or a media cell goes to
 * OnItemClickListener.
 */
package com.pelvivel.appcommon.pictureselector;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片/视频的宫格：每格显示缩略图（视频带时长）和右上角删除；不满 selectMax 时末尾多一个“+”格，
 * 点它回调 openPicture，点已选格回调 onItemClick。格子视图在代码里搭建。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Chosen by position only: the cell at index list.size() is the "+" cell, and every lower
     * index is a media cell.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    protected final Context mContext;
    /**
     * When the constructor gets an ArrayList, this is the caller's own list, so deletions made
     * here show up in the caller's data; any other List is copied first.
     */
    private final ArrayList<LocalMedia> list;
    /**
     * Once list.size() reaches this cap, the "+" cell disappears; for example, 9 selected items
     * with the default of 9 give exactly 9 cells.
     */
    private int selectMax = 9;
    protected OnItemClickListener mItemClickListener;

    /**
     * result 是调用方的数据列表（可为 LocalMedia 的子类列表），宫格直接在它上面增删。
     */
    @SuppressWarnings("unchecked")
    public GridImageAdapter(Context context, List<? extends LocalMedia> result) {
        this.mContext = context;
        // An unchecked cast is used so that an ArrayList of a LocalMedia subclass can be edited in
        // place.
        this.list = result instanceof ArrayList ? (ArrayList<LocalMedia>) result : new ArrayList<LocalMedia>(result);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public ArrayList<LocalMedia> getData() {
        return list;
    }

    /**
     * 从数据里删去一项（由调用方通知刷新）
     */
    public void remove(int position) {
        // Out-of-range positions are ignored. This method sends no notify call, so the grid is not
        // redrawn until the caller refreshes it.
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With 3 items and selectMax 9 there are 4 cells, the last being "+"; with 9 items there
        // are 9 cells and no "+".
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the grid is full, no position equals list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder gets all four child views whatever its viewType. Binding shows or hides
        // them, so a holder can serve either kind of cell.
        SquareFrameLayout cell = new SquareFrameLayout(mContext);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Children are stacked in the order they are added: image at the bottom, then the "+"
        // overlay, the duration label, and the delete button on top, where it can receive taps.
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView add = new TextView(mContext);
        add.setText("+");
        add.setGravity(Gravity.CENTER);
        add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        add.setTextColor(Color.parseColor("#999999"));
        add.setBackgroundColor(Color.parseColor("#F2F2F2"));
        cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView duration = new TextView(mContext);
        duration.setTextColor(Color.WHITE);
        duration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        cell.addView(duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        TextView delete = new TextView(mContext);
        delete.setText("×");
        delete.setGravity(Gravity.CENTER);
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(Color.parseColor("#80000000"));
        // The delete button is a fixed 20dp square converted to pixels for the current screen
        // density.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mContext.getResources().getDisplayMetrics());
        cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return new ViewHolder(cell, image, add, duration, delete);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The "+" cell hides the media views and sets its own click listener; this replaces any
        // media-cell listener the recycled holder was still carrying.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.add.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.duration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.openPicture();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        holder.add.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);
        holder.delete.setVisibility(View.VISIBLE);
        if (PictureMimeType.isHasVideo(media.getMimeType()) && media.getDuration() > 0) {
            // Duration is in milliseconds. For example, 125000 ms gives 125 s, shown as "02:05";
            // the minutes are only padded to two digits, so 6000 s gives "100:00".
            long seconds = media.getDuration() / 1000;
            holder.duration.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            holder.duration.setVisibility(View.VISIBLE);
        } else {
            holder.duration.setVisibility(View.GONE);
        }
        Glide.with(holder.itemView.getContext()).load(media.getAvailablePath()).centerCrop().into(holder.image);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the cell was bound, because
                // earlier deletions may have moved this cell. The size check keeps the "+" cell
                // from being deleted.
                int index = holder.getAbsoluteAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // With selectMax 9, deleting from 9 items leaves 8; no "+" cell existed
                    // before, so one is inserted at index 8.
                    if (list.size() == selectMax - 1) {
                        notifyItemInserted(list.size());     // 删去之前已满，“+”格回到末尾
                    }
                    // Rebinds the cells from the deleted index onward so that their contents match
                    // their new positions.
                    notifyItemRangeChanged(index, list.size());
                    onDeleted(index);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position may be RecyclerView.NO_POSITION if the cell is being removed
                    // while it is tapped.
                    mItemClickListener.onItemClick(v, holder.getAbsoluteAdapterPosition());
                }
            }
        });
    }

    /**
     * 某格被删去之后
     */
    protected void onDeleted(int position) {
    }

    /**
     * openPicture is called from the "+" cell and onItemClick from a media cell. Either call is
     * skipped when no listener is set.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void openPicture();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView add;
        final TextView duration;
        final TextView delete;

        ViewHolder(View itemView, ImageView image, TextView add, TextView duration, TextView delete) {
            super(itemView);
            this.image = image;
            this.add = add;
            this.duration = duration;
            this.delete = delete;
        }
    }

    /**
     * 高度等于宽度的格子
     */
    static class SquareFrameLayout extends FrameLayout {
        SquareFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes each cell as tall as it is wide; for
            // example, a 120px-wide column gives 120px-tall cells.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
