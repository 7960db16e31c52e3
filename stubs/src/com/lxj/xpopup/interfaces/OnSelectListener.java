/*
 * Stand-in for XPopup (not served): the callback of a list popup: the chosen row and its text.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
