/*
 * Holds the details of one event as seven strings: its id and number, title and content, grid full
 * name, submitter name and creation time. All fields are plain mutable properties with no
 * validation, and each stays null until its setter runs.
 */
package com.pelvivel.biz1.bean.notice;

import java.io.Serializable;

public class EventMsgDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * eventId and eventNumber are separate fields; nothing here derives one from the other, so
     * both must be set when both are needed.
     */
    private String eventId;
    private String eventNumber;
    private String eventTitle;
    private String eventContent;
    private String gridFullName;
    private String submitterName;
    /**
     * Text as received, with no parsing or time-zone handling in this class.
     */
    private String createTime;

    public EventMsgDetailBean() {
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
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

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public String getGridFullName() {
        return gridFullName;
    }

    public void setGridFullName(String gridFullName) {
        this.gridFullName = gridFullName;
    }

    public String getSubmitterName() {
        return submitterName;
    }

    public void setSubmitterName(String submitterName) {
        this.submitterName = submitterName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
