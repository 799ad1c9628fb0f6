/*
 * Holds only an accessToken string; unlike FloginBean1 it has no user id, name, logo or telephone
 * fields.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class FloginBean3 implements Serializable {
    private static final long serialVersionUID = 1L;
    private String accessToken;

    public FloginBean3() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
