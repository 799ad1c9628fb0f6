/*
 * Wraps a list of BjyyBeanYewu3 items under data; the list is null until setData runs and is
 * stored by reference.
 */
package com.pelvivel.biz1.bean.home;

import com.pelvivel.biz1.bean.BjyyBeanYewu3;

import java.io.Serializable;
import java.util.List;

public class ClassificationListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<BjyyBeanYewu3> data;

    public ClassificationListBean() {
    }

    public List<BjyyBeanYewu3> getData() {
        return data;
    }

    public void setData(List<BjyyBeanYewu3> data) {
        this.data = data;
    }
}
