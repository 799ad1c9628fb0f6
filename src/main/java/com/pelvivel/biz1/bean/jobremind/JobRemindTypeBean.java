/*
 * Carries four strings for one job reminder, all set by the constructor and exposed as public
 * fields.
 */
package com.pelvivel.biz1.bean.jobremind;

public class JobRemindTypeBean {
    public JobRemindTypeBean(String title, String content, String time, String count) {
        this.title = title;
        this.content = content;
        this.time = time;
        this.count = count;
    }

    public String title, content, time, count;
}
