/*
 * Holds one entry's id, title, url, image and time, all as plain Strings filled through setters
 * after the no-argument constructor.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

/**
 * One content item (article / notice).
 */
public class FCate4Bean2 implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String title;
    private String url;
    private String img;
    /**
     * Kept as unparsed text; any date handling is left to the code that reads it.
     */
    private String time;

    public FCate4Bean2() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
