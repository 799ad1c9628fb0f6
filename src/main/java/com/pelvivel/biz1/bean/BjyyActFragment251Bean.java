package com.pelvivel.biz1.bean;

import java.io.Serializable;

/**
 * One cell of an app grid: type picks the row style (1 group title, 5 app, 11 ...), mBean the app.
 */
public class BjyyActFragment251Bean implements Serializable {
    private static final long serialVersionUID = 1L;
    public int type;
    private BjyyBeanYewu3 mBean;

    public BjyyActFragment251Bean() {
    }

    public BjyyActFragment251Bean(int type, BjyyBeanYewu3 mBean) {
        this.type = type;
        this.mBean = mBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BjyyBeanYewu3 getmBean() {
        return mBean;
    }

    public void setmBean(BjyyBeanYewu3 mBean) {
        this.mBean = mBean;
    }
}
