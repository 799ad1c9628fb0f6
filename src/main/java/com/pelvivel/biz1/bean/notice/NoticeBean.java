/*
 * Serializable holder of a notice's title, time text and read-state flag, all as public fields.
 */
package com.pelvivel.biz1.bean.notice;

import java.io.Serializable;

public class NoticeBean implements Serializable {

    public String title;
    public String time;
    public boolean readState;

}
