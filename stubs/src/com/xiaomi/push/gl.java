/*
 * Stand-in for com.xiaomi.push.gl, the Xiaomi push SDK's online-config keys (short name from R8; not
 * served); a() is the key's number in the config.
 */
package com.xiaomi.push;

public enum gl {
    AggregatePushSwitch(1),
    OcVersionCheckFrequency(2),
    SyncInfoFrequency(3);

    private final int key;

    gl(int key) {
        this.key = key;
    }

    public int a() {
        return key;
    }
}
