/*
 * IView callbacks: success delivers an HTyxs1Bean, while no-data and failure deliver only a
 * message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.HTyxs1Bean;
import com.pelvivel.libutils.libmvp.IView;

public interface Sbtyxs1View extends IView {
    public void OnSbtyxs1Success(HTyxs1Bean data);

    public void OnSbtyxs1Nodata(String msg);

    public void OnSbtyxs1Fail(String msg);
}
