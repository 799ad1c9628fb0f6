/*
 * Same method names as ClassificationView, but success delivers a ClassificationListByPageBean;
 * no-data and failure deliver a message.
 */
package com.pelvivel.biz1.view.home;

import com.pelvivel.biz1.bean.home.ClassificationListByPageBean;
import com.pelvivel.libutils.libmvp.IView;

public interface ClassificationByPageView extends IView {
    void onClassficationDataSuccess(ClassificationListByPageBean classficationListBean);
    void onClassficationDataNoData(String msg);
    void onClassficationDataFail(String msg);
}
