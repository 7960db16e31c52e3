package com.cydario.main.ui.activity.team.vote

import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.logger.toast
import com.lxj.xpopup.impl.LoadingPopupView
import com.velretia.socket.uikit.attachment.VoteAttachment

/** Tells the caller the vote went through. */
internal fun showVoteCallBack(callBack: BaseCallBack) {
    callBack.callBack("")
}

/** Closes the loading dialog; a refusal is shown as its message. */
internal fun showVoteResult(dialog: LoadingPopupView?, result: Any?) {
    dialog?.dismiss()
    if (result != null && result !is VoteAttachment) {
        result.toString().toast()
    }
}
