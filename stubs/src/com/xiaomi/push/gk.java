/*
 * Stand-in for com.xiaomi.push.gk, the Xiaomi push SDK's tiny-data item (short name from R8; not
 * served): a category, a name and a value; d_5() describes it.
 */
package com.xiaomi.push;

public class gk {
    public String category;
    public String name;
    public String data;

    public String d_5() {
        return "TinyData{" + category + "/" + name + "=" + data + "}";
    }
}
