/*
 * IView callbacks: success passes a message with a DictionariesBean list; no-data and failure pass
 * a message plus a parentCode string.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.event.DictionariesBean;
import com.pelvivel.libutils.libmvp.IView;

import java.util.List;

public interface DictionariesView extends IView{
    void  onDictionariesSuccess(String msg,List<DictionariesBean> dictionariesBeanList);
    void onDictionariesNoData(String msg, String parentCode);
    void onDictionariesFail(String msg, String parentCode);
}
