package com.cydario.commonlib.helper.ext

/*
 * Values of the stored app configuration (sys/config) that the group and blessing-bag screens
 * read: the housekeeper switch, when member lists show only managers, and who may send blessing
 * bags. Read like the others in ConfigExt.kt.
 */

private fun groupConfigInt(key: String, def: Int = 0): Int =
    if (Config.instance.data.has(key)) Config.instance.data.optInt(key, def) else def

/** 群管家开关：on when groupHousekeepSwitch is 1 */
fun getGroupHouseKeepSwitch(): Boolean = groupConfigInt("groupHousekeepSwitch") == 1

/**
 * Whether a group of this size lists only its managers: when groupListShow is on and the group
 * has more members than groupCountShowAbove.
 */
fun getGroupListShow(groupCount: Int): Boolean =
    groupConfigInt("groupListShow") == 1 && groupCount > groupConfigInt("groupCountShowAbove", 100)

/** 福袋发送：会员类型要求（0 不限，1 VIP，2 年SVIP） */
fun getBlessingUserType(): Int = groupConfigInt("blessingUserType")

/** 福袋发送：会员等级要求 */
fun getBlessingGrade(): Int = groupConfigInt("blessingGrade")

/** 福袋发送：每天可发次数 */
fun getBlessingDay(): Int = groupConfigInt("blessingDay")
