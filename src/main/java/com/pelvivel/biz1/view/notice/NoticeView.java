/*
 * IView callbacks: success delivers a NotifyBean; no-data and failure each deliver a message
 * string.
 */
package com.pelvivel.biz1.view.notice;

import com.pelvivel.biz1.bean.notice.NotifyBean;
import com.pelvivel.libutils.libmvp.IView;

public interface NoticeView  extends IView{
    public void onNoticeSuccess(NotifyBean bean);
    public void onNoticeNoData(String msg);
    public void onNoticeFail(String msg);
}
