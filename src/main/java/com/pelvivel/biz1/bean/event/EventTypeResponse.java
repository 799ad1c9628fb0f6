/*
 * Response wrapper exposing event types as a list of CommonTreeTypeBean tree nodes.
 */
package com.pelvivel.biz1.bean.event;

import com.pelvivel.biz1.bean.CommonTreeTypeBean;

import java.io.Serializable;
import java.util.List;

public class EventTypeResponse implements Serializable {
    public List<CommonTreeTypeBean> list;
}
