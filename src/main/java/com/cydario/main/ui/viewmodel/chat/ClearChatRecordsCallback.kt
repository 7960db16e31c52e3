/*
 * Hands the message list to the callback, and any Exception it throws is printed and swallowed.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.baselib.base.constant.IMMessage

/**
 * 清空聊天记录回调
 * */
private fun clearChatRecordsCallback(
    callBack: (List<IMMessage>) -> Unit,
    list: ArrayList<IMMessage>
) {
    try {
        callBack(list)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    
}
