/*
 * Has no fields, so every instance is equivalent in content.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class HMobid2Bean implements Serializable {
    private static final long serialVersionUID = 1L;

    public HMobid2Bean() {
    }
}
