/*
 * Stand-in for XPopup (not served): the options of one popup. The app sets them under the library's
 * shrunk field names (a..x), and XPopup.Builder fills the same fields; each field's meaning and default
 * are read from those callers (the ~55 sites that fill a PopupInfo by hand repeat the defaults).
 */
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    /** dismiss on back pressed */
    public Boolean a = true;
    /** dismiss on a touch outside the content */
    public Boolean b = true;
    /** a dim shadow behind the content */
    public Boolean c = true;
    /** a blurred copy of the screen behind the content */
    public Boolean d = false;
    /** the view an attached popup points at */
    public View e;
    /** the show animation */
    public PopupAnimation f;
    /** the touch point an attached popup points at (instead of e) */
    public PointF g;
    /** max width in px (0: the popup type's default) */
    public int h;
    /** width in px (0: the content's own) */
    public int i;
    /** max height in px (0: no limit) */
    public int j;
    /** focus the first EditText when shown */
    public Boolean k = false;
    /** move up above the soft keyboard */
    public Boolean l = true;
    /** where an attached or drawer popup goes */
    public PopupPosition m;
    /** drag to dismiss (bottom popups) */
    public Boolean n = true;
    /** vertical offset in px of an attached popup */
    public int o;
    /** keep the status bar (not covered) */
    public Boolean q = true;
    /** take focus when shown */
    public Boolean r = true;
    /** keep the navigation bar (not covered) */
    public Boolean s = true;
    /** shown as a view in the activity's window rather than a window of its own */
    public boolean t = false;
    /** dark theme for the library's built-in popups */
    public boolean u = false;
    /** tear the content down on dismiss (the next show builds it again) */
    public boolean v = false;
    /** animation duration in ms (-1: the default) */
    public int w = -1;
    /** cover the soft keyboard */
    public Boolean x = false;
    /** close the library's built-in popups after a choice (XPopup.Builder.autoDismiss; no short name is set) */
    public Boolean autoDismiss = true;

    public boolean isCenterHorizontal = false;

    public boolean isLightNavigationBar = false;

    public boolean isLightStatusBar = false;
}
