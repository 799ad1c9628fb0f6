/*
 * Empty serializable type: it has no fields and only a no-argument constructor, so it carries no
 * data.
 */
package com.pelvivel.biz1.bean.qcodes;

import java.io.Serializable;

public class FDT20loginBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public FDT20loginBean() {
    }
}
