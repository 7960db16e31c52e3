/*
 * Game message kinds with the same lookup scheme: an integer type or its decimal string maps to an
 * entry, and anything unmatched maps to unkown, so both 2 and "2" give six.
 */
package com.cydario.baselib.base.constant

enum class GameTypeEnum(val type: Int, val value:String) {

    unkown(0,"未知消息"),
    poke(1,"[骰子]"),
    six(2,"[猜拳]");

    companion object{
        fun typeOfValue(type: Int): GameTypeEnum {
            GameTypeEnum.values().forEach {
                if (it.type ==type) {
                    return it
                }
            }
            return GameTypeEnum.unkown
        }
        fun typeOfValue(value: String): GameTypeEnum {
            GameTypeEnum.values().forEach {
                if (it.type.toString() == value) {
                    return it
                }
            }
            return GameTypeEnum.unkown
        }
    }
}
