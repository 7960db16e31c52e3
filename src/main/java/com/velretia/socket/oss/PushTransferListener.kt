/*
 * Same role as PushResultListener: it forwards COS upload outcomes to an optional
 * OnPushStateListener and reports the object URL for cosPath on success.
 */
package com.velretia.socket.oss

import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.cydario.commonlib.helper.logger.LogUtilBase

internal class PushTransferListener(
    private val onPushStateListener: OnPushStateListener?,
    private val ossManager: OssManager,
    private val cosPath: String
) : CosXmlResultListener {
    override fun onFail(
        request: CosXmlRequest,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        // Logs only the first non-null exception, checking the client exception first.
        when {
            clientException != null -> {
                // 本地异常抛出的异常
                LogUtilBase.w(clientException)
            }
            serviceException != null -> {
                // 服务器返回的异常
                LogUtilBase.w(serviceException)
            }
        }
        // The message falls through client, then service, then one fallback. Example: a client
        // exception with a null message and a service exception with message "x" reports "x",
        // where PushResultListener would report its client fallback.
        onPushStateListener?.onFailure(
            clientException?.message ?: serviceException?.message ?: "SDK上传失败"
        )
    }

    override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
        // Ignores the SDK result and reports only the URL derived from cosPath.
        onPushStateListener?.onSuccess(ossManager.getObjectResultUrl(cosPath))
    }

}
