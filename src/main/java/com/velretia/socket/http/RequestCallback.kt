/*
 * Takes a request's outcome: a typed result on success, or an error code and message.
 */
package com.velretia.socket.http

interface RequestCallback<T> {
    /**
     * 请求成功回调
     */
    fun onSuccess(result: T)

    /**
     * 请求失败回调
     */
    fun onFailed(error: Int, msg: String)

}
