/*
 * Declares callbacks for PoCard types with only two outcomes. Success gets a List of
 * PoCardTypeBean, and failure gets a message.
 */
package com.pelvivel.biz1.view.regularvisits;

import com.pelvivel.biz1.bean.regularvisits.PoCardTypeBean;
import com.pelvivel.libutils.libmvp.IView;

import java.util.List;

public interface PoCardView extends IView {
    void onPoCardSuccess(List<PoCardTypeBean> response);

    void onPoCardFail(String message);
}
