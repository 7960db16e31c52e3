package com.velretia.socket.uikit

import android.content.Context
import com.cydario.baselib.base.constant.IMMessage

/**
 * 联系人头像点击事件
 */
interface SessionEventListener {

    /**
     * 点击头像事件
     * @param context 上下文
     * @param message 被点击头像所在的消息
     */
    fun onAvatarClicked(context: Context, message: IMMessage)

    /**
     * Long-press counterpart of onAvatarClicked, with the same arguments.
     */
    fun onAvatarLongClicked(context: Context, message: IMMessage)
}
