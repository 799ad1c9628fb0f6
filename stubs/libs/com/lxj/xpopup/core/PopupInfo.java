/*
 * Stand-in for XPopup (com.lxj.xpopup.core.PopupInfo): the settings an XPopup.Builder gives to
 * the popup it creates.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    /** 内置弹窗（确认、列表）点按钮/选项后自动关闭 */
    public Boolean autoDismiss = true;
    public boolean isDestroyOnDismiss = false;
    public boolean enableDrag = true;
    public boolean isViewMode = false;
    public boolean hasStatusBarShadow = false;
    public boolean isDarkTheme = false;
    public View atView;
    public PopupPosition popupPosition;
    public int offsetX;
    public int offsetY;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public XPopupCallback xPopupCallback;
}
