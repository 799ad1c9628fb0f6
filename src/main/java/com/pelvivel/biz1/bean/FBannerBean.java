/*
 * Wraps a list of BjyyBeanYewu3 items under data, the same shape as BjyyBeanYewu4; data stays null
 * until set.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;
import java.util.List;

public class FBannerBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<BjyyBeanYewu3> data;

    public FBannerBean() {
    }

    public List<BjyyBeanYewu3> getData() {
        return data;
    }

    public void setData(List<BjyyBeanYewu3> data) {
        this.data = data;
    }
}
