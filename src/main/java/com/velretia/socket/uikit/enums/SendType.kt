/*
 * Lists the ways a message is sent, each with an integer code and a display label, and typeOfValue
 * maps a code back to its constant.
 */
package com.velretia.socket.uikit.enums

import java.io.Serializable

enum class SendType(val type: Int, val value: String ) : Serializable {
    /**
     * 自己发送到服务器
     */
    SINGLE(0, "单发"),

    /**
     * 转发
     */
    FORWARD(1, "转发"),

    /**
     * 合并转发
     */
    MERGE_FORWARD(2, "合并转发"),

    /**
     * 转发多条
     */
    SING_FORWARD(3, "逐条转发"),

    /**
     * 群发
     */
    MASS(4, "群发"),

    /**
     * 转发收藏
     */
    FORWARD_COLL(4,"转发收藏"),

    ;


    companion object {
        fun typeOfValue(type: Int): SendType {
            SendType.values().forEach {
                // Code 4 matches MASS before FORWARD_COLL, and unknown codes fall back to SINGLE.
                if (it.type == type) {
                    return it
                }
            }
            return SINGLE
        }
    }


}
