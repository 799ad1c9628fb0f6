package com.pelvivel.biz1.bean.event;

import java.io.Serializable;
import java.util.List;

/**
 * 事件详情接口响应结果Bean
 */
public class EventResponse implements Serializable {

    public EventBean info;      // 举报件&上报件 详情
    /**
     * Text code; it decides which of info, list, dealResult and evaluation are filled, so check it
     * before reading them.
     */
    public String eventState;   // 事件状态0:正常状态,1:结案状态，2作废

    public List<EventBean> list;//如果是0，返回事件详情和事件办理结果和事件评价。如果是结案状态返回结案件详情，如果是作废状态返回作废件详情 //未结案EventBean
    public EventBean dealResult;//办理结果
    public EventBean evaluation;//评论 也是未结案EventBean
}
