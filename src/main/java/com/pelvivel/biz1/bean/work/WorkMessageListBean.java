/*
 * Serializable wrapper for a list of WorkMessageBean entries under data; it is null until setData
 * is called and is returned by reference.
 */
package com.pelvivel.biz1.bean.work;

import java.io.Serializable;
import java.util.List;

public class WorkMessageListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<WorkMessageBean> data;

    public WorkMessageListBean() {
    }

    public List<WorkMessageBean> getData() {
        return data;
    }

    public void setData(List<WorkMessageBean> data) {
        this.data = data;
    }
}
