/*
 * Pairs each coupon record category with an integer code and a Chinese display label; ALL carries
 * -1.
 */
package com.cydario.me.enums

enum class CouponRecordType(val type: Int, val value: String) {
    ALL(-1, "全部"),
    FRIEND_GIVE(3, "好友赠送"),
    LOTTERY(7,"抽奖获得"),
    SYS_GIVE(5, "系统赠送"),
    TIP(16,"收到打赏"),
    BLESS(11, "海鸥福袋"),
    BUY(4, "商城购买"),
    GIVE_FRIEND_GIVE(1, "赠送好友"),
    GIVE_GROUP_GIVE(2, "赠送群友"),
    GIVE_TIP(3, "打赏好友");
}
