/*
 * Serializable module entry with an id, icon, module name, last message time, unread count and an
 * enable flag. Every field except the flag is a string that is stored as given, with no parsing or
 * checks.
 */
package com.pelvivel.biz1.bean.work;

import java.io.Serializable;

public class WorkTypeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String icon;
    private String moduleName;
    private String lastMsgTime;
    /**
     * The unread count is a string, so it must be parsed before any arithmetic, and a null or
     * non-numeric value is kept as is.
     */
    private String unreadCount;
    /**
     * A primitive boolean, so it defaults to false and is read through isEnable rather than a get
     * accessor.
     */
    private boolean enable;

    public WorkTypeBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
