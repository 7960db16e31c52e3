/*
 * Decides whether the current user may comment on a post and hands the result to the detail screen
 * on the main thread.
 */
package com.cydario.main.ui.activity.trends

import com.velretia.socket.model.TrendsModel
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkCanComment(activity: TrendsDetailActivity, trendsModel: TrendsModel) {
    // canComment 2 allows anyone and 1 allows only a friend whose whetherFriends is 1, while the
    // user's own posts are always allowed.
    var canComment = trendsModel.canComment == 2
    val friendId = trendsModel.user?.id ?: trendsModel.userId
    if (friendId == ConfigOptions.loginId)
        canComment = true
    else if (trendsModel.canComment == 1) {
        val userId = trendsModel.user?.id ?: trendsModel.userId
        if (userId != null) {
            val friend = UserManager.getInstance().getByFriendId(userId)
            if (friend != null && friend.whetherFriends == 1) {
                canComment = true
            }
        }
    }
    withContext(Dispatchers.Main) {
        activity.setCanCommentOnMain(canComment, trendsModel)
    }
}
