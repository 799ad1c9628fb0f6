/*
 * IView callbacks: success delivers a ClassificationListBean; no-data and failure each deliver a
 * message string.
 */
package com.pelvivel.biz1.view.home;

import com.pelvivel.biz1.bean.home.ClassificationListBean;
import com.pelvivel.libutils.libmvp.IView;

public interface ClassificationView extends IView {
    void onClassficationDataSuccess(ClassificationListBean classficationListBean);
    void onClassficationDataNoData(String msg);
    void onClassficationDataFail(String msg);
}
