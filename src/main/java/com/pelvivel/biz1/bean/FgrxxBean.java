/*
 * Stores a user's ids, organisation id and avatar, plus a list of organisation roles held in the
 * nested RoleListBean. The outer bean and each role are separately Serializable, each with its own
 * fixed serialVersionUID.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;
import java.util.List;

public class FgrxxBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String userId;
    private String identityId;
    private String orgId;
    private String avatar;
    /**
     * Null until setRoleList runs; nothing here creates an empty list.
     */
    private List<RoleListBean> roleList;

    public FgrxxBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<RoleListBean> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<RoleListBean> roleList) {
        this.roleList = roleList;
    }

    /**
     * Holds only an organisation id and name. It shares its simple name with
     * FgrxxBean3.RoleListBean, so imports must name the right outer class.
     */
    public static class RoleListBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String orgId;
        private String orgName;

        public RoleListBean() {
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
    }
}
