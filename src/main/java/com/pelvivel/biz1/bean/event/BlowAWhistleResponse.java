/*
 * Response holding an EventBean under info, plus a grid list whose dept and unit fields are string
 * lists. GridListBean is a non-static inner class, so creating one needs an enclosing instance.
 */
package com.pelvivel.biz1.bean.event;

import java.util.List;

public class BlowAWhistleResponse {

    public GridListBean gridList;
    public EventBean info;

    public class GridListBean {
        public List<String> dept;
        public List<String> unit;
    }
}
