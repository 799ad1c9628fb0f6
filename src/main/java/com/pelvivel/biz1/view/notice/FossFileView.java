/*
 * IView callbacks: success delivers an UploadBeanYewu; no-data and failure each deliver a message
 * string.
 */
package com.pelvivel.biz1.view.notice;

import com.pelvivel.biz1.bean.notice.UploadBeanYewu;
import com.pelvivel.libutils.libmvp.IView;

public interface FossFileView extends IView {
    public void OnossFileSuccess(UploadBeanYewu data);

    public void OnossFileNodata(String msg);

    public void OnossFileFail(String msg);

}
