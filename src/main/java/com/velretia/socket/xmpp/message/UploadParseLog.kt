/*
 * Passes the string held in the time reference to uploadLog on the OssManager singleton.
 */
package com.velretia.socket.xmpp.message

import com.velretia.socket.oss.OssManager
import kotlin.jvm.internal.Ref

suspend fun uploadParseLog(time: Ref.ObjectRef<String>) {
    OssManager.getInstance().uploadLog(time.element)
}
