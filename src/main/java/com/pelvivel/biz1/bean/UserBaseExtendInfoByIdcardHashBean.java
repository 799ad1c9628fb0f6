/*
 * Holds two strings, orgName and sex, as mutable properties. sex is free text, so whatever code or
 * label the data carries is stored unchanged.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class UserBaseExtendInfoByIdcardHashBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orgName;
    private String sex;

    public UserBaseExtendInfoByIdcardHashBean() {
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
