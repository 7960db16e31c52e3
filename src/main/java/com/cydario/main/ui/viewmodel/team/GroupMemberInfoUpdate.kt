package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.db.model.Member
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.http.core.HttpHelper

internal class GroupMemberInfoUpdate(
    private val model: TeamSettingModel,
    private val mark: String,
    private val result: HttpHelper<List<Member>>
) {

    fun run(){
        // No mark means the first page, which fills the member list; later pages go to moreMembers
        if(mark.isEmptyBase()){
            // Assumes Success; an Error result throws ClassCastException. Each branch replaces the
            // whole UI state, so fields not passed take their defaults.
            model._uiState.value = TeamSettingModel.TeamSettingUiModel(getGroupMemberInfo = (result as HttpHelper.Success).data)
        }else{
            model._uiState.value = TeamSettingModel.TeamSettingUiModel(searchMember = (result as HttpHelper.Success).data)
        }
    }
}
