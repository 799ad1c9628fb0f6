package com.pelvivel.appcommon.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页壁纸配色：背景色与文字色（#RRGGBB）。
 */
public class WallpaperDataBean implements Serializable {
    private String colorcontent;
    private String textcolorcontent;

    public WallpaperDataBean() {
    }

    public WallpaperDataBean(String colorcontent, String textcolorcontent) {
        this.colorcontent = colorcontent;
        this.textcolorcontent = textcolorcontent;
    }

    /**
     * 可选的配色
     */
    public static List<WallpaperDataBean> getTestData() {
        List<WallpaperDataBean> list = new ArrayList<>();
        list.add(new WallpaperDataBean("#FFFFFF", "#333333"));
        list.add(new WallpaperDataBean("#F5F5F5", "#333333"));
        list.add(new WallpaperDataBean("#E8F1FF", "#1F2D3D"));
        list.add(new WallpaperDataBean("#FFF4E5", "#5C3B00"));
        list.add(new WallpaperDataBean("#E9F7EF", "#1E4D2B"));
        list.add(new WallpaperDataBean("#FDECEC", "#6B1A1A"));
        list.add(new WallpaperDataBean("#2F7BF6", "#FFFFFF"));
        list.add(new WallpaperDataBean("#E31320", "#FFFFFF"));
        list.add(new WallpaperDataBean("#333333", "#FFFFFF"));
        return list;
    }

    public String getColorcontent() {
        return colorcontent;
    }

    public void setColorcontent(String colorcontent) {
        this.colorcontent = colorcontent;
    }

    public String getTextcolorcontent() {
        return textcolorcontent;
    }

    public void setTextcolorcontent(String textcolorcontent) {
        this.textcolorcontent = textcolorcontent;
    }
}
