/*
 * Blessing-bag message payload carrying the bag type, claim limits, artwork and claim state, plus
 * a check that decides whether the signed-in user may open the bag.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.ext.isVip
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast

open class BlessingBagAttachment : MsgAttachment {
    var bagType: Int = 0 //红包类型
    var gear: Int? = null //领取等级
    var mark: String? = null  //红包描述

    var blessingBagId: String? = null //红包id
    var expiresTime: Long? = null //过期时间
    var giveState: Int? = null //领取状态  1未领取 2已领取
    var faceValue: String? = null //面值
    var bagNum: Int = 0 //红包数量
    var receiveCode: String? = null //简体描述
    var bottomUrl: String? = null //开福袋背景
    var receiveBannerUrl: String? = null //已领取福袋背景
    var color: String? = null //代表主体颜色，兴运数字上半部分颜色
    var coverUrl: String? = null //福袋封面
    var cardIds: ArrayList<String>? = null //只有当bagType=3的情况下存在值
    var claimLimit: Int = 0 // 领取限制 1.VIP用户 2.SVIP用户 3.用户等级
    var sendType: Int = 0// 发送福袋类型 1.个人 2.群组
    var countdown: Int = 0 //剩余倒计时
    var bannerUrl: String? = null //滚动播放颜色
    override fun toJson(): String {
        return this.toJsonString()
    }

    /**
     * 是否开启福袋
     */
    fun isOpenBag(): Boolean {
        // claimLimit picks the rule: 1 needs isVip(), 2 needs a non-zero vipType and a vipGrade of
        // at least gear, and 3 needs a user grade of at least gear. Any other value lets everyone
        // open the bag, and each refusal shows a toast and returns false.
        return when (claimLimit) {
            1 -> {
                //vip用户才允许
                if (isVip()) {
                    true
                } else {
                    toast("该福袋需开通VIP可领取", 0)
                    false
                }
            }
            2 -> {
                val friend = loginUserInfo()
                if (friend != null && friend.vipType != 0) {
                    // With gear null there is no level to meet, so any user with a non-zero
                    // vipType passes. The early return leaves the whole function and skips the
                    // toast.
                    val vipGrade = gear ?: return true
                    if (vipGrade <= friend.vipGrade) {
                        return true
                    }
                }
                toast("该福袋要求SVIP${gear}可领取", 0)
                false
            }
            3 -> {
                val user = loginUserInfo()
                if (user != null) {
                    val userGrade = gear ?: return true
                    // Example: with gear 5, a grade of 5 passes because 5 <= 5, while a grade of 4
                    // falls through to the toast. A null user also reaches the toast.
                    if (userGrade <= user.grade) {
                        return true
                    }
                }
                toast("该福袋要求等级达到${gear}级可领取", 0)
                false
            }
            else -> true
        }
    }
}
