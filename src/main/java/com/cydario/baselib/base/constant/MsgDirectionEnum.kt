/*
 * Message direction, with direct giving its integer code: 0 for outgoing, 1 for incoming.
 */
package com.cydario.baselib.base.constant

/**
 * @describe: 消息方向
 */
enum class MsgDirectionEnum(val direct: Int) {
    Out(0),
    In(1);
}
