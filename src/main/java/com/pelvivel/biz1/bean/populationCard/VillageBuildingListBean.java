/*
 * Serializable wrapper for a list of VillageBuildingBean entries, each an id string and a name
 * string. The list is held and returned by reference and is null until setList is called.
 */
package com.pelvivel.biz1.bean.populationCard;

import java.io.Serializable;
import java.util.List;

public class VillageBuildingListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<VillageBuildingBean> list;

    public VillageBuildingListBean() {
    }

    public List<VillageBuildingBean> getList() {
        return list;
    }

    public void setList(List<VillageBuildingBean> list) {
        this.list = list;
    }

    /**
     * Static nested entry that serializes apart from the wrapper; id and name are stored without
     * checks.
     */
    public static class VillageBuildingBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String name;

        public VillageBuildingBean() {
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
