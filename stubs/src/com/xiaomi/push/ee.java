/*
 * Stand-in for com.xiaomi.push.ee, the Xiaomi push SDK's command names (short name from R8; not
 * served); a_6 is the command string that the answers carry.
 */
package com.xiaomi.push;

public enum ee {
    COMMAND_REGISTER("register"),
    COMMAND_SET_ALIAS("set-alias"),
    COMMAND_UNSET_ALIAS("unset-alias"),
    COMMAND_SUBSCRIBE_TOPIC("subscribe-topic"),
    COMMAND_UNSUBSCRIBE_TOPIC("unsubscibe-topic"),
    COMMAND_SET_ACCEPT_TIME("accept-time");

    public final String a_6;

    ee(String command) {
        a_6 = command;
    }
}
