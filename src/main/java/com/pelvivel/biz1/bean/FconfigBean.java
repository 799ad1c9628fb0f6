package com.pelvivel.biz1.bean;

import java.io.Serializable;

/**
 * Config entry; identity is a request path reused for login and user info.
 */
public class FconfigBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String identity;

    public FconfigBean() {
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
