/*
 * Serializable wrapper for a list of UnitBuildingBean entries, each holding only an id string and
 * a name string. The outer list is held and returned by reference and is null until setList is
 * called.
 */
package com.pelvivel.biz1.bean.populationCard;

import java.io.Serializable;
import java.util.List;

public class UnitBuildingListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<UnitBuildingBean> list;

    public UnitBuildingListBean() {
    }

    public List<UnitBuildingBean> getList() {
        return list;
    }

    public void setList(List<UnitBuildingBean> list) {
        this.list = list;
    }

    /**
     * Static nested entry, so instances exist and serialize apart from the wrapper; id and name
     * are stored with no checks.
     */
    public static class UnitBuildingBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String name;

        public UnitBuildingBean() {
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
}
