/*
 * Carries one token string, null until setToken runs; the value is stored and returned unchanged.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class FloginBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String token;

    public FloginBean() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
