/*
 * Serializable record of a person tied to an event by eventId, with name, id card number and
 * contact.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;

public class People implements Serializable {
    public String userId;       // 用户id
    public String userName;     // 用户名称
    public String userIdCard;   // 用户身份证号
    public String userContact;  // 用户联系方式
    public String eventId;      // 事件id
}
