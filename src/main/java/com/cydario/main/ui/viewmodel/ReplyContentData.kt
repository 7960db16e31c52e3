package com.cydario.main.ui.viewmodel

import com.cydario.main.model.AutoReply

/**
 * Top-level lazy delegate, so all AutoReplyViewModel instances share one list.
 */
val AutoReplyViewModel.replyContentData: MutableList<AutoReply.AutoReplyContentVo> by lazy {
    mutableListOf<AutoReply.AutoReplyContentVo>()
}
