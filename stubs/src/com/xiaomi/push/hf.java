/*
 * Stand-in for com.xiaomi.push.hf, the Xiaomi push SDK's upstream notification message (short name
 * from R8; not served): id, app id, type, whether it needs an answer, and its extra values (a_11).
 */
package com.xiaomi.push;

import java.util.Map;

public class hf {
    public String a;
    public String b;
    public String c;
    public boolean d = true;
    public Map<String, String> a_11;

    public hf a(String id) {
        a = id;
        return this;
    }

    public hf b(String appId) {
        b = appId;
        return this;
    }

    public hf c(String type) {
        c = type;
        return this;
    }

    public hf a(boolean requireAck) {
        d = requireAck;
        return this;
    }

    public Map<String, String> a_9() {
        return a_11;
    }
}
