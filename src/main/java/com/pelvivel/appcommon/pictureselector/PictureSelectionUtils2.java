/*
 * Opens the shared-configuration album using its own video-only mode.
 */
package com.pelvivel.appcommon.pictureselector;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.config.SelectMimeType;

/**
 * 与 PictureSelectionUtils 同一套配置，相册只列视频。
 */
public class PictureSelectionUtils2 extends PictureSelectionUtils {

    /**
     * This field hides the parent's chooseMode. PictureSelectionUtils.getIntoAlbum still reads the
     * parent's mode, and only this class's getIntoAlbum reads this one.
     */
    public static int chooseMode = SelectMimeType.ofVideo();

    /**
     * Because static methods are resolved by the declared class, the video-only mode applies only
     * when the call is written as PictureSelectionUtils2.getIntoAlbum.
     */
    public static PictureSelectionModel getIntoAlbum(Context context, GridImageAdapter adapter, int maxImages, int maxVideos) {
        return openGallery(context, chooseMode, adapter, maxImages, maxVideos);
    }
}
