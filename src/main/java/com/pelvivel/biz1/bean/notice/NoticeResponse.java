/*
 * Serializable wrapper whose public dataList holds NoticeBean entries and stays null until
 * assigned.
 */
package com.pelvivel.biz1.bean.notice;

import java.io.Serializable;
import java.util.List;

public class NoticeResponse implements Serializable {
    public List<NoticeBean> dataList;
}
