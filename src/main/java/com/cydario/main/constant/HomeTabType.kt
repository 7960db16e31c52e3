/*
 * Integer codes for home tabs; values 7 to 10 are not defined here.
 */
package com.cydario.main.constant

object HomeTabType {
    const val ALL = 0
    const val SING_CHAT = 1
    const val GROUP_CHAT = 2
    const val CUSTOM_GROUPING = 3
    const val AIT = 4
    const val IMT = 5
    const val AI = 6  /** AI机器人 **/
    const val GROUP_HELPER = 11
}
