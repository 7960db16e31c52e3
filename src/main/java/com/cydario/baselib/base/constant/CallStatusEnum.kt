/*
 * Call outcomes keyed by an integer type with a display label; typeOfValue scans entries in order
 * and falls back to normal for unknown codes, so 9 gives normal.
 */
package com.cydario.baselib.base.constant

enum class CallStatusEnum(val type: Int, val value:String) {

    start(0,"发起语音通话"),
    refused(1,"已拒绝"),
    normal(2,"正常通话结束"),
    busy(3,"对方正忙"),
    cancel(4,"已取消"),
    calling(5,"通话中");
    companion object{
        fun typeOfValue(type: Int): CallStatusEnum {
            CallStatusEnum.values().forEach {
                if (it.type ==type) {
                    return it
                }
            }
            return CallStatusEnum.normal
        }
    }
}
