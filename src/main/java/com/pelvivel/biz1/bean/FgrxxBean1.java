/*
 * Serializable bean with no fields, holding only a public no-argument constructor.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class FgrxxBean1 implements Serializable {
    private static final long serialVersionUID = 1L;

    public FgrxxBean1() {
    }
}
