/*
 * One group level of a two-level list: its own id, image, name and url, plus the BjyyBeanYewu3
 * entries under data. The fields are private and exposed through getter and setter pairs. The
 * no-argument constructor leaves every field at its default until the setters fill it.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An app group with its apps under data.
 */
public class BjyyBeanYewu2 implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String img;
    private String name;
    private String url;
    /**
     * A primitive boolean, so it reads false whenever it was never set.
     */
    private boolean enable;
    /**
     * Null, not empty, until setData runs; a group can exist with no item list.
     */
    private List<BjyyBeanYewu3> data;

    public BjyyBeanYewu2() {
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

    public List<BjyyBeanYewu3> getData() {
        return data;
    }

    public void setData(List<BjyyBeanYewu3> data) {
        this.data = data;
    }
}
