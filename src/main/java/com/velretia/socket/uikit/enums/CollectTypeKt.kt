/*
 * Translates a message kind into an integer collect code from CollectType, folding several message
 * kinds onto one code.
 */
package com.velretia.socket.uikit.enums

import com.cydario.baselib.base.constant.MsgTypeEnum

fun msgTypeToCollectType(type: MsgTypeEnum): Int {
    return when (type) {
        MsgTypeEnum.image, MsgTypeEnum.emotion -> CollectType.IMAGE.type
        MsgTypeEnum.video -> CollectType.VIDEO.type
        MsgTypeEnum.file -> CollectType.FILE.type
        MsgTypeEnum.audio -> CollectType.AUDIO.type
        MsgTypeEnum.location -> CollectType.LOCATION.type
        MsgTypeEnum.Trends -> CollectType.TRENDS.type
        MsgTypeEnum.text, MsgTypeEnum.groupHorn -> CollectType.TEXT.type
        else -> {
            // Any other kind returns its own MsgTypeEnum type number unchanged rather than a
            // CollectType code.
            type.type
        }
    }
}
