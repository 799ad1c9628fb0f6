/*
 * Serializable wrapper for a list of VillageCommonBean entries, each an id string and a name
 * string. The list is held and returned by reference and is null until setList is called.
 */
package com.pelvivel.biz1.bean.populationCard;

import java.io.Serializable;
import java.util.List;

public class VillageCommonListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<VillageCommonBean> list;

    public VillageCommonListBean() {
    }

    public List<VillageCommonBean> getList() {
        return list;
    }

    public void setList(List<VillageCommonBean> list) {
        this.list = list;
    }

    /**
     * Static nested entry that serializes apart from the wrapper; id and name are stored without
     * checks.
     */
    public static class VillageCommonBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String name;

        public VillageCommonBean() {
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
