/*
 * Holds an id, a name and a url as Strings, all null until set; the bean does no validation.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class FCate1Bean2 implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String url;

    public FCate1Bean2() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
