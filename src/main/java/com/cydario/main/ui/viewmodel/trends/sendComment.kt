/*
 * Posts a comment on a trend and publishes the outcome as UI state on the main dispatcher. The
 * request body is built from the target id, text and type, and addAitFriend extends it before
 * serialisation. On success the recorded mention spans are cleared. If data is present, the
 * parent's comment count is also raised and either the returned comment or a list position is
 * posted.
 */
package com.cydario.main.ui.viewmodel.trends

import com.velretia.socket.log.logv
import com.velretia.socket.model.TrendsModel
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel.TrendsUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*发送评论*/
internal suspend fun TrendsViewModel.sendComment(
    trendsId: String?,
    content: String?,
    type: Int,
    comment: TrendsModel?,
    position: Int?
) {
    // A null trendsId is sent as an empty string.
    val hashMap = hashMapOf<String, Any>(
        "otherId" to trendsId.orEmpty(),
        "content" to content.toString(),
        "commentType" to type
    )
    // This has to run before serialisation so that its additions reach the JSON body.
    addAitFriend(hashMap)
    val jsonString = hashMap.toJsonString()
    jsonString.logv()
    val result = httpHelper.comment(jsonString.toJsonRequestBody())
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                // The spans are cleared on any success, even when data is null.
                aitManager?.spans?.records?.clear()
                val data = result.data
                if (null != data) {
                    // A null count counts as 0, so 4 becomes 5 and null becomes 1.
                    comment?.commentNum = (comment?.commentNum ?: 0) + 1
                    toast("评论成功")
                    // The comment object is posted only for type 1 or a null position, and only
                    // when the response has "content". Otherwise the position is posted, with 1
                    // used when it is null.
                    if (type == 1 || position == null) {
                        if (data.has("content")) {
                            _uiState.value = TrendsUiModel(comment = data)
                            return@withContext
                        }
                    }
                    _uiState.value = TrendsUiModel(commentPosition = position ?: 1)
                }
            }

            is HttpHelper.Error -> {
                _uiState.value = TrendsUiModel(showError = result.exception.message)
            }
        }
    }
}
