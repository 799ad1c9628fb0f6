package com.pelvivel.appindex.adapters.event;

import android.graphics.Rect;

/**
 * One image of an event's picture grid: its URL and the on-screen bounds of its thumbnail, which
 * are set just before the preview opens.
 */
public class EventViewInfo {

    private String url;
    private Rect mBounds;

    public EventViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }
}
