/*
 * Plain holder with public fields; the constructor sets all three as given, nulls included, with
 * no checks.
 */
package com.pelvivel.libbase.viewpager2.bean;

/**
 * 轮播条目：图片地址、标题、类型。
 */
public class DataBean {
    public String imageUrl;
    public String title;
    public int viewType;

    public DataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }
}
