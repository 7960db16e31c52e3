/*
 * Extension functions on the coupon detail activity that apply a used coupon's effect and show the
 * chosen group's name. The suspend sync step first updates local group data according to the
 * coupon type. It then switches to Main to dismiss loading, toast, post bus events and finish.
 * Both display helpers ignore a null team; the confirm variant also shortens the name and disables
 * group selection.
 */
package com.cydario.me.ui.activity.coupon

import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.TeamModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.bus.EventType
import com.cydario.commonlib.tri.bus.postBus
import com.cydario.commonlib.uikit.enums.CouponType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
* 同步设置
 **/
 suspend fun ExchangeCouponDetailActivity.syncExpansionSetting(){
    if(model.type== CouponType.LIANG_GROUP_SERVICE){
        RecentManager.getInstance().updateBeautifulNumberAndNotifyUI(groupId.toString(), 1)
    }
    if(model.type== CouponType.GROUP_EXPANSION){
        model.couponModel?.apply{
            // parValue is the number of extra members; toInt() drops any fraction before it
            // becomes the new maximum.
            val expansionCount = this.parValue
            //更新群的最大承载人数
            RecentManager.getInstance().updateGroupMaxCount(groupId.toString(), expansionCount.toInt())
            //通知群聊页面更新群人数
            LiveEventBus.get<Int>("team_expansion_setting").post(expansionCount.toInt())
        }
    }
    // Loading, toasts and finish() touch views, so they run on Main whatever dispatcher the caller
    // used.
    withContext(Dispatchers.Main){
        dismissLoading()
        if(model.type== CouponType.UNBIND){
            loginUserInfo()?.run {
                this.realName=0
            }
            toast("解绑成功")

        }else{
            toast("使用成功")

        }
        // Posts the team event only when the coupon's account is non-blank and equals groupId; a
        // null parValue sends 0.
        if(!model.account.isNullOrBlank()&&model.account==groupId)
            "TEAM_SETTING_EVENT".postBus(model.couponModel?.parValue?.toInt()?:0, EventType.EVENT_TEAM_ACTIVE_CHANGE)
        LiveEventBus.get<String>("LIANG_EXCHENG_SUCC").post("")
        finish()
    }
}

fun ExchangeCouponDetailActivity.showTeamName(team: TeamModel?){
    team?.let {
        val name = "${it.name}(ID:${it.groupNo})"
         vt.tvGroupName.text = name
    }
}

fun ExchangeCouponDetailActivity.applyConfirmText(team: TeamModel?){
    team?.let {
        var name = it.name
        // Example: a 12-character name keeps its first 10 characters plus "..."; a name of 10 or
        // fewer stays whole.
        name = if(name.length>10){
            name.substring(0, 10)+"..."
        }else{
            name
        }
        vt.tvGroupName.text =name+"(ID:${it.groupNo})"
        vt.selectGroupLayout.isEnabled = false

    }
}
