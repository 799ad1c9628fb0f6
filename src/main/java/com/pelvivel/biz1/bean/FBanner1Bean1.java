/*
 * Holds a title and a url as plain Strings, both null until their setters run.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class FBanner1Bean1 implements Serializable {
    private static final long serialVersionUID = 1L;
    private String title;
    private String url;

    public FBanner1Bean1() {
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
}
