/*
 * Describes one node of an event-type tree: each item has an id, a parentId and a children list of
 * the same type, so a whole hierarchy nests inside one root list. The check flag is stored beside
 * the data with no link to the parent or the children.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;
import java.util.List;

public class EventTypeListItemBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String parentId;
    private String typeName;
    private String code;
    private boolean check;
    /**
     * Null until setChildren runs, so a recursive walk has to guard for null as well as for an
     * empty list.
     */
    private List<EventTypeListItemBean> children;

    public EventTypeListItemBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<EventTypeListItemBean> getChildren() {
        return children;
    }

    public void setChildren(List<EventTypeListItemBean> children) {
        this.children = children;
    }
}
