/*
 * Declares no fields, so a serialized instance holds no data.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class Ftencentim1Bean implements Serializable {
    private static final long serialVersionUID = 1L;

    public Ftencentim1Bean() {
    }
}
