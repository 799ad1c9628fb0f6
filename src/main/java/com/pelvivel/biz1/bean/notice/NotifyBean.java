/*
 * Wraps a total and a list of notice items. Each ListBean holds ids, business id and system,
 * title, content, creation time, message type, sending org name and a read flag. total is text
 * kept separate from the list, and the list is null until setList runs.
 */
package com.pelvivel.biz1.bean.notice;

import java.io.Serializable;
import java.util.List;

public class NotifyBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A String not computed from list.size(); the two need not match, so parse this value when a
     * numeric total is wanted.
     */
    private String total;
    private List<ListBean> list;

    public NotifyBean() {
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String userId;
        /**
         * businessId and businessSystem are stored independently; nothing checks that one is set
         * when the other is.
         */
        private String businessId;
        private String businessSystem;
        private String title;
        private String content;
        private String createTime;
        /**
         * Free text; no allowed values are defined or checked in this class.
         */
        private String messageType;
        private String sendOrgName;
        /**
         * false on a new instance until setRead(true) is called; with isRead and setRead the bean
         * property name is read.
         */
        private boolean read;

        public ListBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getBusinessSystem() {
            return businessSystem;
        }

        public void setBusinessSystem(String businessSystem) {
            this.businessSystem = businessSystem;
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

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getSendOrgName() {
            return sendOrgName;
        }

        public void setSendOrgName(String sendOrgName) {
            this.sendOrgName = sendOrgName;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }
    }
}
