/*
 * IView callbacks: success passes an untyped Object; no-data and failure pass a message.
 */
package com.pelvivel.biz1.view.notice;

import com.pelvivel.libutils.libmvp.IView;

public interface FPyqSaveView extends IView {
    public void OnPyqSaveSuccess(Object data);

    public void OnPyqSaveNodata(String msg);

    public void OnPyqSaveFail(String msg);
}
