/*
 * Holds a list of person records, each with a nested list of category/name label pairs, as a
 * serializable tree filled and read through getters and setters. Its person fields match
 * PopulationCardList1Bean.ListBean without houseId and tubeCode, and it keeps no count next to the
 * list. No class here declares serialVersionUID, so Java derives one for each class from its
 * shape.
 */
package com.pelvivel.biz1.bean.populationCard;

import java.io.Serializable;
import java.util.List;

public class PopulationHouseIddeleteListBean implements Serializable {

    /**
     * Null until setData is called; getData returns the same list object, so changes made through
     * it show up in this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable so the outer list can be written whole; without it, serializing a non-empty
     * list would fail on the first element with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String peopleName;
        /**
         * Typed as Object, so any value fits; that value must itself be serializable for this bean
         * to serialize.
         */
        private Object peopleCardEncrypt;
        private String peopleCardSalt;
        private String peopleCardShow;
        private String peopleAddress;
        private String peopleExtendsInfo;
        /**
         * Primitive, so an unset record reads false rather than null.
         */
        private boolean del;
        private String createTime;
        private String nation;
        private String cardAddress;
        private String peopleContact;
        private String peopleSex;
        /**
         * Null until set; each entry pairs a category with a name, as the example above the inner
         * class's fields shows.
         */
        private List<PeopleCardNameBean> peopleCardName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPeopleName() {
            return peopleName;
        }

        public void setPeopleName(String peopleName) {
            this.peopleName = peopleName;
        }

        public Object getPeopleCardEncrypt() {
            return peopleCardEncrypt;
        }

        public void setPeopleCardEncrypt(Object peopleCardEncrypt) {
            this.peopleCardEncrypt = peopleCardEncrypt;
        }

        public String getPeopleCardSalt() {
            return peopleCardSalt;
        }

        public void setPeopleCardSalt(String peopleCardSalt) {
            this.peopleCardSalt = peopleCardSalt;
        }

        public String getPeopleCardShow() {
            return peopleCardShow;
        }

        public void setPeopleCardShow(String peopleCardShow) {
            this.peopleCardShow = peopleCardShow;
        }

        public String getPeopleAddress() {
            return peopleAddress;
        }

        public void setPeopleAddress(String peopleAddress) {
            this.peopleAddress = peopleAddress;
        }

        public String getPeopleExtendsInfo() {
            return peopleExtendsInfo;
        }

        public void setPeopleExtendsInfo(String peopleExtendsInfo) {
            this.peopleExtendsInfo = peopleExtendsInfo;
        }

        public boolean isDel() {
            return del;
        }

        public void setDel(boolean del) {
            this.del = del;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getCardAddress() {
            return cardAddress;
        }

        public void setCardAddress(String cardAddress) {
            this.cardAddress = cardAddress;
        }

        public String getPeopleContact() {
            return peopleContact;
        }

        public void setPeopleContact(String peopleContact) {
            this.peopleContact = peopleContact;
        }

        public String getPeopleSex() {
            return peopleSex;
        }

        public void setPeopleSex(String peopleSex) {
            this.peopleSex = peopleSex;
        }

        public List<PeopleCardNameBean> getPeopleCardName() {
            return peopleCardName;
        }

        public void setPeopleCardName(List<PeopleCardNameBean> peopleCardName) {
            this.peopleCardName = peopleCardName;
        }

        /**
         * Static nested type, so its instances need no DataBean. It has the same fields as the
         * label classes in the other population card beans but is a distinct type, so a list of
         * one cannot be assigned to a list of another.
         */
        public static class PeopleCardNameBean implements Serializable {
            /**
             * labeCategory : 特定疾病
             * labeName : 高血压
             */

            private String labeCategory;
            private String labeName;

            public String getLabeCategory() {
                return labeCategory;
            }

            public void setLabeCategory(String labeCategory) {
                this.labeCategory = labeCategory;
            }

            public String getLabeName() {
                return labeName;
            }

            public void setLabeName(String labeName) {
                this.labeName = labeName;
            }
        }
    }
}
