/*
 * Dialog callback whose confirm passes the held message list to the given BaseCallBack, while
 * cancel does nothing.
 */
package com.cydario.main.ui.view

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.widget.dialog.ICustomDialog

class ForwardConfirmCallback(
    private val callBack: BaseCallBack,
    private val sendList: ArrayList<ChatMessage>
) : ICustomDialog {
    override fun cancel() {

    }

    override fun confirm() {
        callBack.callBack(sendList)
    }

}
