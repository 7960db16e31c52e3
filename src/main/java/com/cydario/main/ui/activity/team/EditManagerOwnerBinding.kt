/*
 * Fills the owner section of EditManagerActivity and records the owner's id in the activity's
 * shared map, falling back to the logged-in user when no member is given.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.visible

/**
 * 群主且有超级管理员名额时显示超级管理员区域；
 * 绑定群主信息（头像、昵称、id）；无群主时用登录用户兜底。
 */
internal fun EditManagerActivity.bindOwner(item: Member?) {
    // A null team counts as zero slots, so this only makes the section visible and never hides it.
    if ((mViewModel.team?.superAdminAmount ?: 0) > 0 && TeamRole.Owner.role == mViewModel.team?.role) {
        vt.superManagerLayout.visible()
        vt.tvSuperManagerCount.visible()
    }
    item?.let {
        vt.ivAvatar.loadPortrait(item.portrait, item.userId, item.pendantUrl)
        vt.tvName.text = item.name
        map["id"] = item.userId.toString()
    } ?: kotlin.run {
        val user = loginUserInfo()
        vt.ivAvatar.loadPortrait(user?.portrait, user?.id, user?.pendantUrl)
        vt.tvName.text = user?.nick
        map["id"] = user?.id.toString()
    }
}
