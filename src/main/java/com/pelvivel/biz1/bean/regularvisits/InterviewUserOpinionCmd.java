/*
 * Serializable entry holding an id, content, a content type and a duration, all as strings.
 * Because duration is also text, a caller must parse it before doing any arithmetic, and a null or
 * non-numeric value is stored without complaint.
 */
package com.pelvivel.biz1.bean.regularvisits;

import java.io.Serializable;

public class InterviewUserOpinionCmd implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String content;
    private String contentType;
    private String duration;

    public InterviewUserOpinionCmd() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
