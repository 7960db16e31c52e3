package com.cydario.commonlib.widget.code

/**
 * The answer of the captcha dialog: whether the user passed it (and the operation behind it
 * succeeded), with the server's answer text when there is one.
 */
interface ImgCodeCallBack {
    fun result(success: Boolean, value: String?)
}
