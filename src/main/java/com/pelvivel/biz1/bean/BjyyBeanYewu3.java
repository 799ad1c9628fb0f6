/*
 * A single item with an id, a main image, a pair of alternate images, a name, a url and an enable
 * flag. The item can be created empty, through a five-field constructor or through a seven-field
 * constructor. Each field also has a setter.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

/**
 * One app / tab / banner item. img_normal and img_press are the tab icons.
 */
public class BjyyBeanYewu3 implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String img;
    private String img_normal;
    private String img_press;
    private String name;
    private String url;
    /**
     * Defaults to false when left unset, for example by the no-argument constructor.
     */
    private boolean enable;

    public BjyyBeanYewu3() {
    }

    /**
     * Leaves img_normal and img_press null, so items built this way have no alternate images
     * unless the setters add them.
     */
    public BjyyBeanYewu3(String id, String img, String name, String url, boolean enable) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.url = url;
        this.enable = enable;
    }

    /**
     * Six of the seven parameters are Strings in the order img, img_normal, img_press, name, url.
     * Swapping two of them still compiles, so check the argument order at each call site.
     */
    public BjyyBeanYewu3(String id, String img, String img_normal, String img_press, String name, String url, boolean enable) {
        this.id = id;
        this.img = img;
        this.img_normal = img_normal;
        this.img_press = img_press;
        this.name = name;
        this.url = url;
        this.enable = enable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_normal() {
        return img_normal;
    }

    public void setImg_normal(String img_normal) {
        this.img_normal = img_normal;
    }

    public String getImg_press() {
        return img_press;
    }

    public void setImg_press(String img_press) {
        this.img_press = img_press;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
