/*
 * One entry with an id, a title, an image, a url and a time. Every field is a plain String and
 * only stored, so no field is validated.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class BjyyBeanYewuDemo3 implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String title;
    private String img;
    private String url;
    /**
     * Stored as text exactly as received; nothing here parses or formats it, so any sorting by it
     * is by string order.
     */
    private String time;

    public BjyyBeanYewuDemo3() {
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
