/*
 * Holds five strings and a boolean for a downloadable package: apkPath, server version code and
 * name, title and body text, and isForce. This class applies neither the empty-apkPath nor the |
 * rule, so code reading the fields must apply them.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

/**
 * Update offer: an empty apkPath means none; updateInfo uses | as line break.
 */
public class FshengjiBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String apkPath;
    /**
     * Stored as text, so versions must be parsed before comparison; compared as strings, "9" ranks
     * above "10".
     */
    private String serverVersionCode;
    private String serverVersionName;
    private String updateInfoTitle;
    private String updateInfo;
    private boolean isForce;

    public FshengjiBean() {
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getServerVersionCode() {
        return serverVersionCode;
    }

    public void setServerVersionCode(String serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
    }

    public String getServerVersionName() {
        return serverVersionName;
    }

    public void setServerVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
    }

    public String getUpdateInfoTitle() {
        return updateInfoTitle;
    }

    public void setUpdateInfoTitle(String updateInfoTitle) {
        this.updateInfoTitle = updateInfoTitle;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * Named getIsForce rather than isForce, so JavaBeans introspection reports the property as
     * isForce, matching setIsForce; the field is false until set.
     */
    public boolean getIsForce() {
        return isForce;
    }

    public void setIsForce(boolean isForce) {
        this.isForce = isForce;
    }
}
