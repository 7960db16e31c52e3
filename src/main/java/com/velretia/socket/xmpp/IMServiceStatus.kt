/*
 * Enumerates IM service commands, each with an action string; UNKOWN's is empty.
 */
package com.velretia.socket.xmpp

import java.io.Serializable

enum class IMServiceStatus(var action: String) : Serializable {
    UNKOWN(""),
    CONNECT("IM_SERVICE_CONNECT"),
    LOGOUT("IM_SERVICE_LOGOUT"),
    SEND("IM_SERVICE_SEND"),
    BATCH_SEND("IM_SERVICE_BATCH_SEND"),
    DESTROY("IM_SERVICE_DESTROY");
}
