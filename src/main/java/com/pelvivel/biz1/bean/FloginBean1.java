/*
 * Holds five independent strings (accessToken, userId, name, logo and telephone) as mutable
 * properties. Setters keep values exactly as given, so null or empty input is stored as is.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class FloginBean1 implements Serializable {
    private static final long serialVersionUID = 1L;
    private String accessToken;
    private String userId;
    private String name;
    private String logo;
    /**
     * Kept as a String, so leading zeros and a plus sign survive; no phone format is enforced.
     */
    private String telephone;

    public FloginBean1() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
