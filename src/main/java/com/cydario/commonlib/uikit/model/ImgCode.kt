/*
 * Carries captcha data: two Base64 images, a token, a type, and an optional secret key and word
 * list.
 */
package com.cydario.commonlib.uikit.model

data class ImgCode(
    var jigsawImageBase64: String,
    var originalImageBase64: String,
    var secretKey: String?,
    var token: String,
    var captchaType:String,
    var wordList: List<String>?
)
