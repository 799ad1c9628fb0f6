/*
 * Holds three Strings: an applet id, a front url and an applet path. Each value is null until its
 * setter runs, and the bean does not check that they agree with each other.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;

public class FWechatJumpBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String appletId;
    private String frontUrl;
    private String appletPath;

    public FWechatJumpBean() {
    }

    public String getAppletId() {
        return appletId;
    }

    public void setAppletId(String appletId) {
        this.appletId = appletId;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public String getAppletPath() {
        return appletPath;
    }

    public void setAppletPath(String appletPath) {
        this.appletPath = appletPath;
    }
}
