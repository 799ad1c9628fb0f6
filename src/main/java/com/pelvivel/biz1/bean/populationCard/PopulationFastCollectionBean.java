/*
 * Serializable holder for a single id string, which is null until setId is called and is returned
 * exactly as set.
 */
package com.pelvivel.biz1.bean.populationCard;

import java.io.Serializable;

public class PopulationFastCollectionBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;

    public PopulationFastCollectionBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
