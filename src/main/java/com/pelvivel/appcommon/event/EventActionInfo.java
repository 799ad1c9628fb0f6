package com.pelvivel.appcommon.event;

import com.pelvivel.appcommon.bean.CardIDBeans;

/**
 * EventBus 事件：action 说明发生了什么（如 "idcar" 读到身份证、"update" 数据已更新、
 * "EVENT_BUS_FIRST_PAGE_UPDATE" 首页刷新），"idcar" 时带读到的证件信息。
 */
public class EventActionInfo {
    private String action;
    private CardIDBeans cardIDBean;

    public EventActionInfo(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public CardIDBeans getCardIDBean() {
        return cardIDBean;
    }

    public void setCardIDBean(CardIDBeans cardIDBean) {
        this.cardIDBean = cardIDBean;
    }
}
