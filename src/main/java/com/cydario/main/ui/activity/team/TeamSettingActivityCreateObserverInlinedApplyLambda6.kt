/*
 * Routes each TeamSettingUiModel to the settings screen. Every flag is tested separately, so one
 * emission can run several branches. Server results are copied into the local DAOs, into the
 * member adapter and into LiveEventBus channels. Most branches dismiss the loading indicator. The
 * handler changes state it shares with the activity and with both view-model references.
 */
package com.cydario.main.ui.activity.team

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.lifecycle.KtxManager
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.team.TeamSettingModel
import com.orhanobut.logger.Logger
import socket.db.dao.ChatMessageDao
import socket.db.dao.MemberDao
import socket.db.dao.RecentContactDao
import socket.db.dao.TeamDao
import socket.db.model.ChatMessage
import socket.db.model.TeamModel

class TeamSettingActivityCreateObserverInlinedApplyLambda6<T>(
  private val settingModel: TeamSettingModel,
  private val activity: TeamSettingActivity
) : Observer<TeamSettingModel.TeamSettingUiModel> {
  override fun onChanged(it: TeamSettingModel.TeamSettingUiModel) {
    with(it) {
      //加载动画
      if (this.showProgress)
        activity.showLoading()
      // Copies the edited mark into the LiveData, into MemberDao and into each adapter row whose
      // userId matches the current user, then refreshes only those rows.
      if (this.modifyNickname) {
        (activity.mViewModel!! as TeamSettingModel).teamUserName.value = settingModel.member?.mark
        MemberDao.getInstance().updateNickName(
          activity.mViewModel!!.sessionId, getUserId(), settingModel.member?.mark
        )
        activity.adapter.data.forEachIndexed { index, member ->
          if (member.userId == getUserId()) {
            member.mark = settingModel.member?.mark.toString()
            activity.adapter.notifyItemChanged(index)
          }
        }
      }

      if (this.invitationNewGroup) {
        activity.dismissLoading()
        activity.mViewModel!!.getGroupMemberInfo()
      }


      //更新ChatSet
      if (this.updateChatSet) {
        // Serializes chatSet with toString into the team's chatSetting, so the saved team row and
        // the posted TeamModel hold the same text.
        activity.mViewModel?.team?.chatSetting = activity.mViewModel?.chatSet?.toString()
        TeamDao.getInstance()
          .updateChatSet(activity.mViewModel!!.sessionId, activity.mViewModel?.team?.chatSetting)

        LiveEventBus.get("team_message_setting", TeamModel::class.java)
          .post(activity.mViewModel!!.team)
      }

      if (this.emptyMessage) {
        activity.toast(activity.getString(R.string.clear_succ))
        // Deletes the session's local message table and blanks the recent-contact preview, then
        // signals the chat screen and the recent-contact list on the bus.
        ChatMessageDao.getInstance().deleteMessageTable(getUserId(), settingModel.sessionId)
        RecentContactDao.getInstance().updateChatContent(settingModel.sessionId, "")
        LiveEventBus.get<Any>("chat_clear_message_dispatch").post("")
        LiveEventBus.get<ChatMessage>("UPDATE_RECENTCONTAACT_LIST")
          .post(ChatMessage())
      }

      if (this.delGroupMember) {
        activity.dismissLoading()
        activity.toast(activity.getString(R.string.delete_succ))
        // Fetches the member list again instead of removing the deleted row locally.
        activity.mViewModel!!.getGroupMemberInfo()

      }

      this.uploadImgSuccess?.let { result ->
        activity.dismissLoading()
        // Stores the uploaded fileUrl as the background locally and sends it to the server as
        // backgroundImg.
        val fileUrl = result.get("fileUrl").asString
        activity.mViewModel!!.chatSet?.backgroundImg = fileUrl
        settingModel.updateChatSet(hashMapOf("backgroundImg" to fileUrl))
        activity.toast("设置成功")
      }

      //获取群成员信息
      if (this.getGroupMemberInfo != null) {
        activity.dismissLoading()
        activity.buildTeamMember(this.getGroupMemberInfo!!)
      }


      this.showGroupMemberError?.let { error ->
        activity.dismissLoading()
        Logger.d(error)
        //加载错误
        activity.memberList.clear()
        activity.memberList.addAll(
          MemberDao.getInstance().getSingleMembers(settingModel.sessionId)
        )
        activity.updateMemberList()
      }

      if (this.setUpGroup) {
        activity.dismissLoading()
        // Saves the in-memory team, which already holds edits such as captureNotice, to TeamDao.
        TeamDao.getInstance().saveTeamMode(activity.mViewModel?.team)
      }

      if (this.exitGroup) {
        activity.dismissLoading()
        // Leaving the group removes the recent contact and posts list and unread refreshes. It
        // then finishes TeamMessageActivity before this activity, so the user does not return to
        // that chat.
        RecentContactDao.getInstance().deleteRecentContact(settingModel.sessionId)
        LiveEventBus.get("UPDATE_RECENTCONTAACT_LIST", ChatMessage::class.java).post(ChatMessage())
        LiveEventBus.get<Any>("chat_message_unread_dispatch").post("")
        KtxManager.finishActivity(TeamMessageActivity::class.java)
        activity.finish()
      }

      //加载错误
      this.showError?.let { error ->
        activity.dismissLoading()
        Logger.d(error)
        // Errors are logged and shown as a toast, and no local state changes.
        activity.toast(error)
      }
    }
  }
}
