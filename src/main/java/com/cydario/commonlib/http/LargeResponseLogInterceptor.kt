/*
 * Wraps each response body so that the bytes the caller actually reads are counted, and logs a
 * warning with the method and full URL when the body is closed after more than 1 MB was read. The
 * count depends on the caller's reads, so a body closed unread or part-read is judged only by what
 * was consumed.
 */
package com.cydario.commonlib.http

import com.cydario.commonlib.helper.logger.LogUtilBase
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer

/**
 * 记录返回体较大的请求日志。
 * 不修改请求与响应内容。
 */
class LargeResponseLogInterceptor : Interceptor {

    companion object {
        private const val TAG = "BigResponse"
        /** 超过此字节数打 WARN */
        private const val WARN_BYTES = 1 * 1024 * 1024L // 1MB
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Responses with no body are returned unchanged.
        val body = response.body ?: return response

        val contentType = body.contentType()
        val path = request.url.toString()
        val method = request.method
        var totalBytesRead = 0L

        // totalBytesRead counts only bytes pulled through this source. A read that returns -1 (end
        // of stream) is not added.
        val source = object : ForwardingSource(body.source()) {
            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                if (read != -1L) totalBytesRead += read
                return read
            }

            override fun close() {
                super.close()
                // The check runs after close: a body of 1,048,577 bytes triggers the warning,
                // while one of exactly 1,048,576 bytes does not.
                if (totalBytesRead > WARN_BYTES) {
                    LogUtilBase.w(
                        TAG,
                        "大头响应 $method $path bytes=$totalBytesRead"
                    )
                }
            }
        }.buffer()

        val newBody = object : ResponseBody() {
            override fun contentType() = contentType
            // The content length is copied from the original body, so it stays -1 when the server
            // did not send one.
            override fun contentLength() = body.contentLength()
            override fun source() = source
        }

        return response.newBuilder().body(newBody).build()
    }
}
