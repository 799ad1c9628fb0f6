/*
 * Empty Serializable type with no fields or behaviour beyond construction.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class Fytxsphy1Bean implements Serializable {
    private static final long serialVersionUID = 1L;

    public Fytxsphy1Bean() {
    }
}
