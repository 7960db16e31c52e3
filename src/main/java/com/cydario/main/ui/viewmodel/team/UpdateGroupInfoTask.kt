/*
 * Sends a map of group settings to the server through setUpGroup and, on success, applies the
 * change locally. When the map carries a non-blank "top" value, it first posts an @all pinned
 * notice to the team. It then writes the top text, time and issuer into the cached team and saves
 * the team with saveGroupLoc. The loading call and the UI callbacks are switched to the main
 * dispatcher, while the request and the saves run in the caller's context. The result, success or
 * not, is always passed last to UpdateGroupInfoUiUpdate.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 更新群组信息 **/
internal class UpdateGroupInfoTask(
    private val isDialog: Boolean,
    private val viewModel: TeamManagerViewModel,
    private val map: HashMap<String, String>,
) {

    suspend fun run() {
        if (isDialog) {
            withContext(Dispatchers.Main) {
                viewModel.updateLoading()
            }
        }

        val result = viewModel.httpHelper.setUpGroup(map)
        if (result is HttpHelper.Success) {

            if (map.containsKey("top")) {
                // A "top" key with blank text sends no notice, but it still overwrites the cached
                // top fields below.
                val text = map["top"]!!.trim()
                if (text.isNotBlank()) { // 发送置顶群消息(@All)
                    val ait = getString(R.string.ait_all)
                    val messageInfo = MsgManager.getInstance().createMessage(
                        viewModel.teamId.toString(),
                        SessionTypeEnum.Team
                    )
                    // The body uses the untrimmed value, so a top of " Hello" gives ait + " 群置顶\n
                    // Hello".
                    messageInfo.message = StringBuilder()
                        .append(ait)
                        .append(" 群置顶\n")
                        .append(map["top"].toString())
                        .toString()

                    // atUserIds is set only when extendModel already exists.
                    messageInfo.extendModel?.apply {
                        atUserIds = arrayListOf(ait)
                        messageInfo.extendModel = this
                    }

                    messageInfo.setTeamExtend(
                        viewModel.team,
                        GroupManager.getInstance().getByMemberId(
                            viewModel.teamId.toString(), ConfigOptions.getLoginId())
                    )
                    MsgManager.getInstance()
                        .sendMessage(viewModel.teamId.toString(), messageInfo)
                }
            }

            val team = viewModel.team
            if (team != null) {
                if (map.containsKey("top")) { // save top & top time
                    // The top text is copied from teamAnnouncement, not from map["top"].
                    team.top = viewModel.teamAnnouncement.value.toString()
                    team.topIssueTime = ConfigOptions.currentTimeMillis()
                    team.topIssuerId = (loginUserInfo())?.nickName
                    val topText = viewModel.team?.top?.trim()
                    if (!topText.isEmptyBase()) {
                        withContext(Dispatchers.Main) {
                            viewModel.updateTeamTop()
                        }
                    }
                }

                // The team is saved whenever it is cached, even when no "top" key was sent.
                GroupManager.getInstance().saveGroupLoc(
                    team
                )
            }
        }

        withContext(Dispatchers.Main) {
            UpdateGroupInfoUiUpdate(result, map, viewModel).run()
        }
    }
}
