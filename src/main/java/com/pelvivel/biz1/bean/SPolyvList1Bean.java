/*
 * Fieldless Serializable type whose instances carry no readable data.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class SPolyvList1Bean implements Serializable {
    private static final long serialVersionUID = 1L;

    public SPolyvList1Bean() {
    }
}
