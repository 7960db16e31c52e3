/*
 * Handles HMS push callbacks: a new token is saved when non-empty, logged and broadcast inside the
 * app; token errors are logged, and the message, send and sent callbacks do nothing beyond the
 * superclass.
 */
package com.cydario.commonlib.push

import android.content.Intent
import com.velretia.socket.log.loge
import com.velretia.socket.log.logv
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.putPushId

//华为
class HuaweiMsgService : HmsMessageService() {
    /**
     * 注册华为推送
     */
    override fun onNewToken(pushToken: String) {
        if (!pushToken.isEmptyBase()) {
            putPushId(pushToken)
        }
        "华为推送注册成功token:$pushToken".logv()
        // The broadcast goes out even when the token is empty and was not saved.
        sendTokenToDisplay(pushToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
    }

    override fun onSendError(p0: String?, p1: Exception?) {

    }

    override fun onMessageSent(p0: String?) {

    }

    override fun onTokenError(e: Exception) {
        super.onTokenError(e)
        "华为推送 token:获取失败 ${e.message}".loge()
    }

    /**
     * 广播新的token
     */
    private fun sendTokenToDisplay(token: String?) {
        val intent = Intent("com.huawei.codelabpush.ON_NEW_TOKEN")
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(packageName)
        intent.putExtra("token", token)
        sendBroadcast(intent)
    }
}
