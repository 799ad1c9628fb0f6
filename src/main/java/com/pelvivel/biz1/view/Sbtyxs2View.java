/*
 * IView callbacks whose success delivers a plain string; no-data and failure deliver a message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.libutils.libmvp.IView;

public interface Sbtyxs2View extends IView {
    public void OnSbtyxs2Success(String data);

    public void OnSbtyxs2Nodata(String msg);

    public void OnSbtyxs2Fail(String msg);
}
