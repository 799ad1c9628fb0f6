/*
 * One category keyed by categoryCode, with a display name, a url and a list of BjyyBeanYewuDemo3
 * entries. The bean only stores these values, and nothing links the code to the entries.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One content category with its latest items.
 */
public class BjyyBeanYewuDemo2 implements Serializable {
    private static final long serialVersionUID = 1L;
    private String categoryCode;
    private String categoryName;
    private String url;
    /**
     * Null until setData runs; an empty category and an unset one look different to callers.
     */
    private List<BjyyBeanYewuDemo3> data;

    public BjyyBeanYewuDemo2() {
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<BjyyBeanYewuDemo3> getData() {
        return data;
    }

    public void setData(List<BjyyBeanYewuDemo3> data) {
        this.data = data;
    }
}
