/*
 * Serializable item with title, time, a dbtype string and a read flag. Fields are public and also
 * have getters and setters, so callers may use either path. The no-argument constructor leaves the
 * strings null and readState false; the four-argument one assigns all four fields in parameter
 * order.
 */
package com.pelvivel.biz1.bean.workbench;

import java.io.Serializable;

public class TongzhiBean implements Serializable {
    public String title;
    public String time;
    public String dbtype;
    public boolean readState;

    public TongzhiBean() {
    }

    public TongzhiBean(String title, String time, String dbtype, boolean readState) {
        this.title = title;
        this.time = time;
        this.dbtype = dbtype;
        this.readState = readState;
    }


    public String getDbtype() {
        return dbtype;
    }

    public void setDbtype(String dbtype) {
        this.dbtype = dbtype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isReadState() {
        return readState;
    }

    public void setReadState(boolean readState) {
        this.readState = readState;
    }
}
