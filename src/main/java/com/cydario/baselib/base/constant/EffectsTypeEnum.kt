/*
 * Chat effect kinds keyed by an integer type. Both typeOfValue overloads scan entries in order;
 * the String overload compares against the decimal text of type, so "3" gives knock, while
 * unmatched input, including "03", falls back to unkown.
 */
package com.cydario.baselib.base.constant

enum class EffectsTypeEnum(val type: Int, val value:String) {

    unkown(0,"未知消息"),
    poke(1,"[戳一戳]"),
    six(2,"[666]"),
    knock(3,"[敲门]"),
    breakScreen(4,"[碎屏]");
    companion object{
        fun typeOfValue(type: Int): EffectsTypeEnum {
            EffectsTypeEnum.values().forEach {
                if (it.type ==type) {
                    return it
                }
            }
            return EffectsTypeEnum.unkown
        }
        fun typeOfValue(value: String): EffectsTypeEnum {
            EffectsTypeEnum.values().forEach {
                if (it.type.toString() == value) {
                    return it
                }
            }
            return EffectsTypeEnum.unkown
        }
    }
}
