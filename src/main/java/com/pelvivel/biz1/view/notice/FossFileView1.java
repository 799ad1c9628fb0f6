/*
 * Like FossFileView, but success also passes an id string alongside the UploadBeanYewu; no-data
 * and failure pass a message.
 */
package com.pelvivel.biz1.view.notice;

import com.pelvivel.biz1.bean.notice.UploadBeanYewu;
import com.pelvivel.libutils.libmvp.IView;

public interface FossFileView1 extends IView {
    public void OnossFileSuccess(UploadBeanYewu data, String id);

    public void OnossFileNodata(String msg);

    public void OnossFileFail(String msg);



}
