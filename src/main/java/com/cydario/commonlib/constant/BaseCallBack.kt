package com.cydario.commonlib.constant

/**
 * A one-method callback that dialogs, pickers and helpers hand their result to.
 */
interface BaseCallBack {
    fun callBack(a: Any)
}
