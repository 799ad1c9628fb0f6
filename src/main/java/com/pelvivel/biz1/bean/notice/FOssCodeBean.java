/*
 * Stores three strings (uploadUrl, accessKey and accessSecret) in public fields that can be read
 * or overwritten directly as well as through the getters and setters, so the accessors add no
 * checks.
 */
package com.pelvivel.biz1.bean.notice;

import java.io.Serializable;

public class FOssCodeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String uploadUrl;
    public String accessKey;
    public String accessSecret;

    public FOssCodeBean() {
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getAccessSecret() {
        return accessSecret;
    }

    public void setAccessSecret(String accessSecret) {
        this.accessSecret = accessSecret;
    }
}
