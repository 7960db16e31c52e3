/*
 * Pairs each group notice code with its tip text, which callers find by code through typeOfValue.
 */
package com.cydario.baselib.base.constant

enum class TeamNoticeTypeEnum(val type: Int, val value: String) {
    undef(-1, "Unknown"),
    memberInvite(4, "邀请"),
    setAdmin(8, "群主将你设为管理员"),
    setAdminCancel(9, "群主将你取消了管理员身份"),
    remove(12, "群主将你移除群"),
    mute(13, "禁言"),
    unmute(14, "解除禁言"),
    setMemberPro(15, "开启成员保护"),
    setMemberProCancel(16, "关闭成员保护"),
    transferGroup(19, "转让群"),
    memberMute(22, "成员禁言"),
    memberUnMute(23, "解除成员禁言"),
    /**
     * Declared out of numeric order; lookup is by code, so position does not matter.
     */
    memberExit(21, "退群"),
    giveCoupon(25, "领取卡券"),
    applyTeam(26, "申请加群"),
    joinBlack(30, "加入黑名单"),
    blessingBag(41, "福袋通知"),
    tipExp(44, "打赏经验");

    companion object {
        /**
         * Unmatched codes give undef, whose tip is Unknown.
         */
        fun typeOfValue(value: Int): TeamNoticeTypeEnum {
            for (tnte in values()) {
                if (tnte.type == value) {
                    return tnte
                }
            }
            return undef
        }
    }

    /**
     * Returns the text paired with the code, with no formatting applied.
     */
    fun getMessageTip(): String {
        return value
    }
}
