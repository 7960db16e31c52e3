package com.cydario.commonlib.constant

/**
 * What an uploaded picture is for: the "type" query of the upload call. Avatars go as 1 and chat
 * backgrounds as 2, as the screens that send the numbers directly do.
 */
enum class UploadImageEnum(val type: Int) {
    other(0),
    avater(1),
    chatBg(2),
    emoticon(3)
}
