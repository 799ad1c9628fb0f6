/*
 * Serializable audio attachment of an event, with duration and size kept as strings alongside its
 * url.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;

public class VoiceBean implements Serializable {
    public String id;
    public String eventId;
    public String duration;
    public String size;
    public String url;
}
