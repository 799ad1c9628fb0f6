/*
 * Wraps a list of posts under data. Each DataBean carries the post id, the author's userId,
 * userName and avatar, the content text, createTime and a list of FPyq1Bean attachments. Lists are
 * stored by reference and stay null until their setters run.
 */
package com.pelvivel.biz1.bean.notice;

import java.io.Serializable;
import java.util.List;

public class PyqBeanYewu implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<DataBean> data;

    public PyqBeanYewu() {
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One moments post with its images.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        /**
         * userId, userName and avatar are independent strings; nothing here looks the name or
         * avatar up from userId.
         */
        private String userId;
        private String userName;
        /**
         * Plain string; no format is checked.
         */
        private String avatar;
        private String content;
        private String createTime;
        /**
         * Null until set, which differs from an empty list, so code counting images has to treat
         * null as zero.
         */
        private List<FPyq1Bean> imageAttachments;

        public DataBean() {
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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public List<FPyq1Bean> getImageAttachments() {
            return imageAttachments;
        }

        public void setImageAttachments(List<FPyq1Bean> imageAttachments) {
            this.imageAttachments = imageAttachments;
        }
    }
}
