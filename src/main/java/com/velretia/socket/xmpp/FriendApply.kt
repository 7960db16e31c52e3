/*
 * Keeps the unread friend-request count in the "user_sp_name" preferences under FRIEND_COUNT and
 * posts every new value to unReadFriendTotalNum for observers.
 */
package com.velretia.socket.xmpp

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.sys.Prefs

object FriendApply {

    val unReadFriendTotalNum= MutableLiveData<Int>()

    /**
     * 未读好友申请[user_friend_count]
     */
    private const val FRIEND_COUNT = "user_friend_count"

    /**
     * * 添加好友申请
     */
    fun addFriendApplyCount(num: Int = 1) {
        val count=getFriendApplyCount()
        // The Kotlin apply block runs after write returns, and postValue lets this be called from
        // any thread.
        Prefs.with("user_sp_name").write(FRIEND_COUNT, count + num).apply {
            unReadFriendTotalNum.postValue(count + num)
        }
    }

    /**
     * * 清空好友申请未读数
     */
    fun clearFriendApplyCount() {
        Prefs.with("user_sp_name").write(FRIEND_COUNT, 0).apply {
            unReadFriendTotalNum.postValue(0)
        }
    }

    /**
     * * 读取好友申请未读数
     */
    fun getFriendApplyCount(): Int = Prefs.with("user_sp_name").readInt(FRIEND_COUNT, 0)
}
