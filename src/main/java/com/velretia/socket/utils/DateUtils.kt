package com.velretia.socket.utils

/**
 * The IM core and the screens reach the app's date helpers under this name.
 */
typealias DateUtils = com.cydario.commonlib.helper.DateUtils
