/*
 * Holds one attachment's url, name and type as strings; it is the element type of
 * PyqBeanYewu.DataBean.imageAttachments.
 */
package com.pelvivel.biz1.bean.notice;

import java.io.Serializable;

public class FPyq1Bean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String url;
    private String name;
    /**
     * type is free text; no set of allowed values is checked here.
     */
    private String type;

    public FPyq1Bean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
