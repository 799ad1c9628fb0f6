/*
 * One node of a self-referencing tree: each node holds its own fields and a list of child nodes of
 * the same type. The fields are public and also have getter and setter pairs, so both routes read
 * and write the same storage.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the event type tree; children hold the sub types.
 */
public class CommonTreeTypeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;
    /**
     * Only stored; nothing checks that it matches the id of the node whose children list holds
     * this node.
     */
    public String parentId;
    public String typeName;
    public String code;
    /**
     * Primitive, so a node that never had it set reads false.
     */
    public boolean enable;
    /**
     * Null for a node whose children were never set. Code walking the tree must handle null as
     * well as an empty list, and recursion depth grows with tree depth.
     */
    public List<CommonTreeTypeBean> children;

    public CommonTreeTypeBean() {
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

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public List<CommonTreeTypeBean> getChildren() {
        return children;
    }

    public void setChildren(List<CommonTreeTypeBean> children) {
        this.children = children;
    }
}
