/*
 * IView callbacks: success passes an untyped Object; no-data and failure pass a message string.
 */
package com.pelvivel.biz1.view.notice;

import com.pelvivel.libutils.libmvp.IView;

public interface FupdateReadView extends IView{
    public void onupdateReadSuccess(Object data);
    public void onupdateReadNoData(String msg);
    public void onupdateReadFail(String msg);

}
