/*
 * Holds a count and a list of person records, and each record has its own list of category/name
 * label pairs, forming a three-level serializable tree filled and read through plain getters and
 * setters. Every level implements Serializable, so Java serialization can write the whole tree as
 * long as any value stored in the Object-typed field is itself serializable. No method keeps count
 * in step with the list's size; each is stored exactly as given.
 */
package com.pelvivel.biz1.bean.populationCard;

import java.io.Serializable;
import java.util.List;

public class PopulationCardList1Bean implements Serializable {

    /**
     * Stored apart from list, and nothing here compares it with list.size(), so the two can
     * disagree, for example count 20 alongside a list of 10.
     */
    private int count;
    /**
     * Null until setList is called; getList returns the same reference, so a caller that changes
     * that list changes this bean's contents.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One person record. It declares no serialVersionUID, so Java derives one from the class
     * shape, and adding or removing a field makes older serialized copies fail to load.
     */
    public static class ListBean implements Serializable {

        private String houseId;
        private String tubeCode;
        private String id;
        private String peopleName;
        /**
         * Typed as Object, so any value can be stored here; serializing the bean throws
         * NotSerializableException if that value is not itself serializable.
         */
        private Object peopleCardEncrypt;
        private String peopleCardSalt;
        private String peopleCardShow;
        private String peopleAddress;
        private String peopleExtendsInfo;
        /**
         * Primitive, so it reads false until set and can never be null, unlike the other fields.
         */
        private boolean del;
        private String createTime;
        private String nation;
        private String cardAddress;
        private String peopleContact;
        private String peopleSex;
        /**
         * Label list for this person, with each entry pairing a category and a name; it is null
         * until set.
         */
        private List<PeopleCardNameBean> peopleCardName;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getTubeCode() {
            return tubeCode;
        }

        public void setTubeCode(String tubeCode) {
            this.tubeCode = tubeCode;
        }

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
         * Static nested class, so it can be created without a ListBean instance; its Serializable
         * marker lets the enclosing label list serialize along with the record.
         */
        public static class PeopleCardNameBean implements Serializable {
            /**
             * labeCategory : 癫痫
             * labeName : act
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
