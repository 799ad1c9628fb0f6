package com.pelvivel.appcommon.bean;

import java.io.Serializable;

/**
 * 身份证信息：姓名、证件号、住址、性别、民族、电话、头像地址。
 */
public class CardIDBeans implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String cardNumber;
    private String address;
    private String sex;
    private String nation;
    private String tel;
    private String url;

    public CardIDBeans() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
