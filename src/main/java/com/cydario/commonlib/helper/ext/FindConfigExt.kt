package com.cydario.commonlib.helper.ext

/*
 * Values of the stored app configuration (sys/config) that the discover, moments, nearby, mass and
 * welfare screens read, the same way ConfigExt reads its own: a switch is on when its value is 1.
 */

private fun findConfigString(key: String, def: String = ""): String =
    if (Config.instance.data.has(key)) Config.instance.data.getString(key) else def

private fun findConfigInt(key: String, def: Int = 0): Int =
    if (Config.instance.data.has(key)) Config.instance.data.optInt(key, def) else def

private fun findConfigSwitch(key: String): Boolean = findConfigString(key) == "1"

/** 积分抽奖开关 */
val prizeSwitch: Boolean
    get() = findConfigSwitch("prizeSwitch")

/** 签到福利开关 */
val welfareSwitch: Boolean
    get() = findConfigSwitch("welfareSwitch")

/** 动态（朋友圈）开关 */
val trendsSwitch: Boolean
    get() = findConfigSwitch("dynamicOpen")

/** 青少年模式开关 */
val teenOpen: Boolean
    get() = findConfigSwitch("teenOpen")

/** 陌生人交友开关 */
val strangerSwitch: Boolean
    get() = findConfigSwitch("strangerSwitch")

/** 积分商城/抽奖入口开关 */
val soreLotteryOpen: Boolean
    get() = findConfigSwitch("soreLotteryOpen")

/** 快捷入口的网页地址，没有时为 null */
val seagullQuick: String?
    get() = if (Config.instance.data.has("seagullQuick")) Config.instance.data.getString("seagullQuick") else null

/** 安全学堂开关 */
val safeSchoolSwitch: Boolean
    get() = findConfigSwitch("safeSchoolSwitch")

/** 排行榜开关 */
val rankingSwitch: Boolean
    get() = findConfigSwitch("rankingSwitch")

/** 发现页顶部轮播封禁公示开关 */
val bannedRotation: Boolean
    get() = findConfigSwitch("bannedRotation")

/** 群发开关 */
val groupSendSwitch: Boolean
    get() = findConfigSwitch("groupSendSwitch")

/** 附近的人开关（发现页入口） */
val nearHomeSwitch: Boolean
    get() = findConfigSwitch("nearSwitch")

/** 附近的人开关（加好友页的搜附近） */
fun getNearSearchSwitch(): Boolean = findConfigSwitch("nearSwitch")

/** 小组（兴趣圈）开关 */
val circleSwitch: Boolean
    get() = findConfigSwitch("circleSwitch")

/** 小游戏开关 */
val gameSwitch: Boolean
    get() = findConfigSwitch("gameSwitch")

/** 小游戏充值页地址 */
val gamePayUrl: String
    get() = findConfigString("gameUrl")

/** 动态只看好友（开时发现页的动态入口进好友动态） */
val isDynamicPermission: Boolean
    get() = findConfigSwitch("dynamicPermission")

/** 发布动态消耗的经验券数 */
val publishDynamicExp: String
    get() = findConfigString("publishDynamicExp", "0")

/** 可发布动态的会员类型：0 所有人，1 VIP，2 SVIP */
val publishDynamicVipType: Int
    get() = findConfigInt("publishDynamicVipType")

/** 当前用户的会员类型够发布动态 */
fun isPubTrends(): Boolean = getVipType() >= publishDynamicVipType

/** 发动态可选话题 */
fun isDynamicSubjectSwitch(): Boolean = findConfigInt("dynamicSubjectSwitch") == 1

/** 发动态可挂群 */
fun isDynamicGroupSwitch(): Boolean = findConfigInt("dynamicGroupSwitch") == 1

/**
 * 群人数的显示值：开关 groupCountShow 关时为 0（不显示），人数不到 groupCountShowAbove 时也为 0。
 */
fun getShowGroupCount(count: Int): Int =
    if (findConfigInt("groupCountShow") == 1 && count >= findConfigInt("groupCountShowAbove")) count else 0
