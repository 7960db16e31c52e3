/*
 * Emoji category record; showSwitch and sore default to zero when a caller leaves them out.
 */
package com.cydario.commonlib.uikit.model

data class CusEmojiType(
    var emojiType: Int,
    var emojiTypeName: String,
    var imgUrl: String,
    var selectImgUrl: String,
    //是否可显示开关
    var showSwitch: Int = 0,
    //判断列表顺序
    var sore: Int = 0
)
