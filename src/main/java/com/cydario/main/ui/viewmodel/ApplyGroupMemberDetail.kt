/*
 * Turns a member-detail result into UI state, caching a returned member and treating a
 * not-in-group error as a normal member.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.http.core.HttpHelper

/**
 * 处理群成员详情请求结果
 * 
 * @param result 请求结果
 * @param viewModel ViewModel实例
 */
internal fun applyGroupMemberDetail(result: HttpHelper<Member>, viewModel: UserInfoViewModel) {
    when (result) {
        is HttpHelper.Success -> {
            val member = result.data
            // A null member keeps the earlier cached one, though the state below still carries
            // null.
            if (member != null) {
                viewModel.member = member
            }
            viewModel._uiState.value =
                UserInfoViewModel.FriendUiModel(getGroupMemberDetail = result.data)
        }
        is HttpHelper.Error ->
            if (result.exception.message?.contains("不在此群") == true) {
                // 不在群内时按普通成员处理
                viewModel._uiState.value = UserInfoViewModel.FriendUiModel(getGroupMemberDetail = Member(TeamRole.Normal.role))
            } else {
                // Other errors, including one with a null message, surface as a user error.
                viewModel._uiState.value =
                    UserInfoViewModel.FriendUiModel(showUserError = result.exception.message)
            }
    }
}
