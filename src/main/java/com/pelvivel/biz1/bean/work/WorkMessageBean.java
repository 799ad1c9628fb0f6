/*
 * Serializable message entry with an id, icon URL, app name, title, content, creation time and an
 * app link URL, all strings. Each field is null until set, and no URL or time value is parsed or
 * checked here.
 */
package com.pelvivel.biz1.bean.work;

import java.io.Serializable;

public class WorkMessageBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String iconUrl;
    private String appName;
    private String title;
    private String content;
    /**
     * The creation time is kept as text, so ordering messages by it compares strings, not times.
     */
    private String createTime;
    /**
     * The link is kept as a string exactly as set; any opening or validation of it happens outside
     * this class.
     */
    private String appLinkUrl;

    public WorkMessageBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAppLinkUrl() {
        return appLinkUrl;
    }

    public void setAppLinkUrl(String appLinkUrl) {
        this.appLinkUrl = appLinkUrl;
    }
}
