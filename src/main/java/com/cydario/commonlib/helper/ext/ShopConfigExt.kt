package com.cydario.commonlib.helper.ext

/*
 * Values of the stored app configuration (sys/config) that the shop, VIP, coupon and lottery screens
 * read, the same way ConfigExt reads its own: a switch is on when its value is 1.
 */

private fun shopConfigString(key: String, def: String = ""): String =
    if (Config.instance.data.has(key)) Config.instance.data.getString(key) else def

/** 兑换黑钻所需的年 SVIP 券张数 */
val blackDiamondExchange: String
    get() = shopConfigString("blackDiamondExchange", "1")

/** 鸥币抽奖页地址 */
val luckDrawUrl: String
    get() = shopConfigString("luckDrawUrl")

/** 群管家券购买开关 */
val groupHousekeepBuy: Boolean
    get() = shopConfigString("groupHousekeepBuy") == "1"

/** 福袋可用经验券的最大经验值 */
val blessingBagMaxExp: Double
    get() = shopConfigString("blessingBagMaxExp", "0").toDoubleOrNull() ?: 0.0
