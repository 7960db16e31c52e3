/*
 * Maps integer coupon codes to enum entries with display text, and provides VIP checks that work
 * on either an entry or a raw code.
 */
package com.cydario.commonlib.uikit.enums

enum class CouponType(val type: Int, val value: String) {
    UNKOWN(-1, "全部"),
    EXP( 1, "经验券"),
    LIANG_USER( 2, "靓号券"),
    GOODS( 3, "产品券"),
    LIANG_SERVICE( 4, "靓号服务券"),
    VIP( 5, "会员券"),
    SVIP( 6, "会员券"),
    DISCOUNT( 7, "折扣券"),
    LIANG_GROUP( 8, "群靓号券"),
    LIANG_GROUP_SERVICE( 9, "群靓号服务券"),
    ONLY( 10, "唯名片券"),
    GROUP_HOUSE( 11, "群管家券"),
    EXPOSURE( 12, "个人曝光卡"),
    GROUP_ACTIVE( 13, "群活跃点券"),
    GROUP_RECOMMEND( 14, "群推荐卡"),
    GROUP_EXPANSION( 15, "群容量升级卡"),
    LEVEL( 16, "等级卡"),
    CHANGE_BIND( 17, "换绑卡"),
    UNBIND( 18, "解绑卡"),
    TASK( 19, "自动任务卡"),
    DYNAMIC_EXPOSURE( 20, "动态曝光卡");

    companion object{
        /**
         * True for both VIP and SVIP, which share the same display value, so the value text alone
         * cannot tell them apart.
         */
        fun isVip(type: CouponType): Boolean{
            return type == VIP || type == SVIP
        }

        /**
         * Scans the entries in order and returns the first one whose type matches; any unmatched
         * code gives UNKOWN, never null. For example, 6 gives SVIP and 99 gives UNKOWN.
         */
        fun typeOfValue(value: Int): CouponType {
            CouponType.values().forEach {
                if (it.type == value) {
                    return it
                }
            }
            return UNKOWN
        }

        /**
         * Compares against the codes 5 and 6 directly, so the code needs no lookup first.
         */
        fun isVip(type:Int): Boolean {
            return type == VIP.type || type == SVIP.type
        }
    }
}
