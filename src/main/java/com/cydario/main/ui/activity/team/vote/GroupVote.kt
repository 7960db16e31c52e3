package com.cydario.main.ui.activity.team.vote

import com.velretia.socket.uikit.attachment.VoteAttachment
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.http.groupVote
import com.lxj.xpopup.impl.LoadingPopupView
import com.cydario.commonlib.constant.BaseCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Submits the vote; on success updates the stored vote message and notifies the caller, then always hands the result to the dialog.
suspend fun sendGroupVote(map:HashMap<String,Any>,msgId:String,callBack: BaseCallBack, dialog: LoadingPopupView?){
    val mResult = groupVote(map)
    // Any other result type skips the stored-message update and the callback, but still reaches
    // showVoteResult below.
    if (mResult is VoteAttachment) {
        MsgManager.getInstance().updateGroupVoteMsg(msgId, mResult)
        // The callback runs on the main thread, only after the stored vote message has been
        // updated.
        withContext(Dispatchers.Main) {
            showVoteCallBack(callBack)
        }
    }
    withContext(Dispatchers.Main) {
        showVoteResult(dialog,mResult)
    }
}
