/*
 * Holds the PictureSelector settings (image engine, video player, UI style, language, media mode)
 * in static fields shared by every caller, and builds a gallery request from them. setContext and
 * showfengge2 overwrite that shared state, so they only affect galleries opened after they run.
 * openGallery reads the fields at call time and preselects the items already in a
 * GridImageAdapter; it returns the configured model and does not start it.
 */
package com.pelvivel.appcommon.pictureselector;

import android.content.Context;
import android.graphics.Color;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import java.util.Locale;

/**
 * PictureSelector 的共用配置（图片引擎、视频播放引擎、界面样式、语言）与打开相册：
 * 图片和视频都可选。
 */
public class PictureSelectionUtils {

    public static ImageEngine imageEngine = GlideEngine.createGlideEngine();
    /** null 时用 PictureSelector 自带的播放器 */
    public static VideoPlayerEngine videoPlayerEngine;
    /**
     * The library's default style is used until showfengge2 replaces it.
     */
    public static PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
    public static int language = LanguageConfig.SYSTEM_LANGUAGE;
    /**
     * Allows both images and videos. getIntoAlbum reads it on each call, so a change here applies
     * to later calls.
     */
    public static int chooseMode = SelectMimeType.ofAll();

    /**
     * 按界面所在 Context 的语言设定相册语言（中文或英文）
     */
    public static void setContext(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // Any locale whose language is Chinese ("zh") gets the Chinese album text; every other
        // language gets English.
        language = Locale.CHINESE.getLanguage().equals(locale.getLanguage()) ? LanguageConfig.CHINESE : LanguageConfig.ENGLISH;
    }

    /**
     * 白色样式：白色标题栏、深色文字与状态栏图标
     */
    public static void showfengge2(Context context) {
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(Color.WHITE);
        titleBarStyle.setTitleTextColor(Color.parseColor("#333333"));
        titleBarStyle.setTitleCancelTextColor(Color.parseColor("#333333"));
        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setStatusBarColor(Color.WHITE);
        mainStyle.setDarkStatusBarBlack(true);
        mainStyle.setMainListBackgroundColor(Color.WHITE);
        mainStyle.setSelectNumberStyle(true);
        BottomNavBarStyle bottomStyle = new BottomNavBarStyle();
        bottomStyle.setBottomNarBarBackgroundColor(Color.WHITE);
        bottomStyle.setBottomPreviewNormalTextColor(Color.parseColor("#333333"));
        PictureSelectorStyle style = new PictureSelectorStyle();
        style.setTitleBarStyle(titleBarStyle);
        style.setSelectMainStyle(mainStyle);
        style.setBottomBarStyle(bottomStyle);
        selectorStyle = style;
    }

    /**
     * 打开相册：图片最多 maxImages 张、视频最多 maxVideos 个，已选的是宫格里现有的项
     */
    public static PictureSelectionModel getIntoAlbum(Context context, GridImageAdapter adapter, int maxImages, int maxVideos) {
        // Uses the shared chooseMode, so both pictures and videos are listed unless that field has
        // been changed.
        return openGallery(context, chooseMode, adapter, maxImages, maxVideos);
    }

    static PictureSelectionModel openGallery(Context context, int mode, GridImageAdapter adapter, int maxImages, int maxVideos) {
        return PictureSelector.create(context)
                .openGallery(mode)
                .setImageEngine(imageEngine)
                .setVideoPlayerEngine(videoPlayerEngine)
                .setSelectorUIStyle(selectorStyle)
                .setLanguage(language)
                .setMaxSelectNum(Math.max(maxImages, 1))
                .setMaxVideoSelectNum(maxVideos)
                .isWithSelectVideoImage(maxVideos > 0 && maxImages > 0)
                .isDisplayCamera(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .setSelectedData(adapter.getData());
    }
}
