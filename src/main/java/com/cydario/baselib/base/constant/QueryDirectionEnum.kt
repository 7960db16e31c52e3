/*
 * Chooses which way a message history query pages: toward older or newer messages.
 */
package com.cydario.baselib.base.constant

enum class QueryDirectionEnum {
    /**
     * 降序,往前加载旧消息
     */
    QUERY_OLD,

    /**
     * 升序,往后加载新消息
     */
    QUERY_NEW
}
