/*
 * Stand-in for XPopup (com.lxj.xpopup.interfaces.XPopupCallback): told when a popup has been
 * shown and when it has been dismissed.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
}
