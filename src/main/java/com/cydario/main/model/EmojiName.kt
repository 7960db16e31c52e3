/*
 * Plain data class pairing an emoji's id and mark with its image URL.
 */
package com.cydario.main.model

data class EmojiName (

        var id: String,
        var mark: String,
        var imgUrl: String

)
