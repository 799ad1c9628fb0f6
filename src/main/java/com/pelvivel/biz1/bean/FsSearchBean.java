/*
 * Wraps a list under data whose DataBean entries each carry id, url, img, title and time as
 * strings. The list is null until setData runs; an empty list and a null list are distinct states.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;
import java.util.List;

public class FsSearchBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<DataBean> data;

    public FsSearchBean() {
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        /**
         * url and img are separate strings with no link enforced between them; either may be null
         * while the other is set.
         */
        private String url;
        private String img;
        private String title;
        /**
         * A plain string with no parsing, so any format the data uses is kept.
         */
        private String time;

        public DataBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
