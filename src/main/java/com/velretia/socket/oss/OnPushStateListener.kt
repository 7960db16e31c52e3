/*
 * Callback receiving an upload's result string or an error message.
 */
package com.velretia.socket.oss

interface OnPushStateListener {
    fun onSuccess(result: String)
    fun onFailure(error: String)
}
