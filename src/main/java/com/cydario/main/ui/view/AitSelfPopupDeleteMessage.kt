/*
 * Suspending delete for one at-message row.
 */
package com.cydario.main.ui.view

import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.AitSelfMessage

/**
 * 删除item
 */
internal suspend fun deleteMessage(item: AitSelfMessage){
    // Important rows are kept and only have their flag set back to 0; all other rows are deleted
    // outright.
    if (item.important == 1){
        MsgManager.getInstance().updateAitSelf(item.id, 0)
    }else{
        MsgManager.getInstance().deleteAitMsg(item.id)
    }
}
