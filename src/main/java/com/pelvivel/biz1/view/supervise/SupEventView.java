package com.pelvivel.biz1.view.supervise;

import com.pelvivel.libutils.libmvp.IView;

/**
 * 督办结果: success carries no data, fail gets the HTTP reason, the server message or net_tips.
 */
public interface SupEventView extends IView {
    void onSupEventSuccess();

    void onSupEventFail(String msg);
}
