/*
 * Stand-in for XPopup (com.lxj.xpopup.interfaces.OnCancelListener): callback of the built-in popups.
 */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
