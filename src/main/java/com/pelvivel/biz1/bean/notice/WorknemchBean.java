/*
 * Wraps a list under list whose ListBean entries each hold a name, a count and a code as strings;
 * the list is null until setList runs.
 */
package com.pelvivel.biz1.bean.notice;

import java.io.Serializable;
import java.util.List;

public class WorknemchBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ListBean> list;

    public WorknemchBean() {
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One tile of the statistics board.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String name;
        /**
         * A String, so it must be parsed before any arithmetic or numeric sort.
         */
        private String count;
        /**
         * code and name are independent; nothing here maps one to the other.
         */
        private String code;

        public ListBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
