/*
 * Empty Serializable class with no fields; instances carry no data.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class FUserUrlBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public FUserUrlBean() {
    }
}
