/*
 * Fetches one page of followed users, caches it and appends it to dataUser, then either requests
 * the next page or shows the list on the main thread. On a failed request, dataUser is replaced by
 * UserManager's double friends, which are shown instead. The final display runs only if
 * isStartUpdate is true, and the flag is cleared once loading ends.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FriendsViewModel.queryFriendsPage(type: Int, groupId: String?, offset: Int) {
    val map = hashMapOf<String, String>()
    // 按类型设置查询参数
    if (type == 2) {
        map["type"] = type.toString()
    } else if (type == 3) {
        map["scene"] = "2"
    }
    if (!groupId.isNullOrEmpty()) {
        map["groupId"] = groupId
    }
    map["offset"] = offset.toString()
    map["limit"] = UIKitImpl.friendCountLoadOnce.toString()

    val result = httpHelper.userFollows(map)
    if (result !is HttpHelper.Success) {
        /*退出更新*/
        isStartUpdate = false

        dataUser.run {
            clear()
            addAll(UserManager.instance.getAllDoubleFriends())
        }
        withContext(Dispatchers.Main) {
            if (type == FriendsViewModel.FRIENDS_ONE_LINE) { // 获取所有双好友,兼容广播
                showDataUsersAgain()
            } else {
                showDataUsers()
            }
        }
        isStartUpdate = false
        return
    }

    val data: List<User>? = result.data?.filterNotNull()
    if (!data.isNullOrEmpty()) {
        UserManager.instance.run {
            saveBatchFriendLoc(data)
        }
        dataUser.addAll(data)
    }

    //判断是否需要加载下一页
    if (data != null && data.size == UIKitImpl.friendCountLoadOnce) {
        queryFriends(offset + 1, type)
        return
    }

    if (!isStartUpdate) return

    withContext(Dispatchers.Main) {
        if (type == FriendsViewModel.FRIENDS_ONE_LINE) { // 获取所有双好友,兼容广播
            showDataUsersAgain()
        } else {
            showDataUsers()
        }
    }
    /*退出更新*/
    isStartUpdate = false
}
