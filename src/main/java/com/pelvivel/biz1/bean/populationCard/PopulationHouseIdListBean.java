/*
 * Serializable result for one house: its id and address, plus a list of DataBean rows, one per
 * person. Each row repeats the house id and carries a name, contact, address and a list of card
 * entries. The card entries use the nested type from PopulationCardList1Bean, so both beans share
 * that card shape. The setters store each list reference as given, with no copy and no null check.
 */
package com.pelvivel.biz1.bean.populationCard;

import java.io.Serializable;
import java.util.List;

public class PopulationHouseIdListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String houseId;
    private String address;
    /**
     * Null until setData is called, so getData returns null rather than an empty list when no rows
     * were set.
     */
    private List<DataBean> data;

    public PopulationHouseIdListBean() {
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested row, so it can be built and serialized without an outer
     * PopulationHouseIdListBean instance.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String houseId;
        private String peopleName;
        private String peopleContact;
        private String peopleAddress;
        /**
         * Typed with PopulationCardList1Bean's nested card bean, so any change to that class
         * changes the shape held here.
         */
        private List<PopulationCardList1Bean.ListBean.PeopleCardNameBean> peopleCardName;

        public DataBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getPeopleName() {
            return peopleName;
        }

        public void setPeopleName(String peopleName) {
            this.peopleName = peopleName;
        }

        public String getPeopleContact() {
            return peopleContact;
        }

        public void setPeopleContact(String peopleContact) {
            this.peopleContact = peopleContact;
        }

        public String getPeopleAddress() {
            return peopleAddress;
        }

        public void setPeopleAddress(String peopleAddress) {
            this.peopleAddress = peopleAddress;
        }

        public List<PopulationCardList1Bean.ListBean.PeopleCardNameBean> getPeopleCardName() {
            return peopleCardName;
        }

        public void setPeopleCardName(List<PopulationCardList1Bean.ListBean.PeopleCardNameBean> peopleCardName) {
            this.peopleCardName = peopleCardName;
        }
    }
}
