/*
 * Response wrapper holding HandlingResultBean entries in one list field.
 */
package com.pelvivel.biz1.bean.event;

import java.util.List;

/**
 * 办理结果列表
 */
public class HandlingResultResponse {
    public List<HandlingResultBean> list;
}
