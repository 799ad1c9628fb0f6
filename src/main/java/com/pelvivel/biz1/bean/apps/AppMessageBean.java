/*
 * Public-field message record holding text, ids, creation time, an unread count stored as text, a
 * numeric status and link addresses.
 */
package com.pelvivel.biz1.bean.apps;

public class AppMessageBean {

    public String content;
    public String createTime;
    public String id;
    public String title;
    public String unreadnum;
    public int status;
    public String linkUrl;
    public String appLinkUrl;
    public String msgId;//H5的类型id
}
