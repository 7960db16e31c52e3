/*
 * Callback that receives an upload's result code and a possibly null URL.
 */
package com.cydario.baselib.base.constant

interface UploadCallBack {
    fun callBack(code: Int, url: String?)
}
