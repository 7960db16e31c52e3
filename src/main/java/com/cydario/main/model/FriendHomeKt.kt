/*
 * Saves a FriendHome's three user groups locally, tagging each user with a whetherFriends code,
 * then posts a list update event.
 */
package com.cydario.main.model

import com.jeremyliao.liveeventbus.LiveEventBus
import com.velretia.socket.xmpp.UserManager

suspend fun FriendHome.saveUser() {
    // 保存用户数据
    userFollows.userDTO?.forEachIndexed { index, user ->
        try {
            // Users pair with follows by index; a null follow list or a shorter one throws here,
            // and the catch skips just that user.
            val friend = userFollows.userFollow?.get(index)!!
            user.source = friend.source
            user.state=friend.state
            user.id=friend.targetId
            // Code 1 marks this first group; the other two loops use 2 and 3.
            user.whetherFriends = 1
            user.chatSetting= friend.toString()
            UserManager.getInstance().saveFriendLoc(user)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    userBlackFollows.userDTO?.forEachIndexed { index, user ->
        try {
            val friend = userBlackFollows.userFollow?.get(index)!!
            user.source = friend.source
            user.state=friend.state
            user.id=friend.targetId
            user.whetherFriends = 2
            user.chatSetting= friend.toString()
            UserManager.getInstance().saveFriendLoc(user)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    userDelFollows.userDTO?.forEachIndexed { index, user ->
        try {
            val friend = userDelFollows.userFollow?.get(index)!!
            user.source = friend.source
            user.state=friend.state
            user.id=friend.targetId
            user.whetherFriends = 3
            user.chatSetting= friend.toString()
            UserManager.getInstance().saveFriendLoc(user)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    // Posted once after all three loops finish, with "loc" as the payload.
    LiveEventBus.get<String>("UPDATE_FRIEND_LIST").post("loc")
}
