/*
 * Builds the top-bar view for a chat message. The message type picks a view class, and that class
 * inflates and fills its own layout in its constructor. The function returns the resulting root
 * view.
 */
package com.cydario.main.ui.activity.team.chat

import android.content.Context
import android.view.View
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.main.ui.activity.team.chat.topview.ISqtCallBack
import com.cydario.main.ui.activity.team.chat.topview.SqTopAudioView
import com.cydario.main.ui.activity.team.chat.topview.SqTopCardView
import com.cydario.main.ui.activity.team.chat.topview.SqTopImageView
import com.cydario.main.ui.activity.team.chat.topview.SqTopTextView

fun getSqtTopView(context: Context, message: ChatMessage, callBack: ISqtCallBack): View? {
    return when(message.msgType){
        MsgTypeEnum.audio -> SqTopAudioView(context, message, callBack).view
        MsgTypeEnum.groupCard -> SqTopCardView(context, message, callBack).view
        MsgTypeEnum.text -> SqTopTextView(context, message, callBack).view
        // Video, multi-image, emotion and image messages share the thumbnail layout. Any other
        // type returns null, so no top view is produced.
        MsgTypeEnum.video,
        MsgTypeEnum.moreImage,
        MsgTypeEnum.emotion,
        MsgTypeEnum.image -> SqTopImageView(context, message, callBack).view
        else -> null
    }
}
