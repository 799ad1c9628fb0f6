/*
 * Stand-in for XPopup (com.lxj.xpopup.enums.PopupPosition): where an attached popup sits next
 * to its atView. Only the position the code uses is listed.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Right
}
