/*
 * Wraps a flat list of BjyyBeanYewu3 items under data with no group level; data is null until set.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;
import java.util.List;

public class BjyyBeanYewu4 implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<BjyyBeanYewu3> data;

    public BjyyBeanYewu4() {
    }

    public List<BjyyBeanYewu3> getData() {
        return data;
    }

    public void setData(List<BjyyBeanYewu3> data) {
        this.data = data;
    }
}
