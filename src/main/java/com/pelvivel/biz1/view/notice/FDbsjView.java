/*
 * IView callbacks: success delivers an FDbsjBean; no-data and failure deliver a message string.
 */
package com.pelvivel.biz1.view.notice;

import com.pelvivel.biz1.bean.notice.FDbsjBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FDbsjView extends IView {
    void onDbsjSuccess(FDbsjBean bean);
    void onDbsjNoData(String msg);
    void onDbsjFail(String msg);
}
