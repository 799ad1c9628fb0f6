/*
 * Has no fields or accessors; it only implements Serializable.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class SPolyvList1Detail1Bean1 implements Serializable {
    private static final long serialVersionUID = 1L;

    public SPolyvList1Detail1Bean1() {
    }
}
