/*
 * IView callbacks with two success paths, one taking a WorknemchBean and one a NotifyBean, which
 * share one no-data and one failure callback that pass a message.
 */
package com.pelvivel.biz1.view.notice;

import com.pelvivel.biz1.bean.notice.NotifyBean;
import com.pelvivel.biz1.bean.notice.WorknemchBean;
import com.pelvivel.libutils.libmvp.IView;

public interface WorknemchView extends IView{
    public void onWorknemchSuccess(WorknemchBean bean);
    public void onNotifySuccess(NotifyBean bean);
    public void onWorknemchNoData(String msg);
    public void onWorknemchFail(String msg);

}
