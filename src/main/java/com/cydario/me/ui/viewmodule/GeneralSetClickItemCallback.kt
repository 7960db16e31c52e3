/*
 * Saves a send type chosen in general settings and confirms it with a toast.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.putSendType
import com.cydario.commonlib.helper.logger.toast

class GeneralSetClickItemCallback : BaseCallBack {
    override fun callBack(a: Any) {
        (a as? Int)?.apply {
            putSendType(this)
            toast("设置成功")
        }
    }
}
