/*
 * Message list payload pairing an overall unread count, kept as a string, with its AppMessageBean
 * items.
 */
package com.pelvivel.biz1.bean.apps;

import java.util.List;

public class AppMessageYewu {

    public String unreadnum;
    public List<AppMessageBean> list;
}
