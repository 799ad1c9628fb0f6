/*
 * IView callbacks: success delivers an FSjkbBean; no-data and failure deliver a message string.
 */
package com.pelvivel.biz1.view.notice;

import com.pelvivel.biz1.bean.notice.FSjkbBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FSjkbView extends IView{
    void onSjkbSuccess(FSjkbBean bean);
    void onSjkbNoData(String msg);
    void onSjkbFail(String msg);
}
