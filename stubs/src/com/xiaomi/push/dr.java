/*
 * Stand-in for com.xiaomi.push.dr, the Xiaomi push SDK's event processor of its client reports
 * (IEventProcessor, short name from R8; not served).
 */
package com.xiaomi.push;

import java.util.Map;

public interface dr {
    void setEventMap(Map map);
}
