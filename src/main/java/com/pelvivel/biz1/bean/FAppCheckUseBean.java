/*
 * Stores a token, a maintenance flag with a title, message and background url, and an address. All
 * fields are private with getter and setter pairs, and nothing here ties the maintenance texts to
 * the flag's value.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class FAppCheckUseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Only stored and returned; this bean does no checking or formatting of the token.
     */
    private String xz_token;
    /**
     * Primitive boolean: when the value is never set, isMaintain returns false. The maintenance
     * title, message and background url can still hold values while the flag is false.
     */
    private boolean maintain;
    private String maintainTitle;
    private String maintainMessage;
    private String maintainBackgroundUrl;
    private String address;

    public FAppCheckUseBean() {
    }

    public String getXz_token() {
        return xz_token;
    }

    public void setXz_token(String xz_token) {
        this.xz_token = xz_token;
    }

    public boolean isMaintain() {
        return maintain;
    }

    public void setMaintain(boolean maintain) {
        this.maintain = maintain;
    }

    public String getMaintainTitle() {
        return maintainTitle;
    }

    public void setMaintainTitle(String maintainTitle) {
        this.maintainTitle = maintainTitle;
    }

    public String getMaintainMessage() {
        return maintainMessage;
    }

    public void setMaintainMessage(String maintainMessage) {
        this.maintainMessage = maintainMessage;
    }

    public String getMaintainBackgroundUrl() {
        return maintainBackgroundUrl;
    }

    public void setMaintainBackgroundUrl(String maintainBackgroundUrl) {
        this.maintainBackgroundUrl = maintainBackgroundUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
