package com.pelvivel.biz1.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A named app group list (city apps): name is the title shown above the groups.
 */
public class BjyyBeanYewu11 implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private List<BjyyBeanYewu2> data;

    public BjyyBeanYewu11() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BjyyBeanYewu2> getData() {
        return data;
    }

    public void setData(List<BjyyBeanYewu2> data) {
        this.data = data;
    }
}
