/*
 * IView callbacks: success delivers a PyqBeanYewu result; no-data and failure each deliver a
 * message string.
 */
package com.pelvivel.biz1.view.notice;

import com.pelvivel.biz1.bean.notice.PyqBeanYewu;
import com.pelvivel.libutils.libmvp.IView;

public interface FWechatMomentsView extends IView{
    public void OnWechatMomentsSuccess(PyqBeanYewu result);

    public void OnWechatMomentsNodata(String msg);

    public void OnWechatMomentsFail(String msg);
}
