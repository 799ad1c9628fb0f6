/*
 * Declares no properties; only its constructor and serialVersionUID exist.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class SNewListBean1 implements Serializable {
    private static final long serialVersionUID = 1L;

    public SNewListBean1() {
    }
}
