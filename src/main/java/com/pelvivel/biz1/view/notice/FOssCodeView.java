/*
 * IView callbacks: success delivers an FOssCodeBean; no-data and failure deliver a message string.
 */
package com.pelvivel.biz1.view.notice;

import com.pelvivel.biz1.bean.notice.FOssCodeBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FOssCodeView extends IView{
    void onOssCodeSuccess(FOssCodeBean bean);
    void onOssCodeNoData(String msg);
    void onOssCodeFail(String msg);


}
