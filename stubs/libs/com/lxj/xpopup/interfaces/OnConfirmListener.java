/*
 * Stand-in for XPopup (com.lxj.xpopup.interfaces.OnConfirmListener): callback of the built-in popups.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
