/*
 * Stand-in for XPopup (not served): the options of one popup. Field names are the ones the app's
 * code sets (the library's shrunk names); what each means is read from those callers.
 */
package com.lxj.xpopup.core;

public class PopupInfo {
    /** dismiss on back pressed */
    public Boolean a = true;
    /** dismiss on touch outside */
    public Boolean b = true;
    /** dismiss automatically after a click inside */
    public Boolean c = true;
    public Boolean d = false;
    public Object e;
    public Object f;
    public Object g;
    public Boolean k = false;
    public Boolean l = true;
    public Object m;
    public Boolean n = true;
    public Boolean q = true;
    public Boolean r = true;
    public Boolean s = true;
    public Boolean t = false;
    public Boolean u = false;
    public int w = -1;
    public Boolean x = false;
    public Boolean v = false;
}
