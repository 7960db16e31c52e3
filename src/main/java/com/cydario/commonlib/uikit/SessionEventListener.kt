package com.cydario.commonlib.uikit

import android.content.Context
import com.cydario.baselib.base.constant.IMMessage

/**
 * 会话管理点击事件回调处理集合
 */
public interface SessionEventListener {
    /**
     * 点击头像
     *
     * @param context    上下文
     * @param message    聊天消息
     */
    fun onAvatarClicked(context: Context, message: IMMessage)

    /**
     * 长按头像
     *
     * @param context    上下文
     * @param message    聊天消息
     */
    fun onAvatarLongClicked(context: Context, message: IMMessage)
}
