/*
 * IView callbacks shaped like Sbtyxs2View: a string on success, a message on no-data or failure.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.libutils.libmvp.IView;

public interface Sbtyxs3View extends IView {
    public void OnSbtyxs3Success(String data);

    public void OnSbtyxs3Nodata(String msg);

    public void OnSbtyxs3Fail(String msg);
}
