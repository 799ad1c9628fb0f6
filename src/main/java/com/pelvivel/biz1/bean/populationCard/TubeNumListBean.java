/*
 * Serializable wrapper around a plain list of strings under data; the list reference is kept and
 * returned as set, and is null until setData runs.
 */
package com.pelvivel.biz1.bean.populationCard;

import java.io.Serializable;
import java.util.List;

public class TubeNumListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<String> data;

    public TubeNumListBean() {
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
