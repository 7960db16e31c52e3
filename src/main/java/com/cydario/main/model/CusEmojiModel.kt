package com.cydario.main.model

/**
 * - 表情的实体类
 */

data class CusEmojiModel(
    var emojiType: Int,
    var id: Int,
    var imgUrl: String,
    var updateTime: Long,
    var userId: String,
    var mark: String,
    var isSelect:Boolean = false
)
