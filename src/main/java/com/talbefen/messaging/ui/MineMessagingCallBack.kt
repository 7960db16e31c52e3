/*
 * Acts on a dialog result for one message. The result "0" opens the delete dialog. Any other value
 * toggles secrecy, passing 1 for a non-secret message and 0 for a secret one.
 */
package com.talbefen.messaging.ui

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.constant.BaseCallBack

class MineMessagingCallBack(private val activity:MineMessagingActivity, private val msg:ChatMessage):BaseCallBack{
    override fun callBack(a: Any) {
        if ("0"==a.toString()){
            activity.deleteDialog(msg)
            return
        }
        if (!msg.isSecret){
            activity.mViewModel.secretMessaging(msg,1)
        }else{
            activity.mViewModel.secretMessaging(msg,0)
        }
    }
}
