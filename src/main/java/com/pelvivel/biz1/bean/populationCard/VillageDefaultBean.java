/*
 * Serializable pair of id and name strings; both start null and change only through their setters,
 * with no checks on the values.
 */
package com.pelvivel.biz1.bean.populationCard;

import java.io.Serializable;

public class VillageDefaultBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;

    public VillageDefaultBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
