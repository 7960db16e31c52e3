/*
 * Sends a mute update for one group member, built from the view model's groupId, userId and member
 * mark plus the caller's mute time. The result is then passed, with the chosen flags, to
 * modifyGroupMemberMute on the main thread.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.helper.ext.getUserId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 作用:修改群成员信息【修改禁言等】请求
 */
internal suspend fun UserInfoViewModel.modifyGroupMemberRequest(allowProhibitSpeakTime: Long) {
    // A positive time sets prohibitSpeak to 0, while zero or a negative time sets it to 1; for
    // example, 600 gives 0 and 0 gives 1.
    val prohibitSpeak = if (allowProhibitSpeakTime > 0) 0 else 1
    val map = hashMapOf(
        "prohibitSpeak" to prohibitSpeak.toString(),
        "groupId" to groupId.toString(),
        "userId" to userId,
        "allowProhibitSpeakTime" to allowProhibitSpeakTime.toString(),
        "groupNickName" to (member?.mark ?: ""),
        "id" to getUserId().orEmpty()
    )

    // 直接进入网络请求，不走 Loading
    val result = com.cydario.main.http.TeamRepository().modifyGroupMember(map)

    // The request runs in the caller's context, and only the result handling moves to Main.
    withContext(Dispatchers.Main) {
        // 传递 prohibitSpeak 值与禁言时长
        modifyGroupMemberMute(result, this@modifyGroupMemberRequest, prohibitSpeak, allowProhibitSpeakTime)
    }
}
