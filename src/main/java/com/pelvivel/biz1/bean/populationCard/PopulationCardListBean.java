/*
 * Wraps a list of person records, each with its own list of label pairs, in a serializable tree
 * that is read and written only through getters and setters. The outer class and the person class
 * fix serialVersionUID at 1, so their serialized form still loads after field changes that Java
 * tolerates. The innermost label class leaves its serialVersionUID for Java to derive. Several
 * fields are typed as Object and accept any value, and that value must be serializable for the
 * tree to serialize.
 */
package com.pelvivel.biz1.bean.populationCard;

import java.io.Serializable;
import java.util.List;

public class PopulationCardListBean implements Serializable {


    /**
     * Fixed at 1 rather than derived, so adding or removing fields does not by itself stop older
     * serialized copies from loading.
     */
    private static final long serialVersionUID = 1;

    /**
     * Null until setData is called; the getter hands back the stored list itself, not a copy.
     */
    private List<PopulationCardBean> data;

    public List<PopulationCardBean> getData() {
        return data;
    }

    public void setData(List<PopulationCardBean> data) {
        this.data = data;
    }

    /**
     * Static, so it returns the class constant without needing an instance; it is the only static
     * method in this class.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


    /**
     * One person record with its own fixed serialVersionUID of 1, which is separate from the outer
     * class's value.
     */
    public static class PopulationCardBean implements Serializable {

        private static final long serialVersionUID = 1;

        /**
         * This field and the other Object-typed fields accept any runtime type; each value must be
         * serializable, or writing this bean throws NotSerializableException.
         */
        private Object peopleCard;
        private Object peopleCardEncrypt;
        private String peopleCardSalt;
        private String peopleCardShow;
        private String peopleAddress;
        private String peopleExtendsInfo;
        /**
         * Primitive flag, so it is false by default and never null.
         */
        private boolean del;
        private String createTime;
        private String nation;
        private String cardAddress;
        private String id;
        private String peopleContact;
        private String peopleSex;

        private String position;//人员详情小区区域位置
        private String peopleName;
        /**
         * Typed as Object here, while PopulationCardList1Bean.ListBean types houseId as String, so
         * callers must cast or convert what they read.
         */
        private Object houseId;
        /**
         * This field, isolationLabelId, nucleicacidLableId and vaccinationLabelId get no type
         * checking; their getters return Object, so readers must know what type was stored.
         */
        private Object ids;
        private Object isolationLabelId;
        private Object nucleicacidLableId;
        private Object vaccinationLabelId;
        /**
         * List of category/name pairs; it is null until set and is returned by reference.
         */
        private List<PeopleCardNameBean> peopleCardName;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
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

        public Object getPeopleCard() {
            return peopleCard;
        }

        public void setPeopleCard(Object peopleCard) {
            this.peopleCard = peopleCard;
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

        public Object getVaccinationLabelId() {
            return vaccinationLabelId;
        }

        public void setVaccinationLabelId(Object vaccinationLabelId) {
            this.vaccinationLabelId = vaccinationLabelId;
        }

        public Object getNucleicacidLableId() {
            return nucleicacidLableId;
        }

        public void setNucleicacidLableId(Object nucleicacidLableId) {
            this.nucleicacidLableId = nucleicacidLableId;
        }

        public Object getIsolationLabelId() {
            return isolationLabelId;
        }

        public void setIsolationLabelId(Object isolationLabelId) {
            this.isolationLabelId = isolationLabelId;
        }

        public Object getIds() {
            return ids;
        }

        public void setIds(Object ids) {
            this.ids = ids;
        }

        public Object getHouseId() {
            return houseId;
        }

        public void setHouseId(Object houseId) {
            this.houseId = houseId;
        }

        public List<PeopleCardNameBean> getPeopleCardName() {
            return peopleCardName;
        }

        public void setPeopleCardName(List<PeopleCardNameBean> peopleCardName) {
            this.peopleCardName = peopleCardName;
        }
        /**
         * Declares no serialVersionUID, so unlike its two enclosing classes its stream identifier
         * is computed from its shape and changes whenever its fields change.
         */
        public static class PeopleCardNameBean implements Serializable {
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
