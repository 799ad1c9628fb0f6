package com.pelvivel.appcommon.ninegridlmageview.activity;

import android.graphics.Bitmap;

/**
 * 图片工具
 */
public class BitmapUtils {

    /**
     * 取居中裁成 width:height 比例、再缩放到 width×height 的缩略图
     */
    public static Bitmap getThumbnailsBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        int srcW = bitmap.getWidth();
        int srcH = bitmap.getHeight();
        float targetRatio = width / (float) height;
        int cropW = srcW;
        int cropH = srcH;
        if (srcW / (float) srcH > targetRatio) {
            cropW = Math.round(srcH * targetRatio);
        } else {
            cropH = Math.round(srcW / targetRatio);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (srcW - cropW) / 2, (srcH - cropH) / 2, Math.max(1, cropW), Math.max(1, cropH));
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }
}
