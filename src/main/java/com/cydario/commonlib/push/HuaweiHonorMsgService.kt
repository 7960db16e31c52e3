/*
 * Handles Honor push callbacks: a non-empty new token is saved through putPushId and logged, while
 * data messages are only logged.
 */
package com.cydario.commonlib.push

import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg
import com.velretia.socket.log.logv
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.putPushId

class HuaweiHonorMsgService : HonorMessageService() {
    override fun onNewToken(pushToken: String?) {
        if (!pushToken.isEmptyBase()) {
            // The !! relies on isEmptyBase treating null as empty.
            putPushId(pushToken!!)
        }
        "荣耀推送注册成功token:$pushToken".logv()
    }

    override fun onMessageReceived(msg: HonorPushDataMsg?) {
        "收到荣耀推送消息:${msg?.data}".logv()
    }
}
