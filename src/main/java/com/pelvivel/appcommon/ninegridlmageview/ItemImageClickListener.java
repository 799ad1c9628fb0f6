package com.pelvivel.appcommon.ninegridlmageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * Callback for a tap on one image in the grid; T is the image model type.
 */
public interface ItemImageClickListener<T> {
    /**
     * 单张图片被点击回调
     *
     * @param context     context
     * @param imageView   当前图片对应的imageview
     * @param index       当前图片下标
     * @param imageInfoList 图片列表
     */
    void onItemImageClick(Context context, ImageView imageView, int index, List<T> imageInfoList);
}
