/*
 * Stores a user record with organisation fields and a list of roles. Each role in the nested
 * RoleListBean carries its role, user, grid and department identifiers. RoleListBean extends
 * BaseShowBean and overrides getShowText, so code that works on BaseShowBean gets the role's grid
 * name as its text. Both classes keep serialVersionUID at 1L.
 */
package com.pelvivel.biz1.bean;

import com.pelvivel.biz1.bean.common.BaseShowBean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user with one role per grid. Stored as MMKV "userInfo"; the chosen role as "roleInfo".
 */
public class FgrxxBean3 implements Serializable {
    /**
     * Fixed at 1L, so serialized data written before fields were added or removed still
     * deserializes; any field missing from the stream gets its default, such as null.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String telephone;
    /**
     * This organisation pair belongs to the user as a whole and is separate from each role's
     * gridId and deptId.
     */
    private String orgId;
    private String orgName;
    /**
     * Null until setRoleList is called; nothing here creates an empty list or removes duplicate
     * roles.
     */
    private List<RoleListBean> roleList;

    public FgrxxBean3() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public List<RoleListBean> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<RoleListBean> roleList) {
        this.roleList = roleList;
    }

    /**
     * One role of the user; gridType is COUNTY, TOWN, AREA, BASIC, SPECIAL or MICRO.
     */
    public static class RoleListBean extends BaseShowBean implements Serializable {
        /**
         * Kept separately from the outer class's UID; the nested class is serialized as its own
         * type.
         */
        private static final long serialVersionUID = 1L;
        private String roleId;
        private String roleCode;
        private String roleName;
        /**
         * Stored per role and separate from the outer id field; nothing here keeps the two equal.
         */
        private String userId;
        private String gridId;
        private String gridName;
        /**
         * A plain String; nothing here checks it against the listed set, and it is only stored.
         */
        private String gridType;
        private String gridAttribute;
        private String gridDiyCode;
        /**
         * Only stored; nothing checks that it matches the gridId of another role.
         */
        private String parentGridId;
        private String deptId;

        public RoleListBean() {
        }

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getGridId() {
            return gridId;
        }

        public void setGridId(String gridId) {
            this.gridId = gridId;
        }

        public String getGridName() {
            return gridName;
        }

        public void setGridName(String gridName) {
            this.gridName = gridName;
        }

        public String getGridType() {
            return gridType;
        }

        public void setGridType(String gridType) {
            this.gridType = gridType;
        }

        public String getGridAttribute() {
            return gridAttribute;
        }

        public void setGridAttribute(String gridAttribute) {
            this.gridAttribute = gridAttribute;
        }

        public String getGridDiyCode() {
            return gridDiyCode;
        }

        public void setGridDiyCode(String gridDiyCode) {
            this.gridDiyCode = gridDiyCode;
        }

        public String getParentGridId() {
            return parentGridId;
        }

        public void setParentGridId(String parentGridId) {
            this.parentGridId = parentGridId;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        /**
         * 展示文字: the grid name.
         */
        @Override
        public String getShowText() {
            // Returns gridName as stored, so a role whose grid name was never set shows null
            // rather than an empty string.
            return gridName;
        }
    }
}
