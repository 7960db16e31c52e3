/*
 * Closes the loading popup once a forward attempt ends, then picks one of three outcomes. If
 * content holds non-whitespace text, the caller's msg text is shown as a toast or as a message
 * dialog. Otherwise sendList goes straight to callBack.
 */
package com.cydario.main.ui.view

import android.content.Context
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.lxj.xpopup.core.BasePopupView
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.showMessageDialog
import kotlin.jvm.internal.Ref

internal fun forwardSendResult(
    loadDialog: BasePopupView,
    content: StringBuffer,
    isSingle: Boolean,
    context: Context,
    msg: Ref.ObjectRef<String>,
    callBack: BaseCallBack,
    sendList: ArrayList<ChatMessage>
) {
    loadDialog.dismiss()
    // A blank or whitespace-only buffer counts as empty, so sendList is passed on with no prompt.
    if (content.isNotBlank()) {
        if (isSingle) {
            context.toast(msg.element)
        } else {
            // For more than one target, the dialog's confirm button is wired to
            // ForwardConfirmCallback, which holds callBack and sendList. Any continuation then
            // goes through that callback rather than a direct call.
            context.showMessageDialog(
                msg.element, "继续发送", true, ForwardConfirmCallback(
                    callBack, sendList
                )
            )
        }
    } else {
        callBack.callBack(sendList)
    }
}
