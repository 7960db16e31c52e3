/*
 * Integer request codes for image, camera, location, card, acknowledgement, local file and group
 * voice actions.
 */
package com.cydario.main.constant

/**
 * 请求码
 */
object RequestCode {
    const val PICK_IMAGE       = 1
    const val PICK_CAMERA      = 2
    const val GET_LOCATION     = 3
    const val GET_CARD         = 3
    const val SEND_ACK_MESSAGE = 4
    const val GET_LOCAL_FILE   = 5
    const val GROUP_VOICE = 6
}
