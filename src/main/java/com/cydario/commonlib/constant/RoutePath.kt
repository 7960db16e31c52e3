package com.cydario.commonlib.constant

/** Router paths of the account ("mine") pages opened from the home tabs. */
object RoutePath {
    /** My QR code card. */
    const val QR_CODE_PROFILE = "/mine/Qr"

    /** The dress-up center (themes and bubbles). */
    const val SKIN_CENTER = "/mine/DressUp"
}
