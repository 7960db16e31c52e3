/*
 * Names conversation kinds by the string keys used to identify them.
 */
package com.cydario.baselib.base.constant

import com.cydario.baselib.other.isEmptyBase

enum class SessionTypeEnum(val value: String) {
    None(""),
    P2P("chat"),//单聊
    Team("group"),//群聊
    ACK("ack"),//ack
    ERROR("error"),//消息发出后后服务器消息回执异常
    RADIO("radio");//电台

    companion object {
        /**
         * Blank input per isEmptyBase and any unmatched string both fall back to P2P, so "group"
         * gives Team but an unknown key gives P2P.
         */
        fun typeOfValue(value: String?): SessionTypeEnum {
            if (value.isEmptyBase()) {
                return P2P
            }
            for (ste in values()) {
                if (ste.value == value) {
                    return ste
                }
            }
            return P2P
        }
    }
}
