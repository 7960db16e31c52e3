/*
 * Stand-in for XPopup (not served): where an attached popup (above or below its view) or a drawer
 * (left) goes.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left,
    Top,
    Bottom
}
