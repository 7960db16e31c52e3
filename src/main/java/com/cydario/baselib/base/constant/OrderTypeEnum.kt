/*
 * Names the order categories by their integer codes. It also provides a reverse lookup, a display
 * label for each code and a string check for two custom number kinds.
 */
package com.cydario.baselib.base.constant

enum class OrderTypeEnum(val type: Int) {
    UNKOWN(-1),
    VIP(1),
    VIP_COUPON(2),
    LIANG(3),
    LIANG_COUPON(4),
    COIN(5),
    TEAM_LIANG(6),
    TEAM_LIANG_COUPON(7),
    TEAM_LIANG_SERVICE(8),
    LIANG_SERVICE(9),
    ONLY_CARD(10),//单独定制热门卡
    GROUP_HOSE(11),//定制群管家卡
    EXP_CARD(12),//优质经验卡
    GROUP_ACTIVE(13),//群活跃卡
    GROUP_RECOMMEND(14),//群推荐卡
    GROUP_EXPANSION(15),//群扩容
    LEVEL(16),//VIP等级通道
    TASK(17);  //完成任务获得订单

    companion object {
        /**
         * Scans every constant for a matching code; unmatched codes yield UNKOWN.
         */
        fun typeOfValue(value: Int): OrderTypeEnum {
            for (ote in values()) {
                if (ote.type == value) {
                    return ote
                }
            }
            return UNKOWN
        }

        /**
         * Labels cover codes 1 to 11 only; 12 to 17, -1 and any unknown code all get the 未知 label.
         */
        fun getOrderContent(type: Int): String {
            return when (type) {
                VIP.type -> "VIP"
                VIP_COUPON.type -> "VIP卡券"
                LIANG.type -> "靓号"
                LIANG_COUPON.type -> "靓号卡券"
                COIN.type -> "鸥币"
                TEAM_LIANG.type -> "群靓号"
                TEAM_LIANG_COUPON.type -> "群靓号卡券"
                TEAM_LIANG_SERVICE.type -> "群靓号服务券"
                LIANG_SERVICE.type -> "用户靓号服务券"
                ONLY_CARD.type -> "唯名卡"
                GROUP_HOSE.type -> "群管家券"
                else -> "未知"
            }
        }

        fun isCustomBeautiful(type: String?): Boolean {
            // Exact, case-sensitive string match; null returns false.
            return type == "dzlh" || type == "tjlh"
        }
    }

    /**
     * Returns the numeric code, so string templates show 5 for COIN rather than its name.
     */
    override fun toString(): String {
        return type.toString()
    }
}
