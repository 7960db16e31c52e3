package com.cydario.main.ui.viewmodel

import com.cydario.main.model.AutoReply

/**
 * Reads the view model's own list (its member of the same name), so each AutoReplyViewModel
 * keeps its replies apart.
 */
val AutoReplyViewModel.replyContentData: MutableList<AutoReply.AutoReplyContentVo>
    get() = this.replyContentData
