package com.pelvivel.appcommon.ninegridlmageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 描述：NineGridImageViewAdapter
 */
public abstract class NineGridImageViewAdapter<T> {

    /**
     * display image
     * 显示图片
     * @param context   context
     * @param imageView imagView
     * @param t         image model
     */
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /**
     * Override to supply another view per cell; the default is a GridImageView cropped to fill its
     * bounds.
     */
    protected ImageView generateImageView(Context context) {
        GridImageView imageView = new GridImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * 单张图片被点击回调
     *
     * @param context     context
     * @param imageView   当前图片对应的imageview
     * @param index       当前图片下标
     * @param imageInfoList 图片列表
     */
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<T> imageInfoList) {

    }

    /**
     * 单张图片被长按回调
     *
     * @param context     context
     * @param imageView   当前图片对应的imageview
     * @param index       当前图片下标
     * @param imageInfoList 图片列表
     * @return true：长按事件已被处理 false: 继续传递
     */
    protected boolean onItemImageLongClick(Context context, ImageView imageView, int index, List<T> imageInfoList) {
        // False by default, so the long press counts as unhandled and keeps propagating.
        return false;
    }
}
