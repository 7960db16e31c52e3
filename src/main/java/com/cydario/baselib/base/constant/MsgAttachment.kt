/*
 * Attachment contract: serializable, and it renders itself as a JSON string through toJson.
 */
package com.cydario.baselib.base.constant

import java.io.Serializable

/**
 * @describe: 消息附加内容
 */
interface MsgAttachment : Serializable {
    fun toJson(): String
}
