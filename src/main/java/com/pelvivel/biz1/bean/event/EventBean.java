package com.pelvivel.biz1.bean.event;

import java.io.Serializable;
import java.util.List;

/**
 * One bean serves list, detail, report and handling views, so any field may be unset for a given
 * source.
 */
public class EventBean implements Serializable {

  public String eventId;
  public String sourceCode;
  public String sourceName;
  public String id;
  public String stateName;
  public String time;
  public String typeId;
  /**
   * Int code 1 to 8; unrelated to the string eventState and the int state below.
   */
  public int eventStatus; //事件状态 1待分拨、2待审核、3待评价、4已结案、5申诉件、6作废、7上报件、8流/驳
  public String eventStatusName;  //事件状态名称
  public String occurrenceTime; //发生时间
  public String eventAddress;  //发生地点
  public String eventContent;  //事件描述
  public String phone;

  public String people;
  public String typeCode;
  public String typeName;
  public String desc;
  public String createTime;
  /**
   * Differs from createTime only by case; both exist, so read the one the source fills.
   */
  public String createtime;
  public String reportTime;
  public String businessId;
  public String submitterName;
  public String submitterContact;
    public List<ImageBean> imageList;
    public String taskStartTime;
    public String taskEndTime;
    public String taskDescribe;
    public String latitudePosition;//经纬度
    public String longitudePosition;
    public String peopleTags;
    public List<VoiceBean> voiceList;//录音相关
    public String eventTitle; //事件标题
    public String report; //举报件事件内容
    public String gridFullName;
    public String unitString;
    public List<People> involvePeoples;
  /**
   * Text codes "0", "1", "2", compared as strings, not as the int eventStatus.
   */
  public String eventState; //事件状态0:正常状态,1:结案状态，2作废

  public String voice_url;
  public String eventNumber;

  public int state;
  public String handleOrgName;
  public String handleSuggestion;
  public String handleResult;
  public String handlingTime;
  public List<AssignNetworkBean> eventTaskGridCmdList;
  public List<ImageBean> dealImageList;
  public String whetherToSolve;//是否解决
  public String evaluationContent;//评价候选框
  /**
   * Numeric rating, while satisfactionDegree holds the grade as text.
   */
  public float satisfaction;//满意度选择
  public String satisfactionDegree;//满意度等级

  /**
   * Selection flag for the list UI; defaults to false.
   */
  public boolean check;  //判断事件列表是否选中的
  public boolean oversee;//是否是督办件
  public boolean ifTurn;//是否是转办 false-否
  public String timeoutDate;//逾期时间



    /**
     * Plain strings, unlike imageList which holds ImageBean objects.
     */
    public List<String> attachments;

//  eventId 事件ID
//  eventNumber 事件编号
//  eventTitle 事件标题
//  eventAddress 事件地址
//  eventContent 事件内容
//  attachments 图片集合
//  gridFullName 网格全路径名称
//  typeName 事件类型名称
//  submitterName 提交人名称
//  submitterContact 提交人联系方式
//  reportTime 上报时间
//  handleOrgName 承办单位
}
