/*
 * Closes the screen by hiding the keyboard first, then finishing the activity.
 */
package com.cydario.main.ui.viewmodel.chat

import android.app.Activity
import android.content.Context

import com.cydario.commonlib.helper.sys.AppUtils

/** 隐藏输入法并关闭页面 */
internal fun finishSendBlessingBag(context: Context) {
    // The context must be an Activity, or this cast throws.
    AppUtils.hideInputMethod(context as Activity)
    context.finish()
}
