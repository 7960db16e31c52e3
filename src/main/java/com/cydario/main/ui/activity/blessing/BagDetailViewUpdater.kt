/*
 * Fills the blessing bag detail screen from a BlessingBag. It sets the adapter's protect flag,
 * calls getData, then writes the claim-limit text, the coupon title, the sender's avatar and name,
 * the remark and a receive summary whose wording depends on data.state. The type argument picks
 * the coupon title: 1 gives member coupons and any other value gives experience coupons. State 1
 * shows counts only, state 3 also sets tvState and adds an expired note, and any other state
 * appends the time from convertTime.
 */
package com.cydario.main.ui.activity.blessing

import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.toProtect
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.userId as loginUserId
import com.cydario.commonlib.uikit.model.BlessingBag

/**
 * Runs inside with(vb), so bare view names resolve to the binding, while adapter, isProtect, info
 * and getData come from the activity.
 */
fun BlessingBagDetailActivity.updateBagDetailViews(type: Int, data: BlessingBag) = with(vb) {
    adapter.isProtect = isProtect
    getData()

    val title = if (type == 1) "张会员券" else "经验券"
    tvClaimLimit.text = when {
        data.claimLimit == 1 -> "仅允许VIP及以上成员领取"
        // A null gear falls back to 1 here and to 5 for the level limit, so claimLimit 3 with gear
        // null shows level 5.
        data.claimLimit == 2 -> "(仅允许SVIP(${data.gear ?: 1})及以上成员领取)"
        data.claimLimit == 3 -> "(仅允许等级(${data.gear ?: 5}级)及以上成员领取)"
        else -> "(全体成员可领取)"
    }
    tvCouponType.text = title

    val userId = data.userId
    ivHeader.loadAvatar(dp2px(60), info?.sendPortrait, userId)

    tvSenderName.text = "${info?.sendNickName?.toProtect(isProtect)}发出的福袋"
    tvMark.text = data.mark

    when (data.state) {
        1 ->
            tvReceiveInfo.text = "领取${data.receiveNum}/${data.bagNum}个，共${NumberFormatUtils.formatNumber(data.receiveValue)}/${NumberFormatUtils.formatNumber(data.faceValue)}$title"
        3 -> {
            tvState.text = "已原路退回"
            tvReceiveInfo.text = "该福袋已过期。领取${data.receiveNum}/${data.bagNum}个，共${NumberFormatUtils.formatNumber(data.receiveValue)}/${NumberFormatUtils.formatNumber(data.faceValue)}$title"
        }
        else -> {
            // time in ms between creating the bag and its last update
            val spendTime =
                if (data.updateTime > 0) data.updateTime - data.createTime else 0L
            if (userId == loginUserId) {
                // spendTime is in milliseconds, so dividing by 1000 passes seconds: createTime
                // 1000 and updateTime 61000 give 60. An updateTime of 0 or less makes spendTime 0.
                val time = convertTime(spendTime / 1000, data.updateTime)
                tvReceiveInfo.text =
                    "领取${data.receiveNum}/${data.bagNum}个，共${NumberFormatUtils.formatNumber(data.receiveValue)}/${NumberFormatUtils.formatNumber(data.faceValue)}$title，${time}被抢光"
            } else {
                val time = convertTime(spendTime / 1000, data.updateTime)
                tvReceiveInfo.text =
                    "领取${data.receiveNum}/${data.bagNum}个，共${NumberFormatUtils.formatNumber(data.receiveValue)}/${NumberFormatUtils.formatNumber(data.faceValue)}$title，${time}被抢光"
            }
        }
    }


}
