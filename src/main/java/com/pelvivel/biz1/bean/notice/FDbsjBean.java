/*
 * Wraps a count and a list of events. Each ListBean holds ids, number, title, state, type, source,
 * creation and timeout times, and a status given both as a name and as an int. The outer count is
 * text and is not computed from the list, so a caller needing the total reads count while
 * iterating list for the items.
 */
package com.pelvivel.biz1.bean.notice;

import java.io.Serializable;
import java.util.List;

public class FDbsjBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A String, so it needs parsing before arithmetic. It can differ from list.size(), for example
     * "25" beside a page of 10 items, because nothing here ties the two together.
     */
    private String count;
    private List<ListBean> list;

    public FDbsjBean() {
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One to-do event.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String eventNumber;
        private String eventTitle;
        /**
         * eventState is text while eventStatus below is an int; nothing in this class keeps them,
         * or eventStatusName, in step.
         */
        private String eventState;
        private String typeId;
        private String typeName;
        private String sourceName;
        private String createTime;
        /**
         * Kept as text; comparing it with createTime or the current time needs parsing first.
         */
        private String timeoutDate;
        private String eventStatusName;
        /**
         * A primitive int, so it reads as 0 when never set and cannot be null; an unset value is
         * indistinguishable from a real status of 0.
         */
        private int eventStatus;

        public ListBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEventNumber() {
            return eventNumber;
        }

        public void setEventNumber(String eventNumber) {
            this.eventNumber = eventNumber;
        }

        public String getEventTitle() {
            return eventTitle;
        }

        public void setEventTitle(String eventTitle) {
            this.eventTitle = eventTitle;
        }

        public String getEventState() {
            return eventState;
        }

        public void setEventState(String eventState) {
            this.eventState = eventState;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTimeoutDate() {
            return timeoutDate;
        }

        public void setTimeoutDate(String timeoutDate) {
            this.timeoutDate = timeoutDate;
        }

        public String getEventStatusName() {
            return eventStatusName;
        }

        public void setEventStatusName(String eventStatusName) {
            this.eventStatusName = eventStatusName;
        }

        public int getEventStatus() {
            return eventStatus;
        }

        public void setEventStatus(int eventStatus) {
            this.eventStatus = eventStatus;
        }
    }
}
