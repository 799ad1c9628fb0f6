/*
 * Serializable wrapper holding a list of WorkTypeBean under data, reached through its getter and
 * setter pair.
 */
package com.pelvivel.biz1.bean.work;

import java.io.Serializable;
import java.util.List;

public class WorkTypeListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<WorkTypeBean> data;

    public List<WorkTypeBean> getData() {
        return data;
    }

    public void setData(List<WorkTypeBean> data) {
        this.data = data;
    }
}
