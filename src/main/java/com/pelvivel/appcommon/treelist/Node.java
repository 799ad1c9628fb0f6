/*
 * A generic tree node: id and pId have type T, and bean holds the business object of type B.
 * Parent and child links are set from outside. Level, visibility and collapse are computed by
 * walking these links instead of being stored.
 */
package com.pelvivel.appcommon.treelist;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点：id / pId 连成树（pId 等于另一节点 id 即为其子节点），带显示名、业务对象 bean、
 * 展开状态与选中状态。层级、父子关系由 SimpleTreeRecyclerAdapter 建树时填好。
 */
public class Node<T, B> {

    private T id;
    private T pId;
    private String name;
    public B bean;

    private int level;
    private boolean isExpand;
    private boolean isChecked;
    private Node parent;
    /**
     * getChildren hands out this same list, so whoever builds the tree adds children to it
     * directly.
     */
    private List<Node> children = new ArrayList<>();

    public Node(T id, T pId, String name, B bean) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.bean = bean;
    }

    public T getId() {
        return id;
    }

    public T getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public List<Node> getChildren() {
        return children;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * 层级：根为 0
     */
    public int getLevel() {
        // The level is computed on each call by walking up the parents. For example, a grandchild
        // walks up twice and returns 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * 收起时连同子孙一起收起
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
        if (!expand) {
            // Expanding does not cascade. After a collapse has cleared the whole subtree, opening
            // the node again shows only its direct children.
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    /**
     * 父节点全部展开时可见
     */
    public boolean isVisible() {
        // Example: root A is expanded, its child B is collapsed, and C is under B. For C,
        // B.isExpand() is false, so C is not visible. The node's own expand state plays no part.
        return parent == null || (parent.isExpand() && parent.isVisible());
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
