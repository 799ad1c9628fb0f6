package com.pelvivel.appindex.bean;

import java.io.Serializable;

/**
 * Person read from a scanned code: ID card number and phone, passed on as extra "scanBean".
 */
public class ScanCardBeans implements Serializable {

    private String cardNumber;
    private String phone;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
