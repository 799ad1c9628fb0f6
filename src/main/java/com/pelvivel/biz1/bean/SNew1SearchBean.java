/*
 * Empty Serializable class; instances carry no fields to read or set.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class SNew1SearchBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public SNew1SearchBean() {
    }
}
