/*
 * After a successful mute request, copies the new mute values into GroupManager for this member;
 * failed requests are ignored.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.GroupManager
import com.cydario.commonlib.http.core.HttpHelper

/**
 * 处理群成员禁言请求结果
 *
 * @param result                  请求结果
 * @param viewModel               ViewModel实例
 * @param prohibitSpeak           禁言状态
 * @param allowProhibitSpeakTime  允许禁止发言时间
 */
internal suspend fun modifyGroupMemberMute(
    result: HttpHelper<*>,
    viewModel: UserInfoViewModel,
    prohibitSpeak: Int,
    allowProhibitSpeakTime: Long
) {
    if (result is HttpHelper.Success) {
        // A null groupId is passed as an empty string rather than skipping the update.
        GroupManager.instance.updateMemberMute(
            viewModel.groupId.orEmpty(),
            viewModel.userId,
            prohibitSpeak,
            allowProhibitSpeakTime
        )
    }
}
