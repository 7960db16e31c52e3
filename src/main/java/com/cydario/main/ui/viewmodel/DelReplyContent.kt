/*
 * Deletes one auto-reply content by its id and passes the result to delReplyContentUi.
 */
package com.cydario.main.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 删除自动回复内容
 */
 suspend fun AutoReplyViewModel.delReplyContent(id: String) {
        val map = hashMapOf<String, Any?>("contentId" to id)
        // The request runs on the caller's dispatcher, and only the state update switches to Main.
        val result = httpHelper.delReplyContent(map)
        withContext(Dispatchers.Main) {
            delReplyContentUi(result)
        }
}
