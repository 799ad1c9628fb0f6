/*
 * Declares callbacks named onVisNetsork with two outcomes. Success gets a List of VisNetworkBean,
 * and failure gets a message String.
 */
package com.pelvivel.biz1.view.regularvisits;

import com.pelvivel.biz1.bean.regularvisits.VisNetworkBean;
import com.pelvivel.libutils.libmvp.IView;

import java.util.List;

public interface VisNetworkView extends IView {
    void onVisNetsorkSuccess(List<VisNetworkBean> response);

    void onVisNetsorkFail(String message);
}
