/*
 * Stand-in for XPopup (com.lxj.xpopup.interfaces.OnInputConfirmListener): callback of the built-in popups.
 */
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
