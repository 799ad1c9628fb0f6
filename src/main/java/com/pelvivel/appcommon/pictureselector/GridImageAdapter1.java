/*
 * Reports deletions to the listener through deleteItem as well, but only when the listener
 * implements the nested OnItemClickListener below.
 */
package com.pelvivel.appcommon.pictureselector;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 与 GridImageAdapter 相同的宫格，删去某格后另回调 OnItemClickListener.deleteItem，
 * 让调用方同步自己保存的已选列表。
 */
public class GridImageAdapter1 extends GridImageAdapter {

    public GridImageAdapter1(Context context, List<? extends LocalMedia> result) {
        super(context, result);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected void onDeleted(int position) {
        // Inside this class, OnItemClickListener means the nested subtype, so a plain
        // GridImageAdapter listener never gets deleteItem. The position passed is the index that
        // was just removed from the list.
        if (mItemClickListener instanceof OnItemClickListener) {
            ((OnItemClickListener) mItemClickListener).deleteItem(position);
        }
    }

    public interface OnItemClickListener extends GridImageAdapter.OnItemClickListener {
        void deleteItem(int position);
    }
}
