package com.pelvivel.appcommon.ninegridlmageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 描述：设置Item中图片的长按回调接口
 */
public interface ItemImageLongClickListener<T> {

    /**
     * 单张图片被长按回调
     *
     * @param context     context
     * @param imageView   当前图片对应的imageview
     * @param index       当前图片下标
     * @param imageInfoList 图片列表
     * @return true：长按事件已被处理 false: 继续传递
     */
    boolean onItemImageLongClick(Context context, ImageView imageView, int index, List<T> imageInfoList);

}
