/*
 * Stand-in for com.xiaomi.push.ds, the Xiaomi push SDK's performance processor of its client reports
 * (IPerfProcessor, short name from R8; not served).
 */
package com.xiaomi.push;

import java.util.Map;

public interface ds {
    void setPerfMap(Map map);
}
