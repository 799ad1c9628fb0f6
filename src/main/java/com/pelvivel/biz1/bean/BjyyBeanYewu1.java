/*
 * Wraps a list of BjyyBeanYewu2 groups under data, which is null until set; each group holds its
 * own BjyyBeanYewu3 items.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;
import java.util.List;

public class BjyyBeanYewu1 implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<BjyyBeanYewu2> data;

    public BjyyBeanYewu1() {
    }

    public List<BjyyBeanYewu2> getData() {
        return data;
    }

    public void setData(List<BjyyBeanYewu2> data) {
        this.data = data;
    }
}
