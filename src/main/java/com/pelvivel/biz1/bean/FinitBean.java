/*
 * Holds four strings as plain mutable properties: user, privacy, title_title and
 * fingerprint_fingerprint. Each stays null until its setter runs, and setters store values without
 * trimming or checks.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class FinitBean implements Serializable {
    /**
     * Fixed at 1L, so instances serialized earlier still load after fields are added; changing the
     * value makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String user;
    private String privacy;
    private String title_title;
    private String fingerprint_fingerprint;

    public FinitBean() {
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getTitle_title() {
        return title_title;
    }

    public void setTitle_title(String title_title) {
        this.title_title = title_title;
    }

    public String getFingerprint_fingerprint() {
        return fingerprint_fingerprint;
    }

    public void setFingerprint_fingerprint(String fingerprint_fingerprint) {
        this.fingerprint_fingerprint = fingerprint_fingerprint;
    }
}
