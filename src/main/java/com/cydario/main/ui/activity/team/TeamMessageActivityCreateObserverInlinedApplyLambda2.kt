/*
 * Reacts to each MessageUiModel emitted by MessageViewModel for TeamMessageActivity, checking its
 * fields one after another so that a single model can toggle loading, build the chat view, apply
 * team info, apply members and report errors, in that order. Team info is parsed into a TeamModel,
 * set on the view model, saved through TeamDao and pushed to RecentContactDao before members are
 * requested. The member response then sets the member count and the title. A role equal to
 * TeamRole.Normal ends handling early with a removal tip.
 */
package com.cydario.main.ui.activity.team

import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.TeamRole
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import com.orhanobut.logger.Logger
import socket.db.dao.RecentContactDao
import socket.db.dao.TeamDao
import socket.db.model.TeamModel

class TeamMessageActivityCreateObserverInlinedApplyLambda2<T>(
    private val viewModel: MessageViewModel, private val activity: TeamMessageActivity
) :
    Observer<MessageViewModel.MessageUiModel> {
    override fun onChanged(model: MessageViewModel.MessageUiModel) {
        if (model.showProgress) {
            activity.showLoading()
        }
        if (model.hideProgress) {
            activity.dismissLoading()
        }
        model.getChatSet?.let {
            activity.buildView(it)
        }

        model.getTeamInfo?.let {
            activity.dismissLoading()

            // A response that carries a role but no "group" object gives no team to apply; only
            // TeamRole.Normal gets the tip, with argument 1, and the return ends onChanged, so
            // member and error fields of this same model are skipped.
            if(!it.has("group") && it.has("role")){
                if(it["role"].asInt == TeamRole.Normal.role){
                    activity.tipRemoveTeam(1)
                }
                return
            }else{
               val team = Gson().fromJson(it["group"].asJsonObject,TeamModel::class.java)
               team.role = it["role"].asInt
               // The parsed group has no chat setting of its own here, so the one from the
               // previously held team is carried over before the new team replaces it.
               team.chatSetting = viewModel.team?.chatSetting
               viewModel.team = team
               //更新本地群组
               TeamDao.getInstance().saveTeamMode(team)
               //更新会话信息
               RecentContactDao.getInstance().updateNickNameHeader(viewModel.sessionId,team.name,team.cover)
               // The role is checked again after saving, so local storage and the recent contact
               // are already updated when the removal tip appears; the return skips the rest of
               // onChanged.
               if(team.role== TeamRole.Normal.role){
                   //被踢出群了
                   activity.tipRemoveTeam()
                   return
               }else{
                   //获取群设置信息
                   activity.mViewModel.teamSet
                   //更新群成员信息
                   viewModel.getGroupMember()
                   activity.updateUi()

               }
            }

        }

        model.getGroupMember?.let {
            activity.dismissLoading()
            viewModel.buildTeamMember(it)
            viewModel.inputPanel?.refresh()
            // The count comes from the size of the member list just received, so a team named Dev
            // with 5 members is titled "Dev(5)".
            viewModel.team?.groupCount = it.size
            viewModel.showName.value =
                "${viewModel.team?.name}(${viewModel.team?.groupCount})"
        }
        model.showError?.let {
            activity.dismissLoading()
            Logger.d(it)
            activity.toast(it)
            // Unlike showInfoError below, a general error also refreshes the input panel.
            activity.mViewModel?.inputPanel?.refresh()
        }
        model.showInfoError?.let {
            activity.dismissLoading()
            Logger.d(it)
            activity.toast(it)
        }
    }
}
