/*
 * IView callbacks named after dictionaries: success delivers a CommonTreeTypeBean list, no-data
 * takes no arguments, failure takes a message.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.CommonTreeTypeBean;
import com.pelvivel.libutils.libmvp.IView;

import java.util.List;

public interface EventTypeView  extends IView {
    void onDictionariesSuccess(List<CommonTreeTypeBean> data);
    void onDictionariesNoData();
    void onDictionariesFail(String msg);

}
