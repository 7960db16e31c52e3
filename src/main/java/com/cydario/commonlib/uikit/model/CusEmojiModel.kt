/*
 * Saved emoji record; width and height sit outside the constructor, so equals, hashCode and copy
 * ignore them.
 */
package com.cydario.commonlib.uikit.model

//自己保存的emoji
data class CusEmojiModel(
    var emojiType: Int,
    var id: String,
    var imgUrl: String,
    var updateTime: Long,
    var userId: String,
    //自定义图片：本地存储地址，默认图片："字符串"
    var mark: String,
    var isSelect: Boolean = false
) {
    var width = 0.0
    var height = 0.0
}
