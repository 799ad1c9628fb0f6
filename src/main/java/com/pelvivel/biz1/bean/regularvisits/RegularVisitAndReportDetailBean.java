/*
 * Serializable detail of one visit or report. It holds strings for grid, type, card, user, site,
 * date and phone, plus three lists. The situation list and the opinion list share the
 * InterviewUserOpinionCmd element type, and the third list holds FileCmd attachments. Every field
 * is null until its setter is called. Each list is kept by reference, so changes made to a list
 * after setting it show through the getter.
 */
package com.pelvivel.biz1.bean.regularvisits;

import java.io.Serializable;
import java.util.List;

public class RegularVisitAndReportDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String gridName;
    private String interviewType;
    private String populationCard;
    private String userName;
    private String interviewSite;
    /**
     * The date stays a string and no format is parsed or checked here, so sorting on it compares
     * text rather than time.
     */
    private String interviewDate;
    private String telephone;
    /**
     * Uses the same element type as the opinion list below; only the field itself tells situation
     * entries from opinion entries.
     */
    private List<InterviewUserOpinionCmd> interviewUserSituationDTOList;
    private List<InterviewUserOpinionCmd> interviewUserOpinionDTOList;
    /**
     * Holds FileCmd url and type pairs; it is null rather than empty when no list was set.
     */
    private List<FileCmd> fileDTOList;

    public RegularVisitAndReportDetailBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getInterviewSite() {
        return interviewSite;
    }

    public void setInterviewSite(String interviewSite) {
        this.interviewSite = interviewSite;
    }

    public String getInterviewDate() {
        return interviewDate;
    }

    public void setInterviewDate(String interviewDate) {
        this.interviewDate = interviewDate;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public List<InterviewUserOpinionCmd> getInterviewUserSituationDTOList() {
        return interviewUserSituationDTOList;
    }

    public void setInterviewUserSituationDTOList(List<InterviewUserOpinionCmd> interviewUserSituationDTOList) {
        this.interviewUserSituationDTOList = interviewUserSituationDTOList;
    }

    public List<InterviewUserOpinionCmd> getInterviewUserOpinionDTOList() {
        return interviewUserOpinionDTOList;
    }

    public void setInterviewUserOpinionDTOList(List<InterviewUserOpinionCmd> interviewUserOpinionDTOList) {
        this.interviewUserOpinionDTOList = interviewUserOpinionDTOList;
    }

    public List<FileCmd> getFileDTOList() {
        return fileDTOList;
    }

    public void setFileDTOList(List<FileCmd> fileDTOList) {
        this.fileDTOList = fileDTOList;
    }
}
