/*
 * Serializable list item for one regular visit and report record, holding grid identity, visit
 * details, reporter and status behind getter and setter pairs. Every instance field is a String,
 * the dates and status included, so setters apply no format, range or null check and getters hand
 * back exactly what was stored. Nothing in the class ties one field to another; whoever fills the
 * bean decides which fields are set.
 */
package com.pelvivel.biz1.bean.regularvisits;

import java.io.Serializable;

/**
 * 定期走访及上报列表项
 */

public class RegularVisitAndReportListItemBean implements Serializable {
    /**
     * Fixed at 1, so Java serialization still reads older streams after fields are added or
     * removed; fields missing from a stream come back null.
     */
    private static final long serialVersionUID = 1L;
    private String id;// 主键
    private String gridId;// 网格id
    private String gridCode;// 网格编码
    private String gridName;// 网格名称
    private String interviewType;// 走访类型
    private String populationCard;// 人员卡片
    private String interviewSite;// 走访处所
    private String reportPerson;// 上报人
    /**
     * Kept as raw text like reportDate; no parsing happens here, so a malformed date is only
     * caught by whatever reads it later.
     */
    private String interviewDate;// 走访日期
    private String interviewStatus;// 走访状态
    private String interviewUser;
    private String reportDate;
    /**
     * Separate from interviewStatus with its own setter; nothing here keeps the two in step, so
     * both must be set when the status changes.
     */
    private String interviewStatusValue;// 走访状态


    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getInterviewUser() {
        return interviewUser;
    }

    public void setInterviewUser(String interviewUser) {
        this.interviewUser = interviewUser;
    }

    public String getInterviewStatus() {
        return interviewStatus;
    }

    public void setInterviewStatus(String interviewStatus) {
        this.interviewStatus = interviewStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGridId() {
        return gridId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public String getGridCode() {
        return gridCode;
    }

    public void setGridCode(String gridCode) {
        this.gridCode = gridCode;
    }

    public String getGridName() {
        return gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public String getInterviewType() {
        return interviewType;
    }

    public void setInterviewType(String interviewType) {
        this.interviewType = interviewType;
    }

    public String getPopulationCard() {
        return populationCard;
    }

    public void setPopulationCard(String populationCard) {
        this.populationCard = populationCard;
    }

    public String getInterviewSite() {
        return interviewSite;
    }

    public void setInterviewSite(String interviewSite) {
        this.interviewSite = interviewSite;
    }

    public String getReportPerson() {
        return reportPerson;
    }

    public void setReportPerson(String reportPerson) {
        this.reportPerson = reportPerson;
    }

    public String getInterviewDate() {
        return interviewDate;
    }

    public void setInterviewDate(String interviewDate) {
        this.interviewDate = interviewDate;
    }

    public String getInterviewStatusValue() {
        return interviewStatusValue;
    }

    public void setInterviewStatusValue(String interviewStatusValue) {
        this.interviewStatusValue = interviewStatusValue;
    }
}
