/*
 * Adapts COS SDK result callbacks to an optional OnPushStateListener and turns success into the
 * URL OssManager.getObjectResultUrl gives for the stored cosPath.
 */
package com.velretia.socket.oss

import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.cydario.commonlib.helper.logger.LogUtilBase

internal class PushResultListener(
    private val onPushStateListener: OnPushStateListener?,
    private val ossManager: OssManager,
    private val cosPath: String
) : CosXmlResultListener {
    override fun onFail(
        request: CosXmlRequest,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        // A client exception takes precedence. Its message is reported, or the fallback text if it
        // has none. Logging happens even when no listener is set.
        if (clientException != null) {
            // 本地异常抛出的异常
            LogUtilBase.w(clientException)
            onPushStateListener?.onFailure(clientException.message ?: "SDK上传失败")
        } else {
            // 服务器返回的异常
            if (serviceException != null) {
                LogUtilBase.w(serviceException)
            }
            // Reached when clientException is null. It logs any service exception and reports its
            // message, or the service fallback text when the exception or its message is null,
            // including when both exceptions are null.
            onPushStateListener?.onFailure(serviceException?.message ?: "SDK上传服务器异常")
        }
    }

    override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
        // The SDK result object is ignored. Only cosPath determines the reported string.
        onPushStateListener?.onSuccess(ossManager.getObjectResultUrl(cosPath))
    }

}
