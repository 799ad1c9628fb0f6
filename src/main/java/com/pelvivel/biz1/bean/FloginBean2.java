/*
 * Wraps a single string property, jtdx_inter, which stays null until set and passes through the
 * setter and getter unchanged.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class FloginBean2 implements Serializable {
    private static final long serialVersionUID = 1L;
    private String jtdx_inter;

    public FloginBean2() {
    }

    public String getJtdx_inter() {
        return jtdx_inter;
    }

    public void setJtdx_inter(String jtdx_inter) {
        this.jtdx_inter = jtdx_inter;
    }
}
