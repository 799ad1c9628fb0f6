/*
 * Adds two album entry points that reuse the parent's shared configuration: one lists only images
 * and the other only videos.
 */
package com.pelvivel.appcommon.pictureselector;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.config.SelectMimeType;

/**
 * 与 PictureSelectionUtils 同一套配置，分开打开只选图片或只选视频的相册。
 */
public class PictureSelectionUtils1 extends PictureSelectionUtils {

    /**
     * 只选图片，最多 maxImages 张
     */
    public static PictureSelectionModel getIntoAlbumOnlyPic(Context context, GridImageAdapter1 adapter, int maxImages, int maxVideos) {
        // The video limit is always 0 here, so the maxVideos argument has no effect and images and
        // videos are never picked together.
        return openGallery(context, SelectMimeType.ofImage(), adapter, maxImages, 0);
    }

    /**
     * 只选视频，最多 maxVideos 个
     */
    public static PictureSelectionModel getIntoAlbumWithoutPic(Context context, GridImageAdapter1 adapter, int maxImages, int maxVideos) {
        // maxVideos is passed as both the image limit and the video limit; the maxImages argument
        // is not used.
        return openGallery(context, SelectMimeType.ofVideo(), adapter, maxVideos, maxVideos);
    }
}
