package com.cydario.commonlib.helper.ext

/*
 * Switches of the stored app configuration that the home screens read (1 on): the web login
 * of the account (webSwitch) and the private letters (secretLetterSwitch).
 */

val webSwitch: Boolean
    get() = Config.instance.data.optString("webSwitch") == "1"

val messagingSwitch: Boolean
    get() = Config.instance.data.optString("secretLetterSwitch") == "1"

/** The ad SDK's app id (androidPangolinAppId). */
val androidAdvertAppId: String
    get() = Config.instance.data.optString("androidPangolinAppId")
