/*
 * Mutable holder for a list of emoji strings; groupTag defaults to 1.
 */
package com.cydario.commonlib.uikit.model

class GifEmojiModel {
    var gifEmojis: List<String>? = null
    var groupTag = 1

}
