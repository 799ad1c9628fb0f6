package com.pelvivel.biz1.bean.home;

import com.pelvivel.biz1.bean.FCate4Bean2;

import java.io.Serializable;
import java.util.List;

/**
 * One page of content items of a category (same shape as FCate4Bean1).
 */
public class ClassificationListByPageBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<FCate4Bean2> data;

    public ClassificationListByPageBean() {
    }

    public List<FCate4Bean2> getData() {
        return data;
    }

    public void setData(List<FCate4Bean2> data) {
        this.data = data;
    }
}
