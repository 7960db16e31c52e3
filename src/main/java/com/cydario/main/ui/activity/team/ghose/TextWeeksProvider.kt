/*
 * Each call returns a new map from weekday codes "1" to "7" to Chinese names, Monday through
 * Sunday.
 */
package com.cydario.main.ui.activity.team.ghose

internal object TextWeeksProvider : () -> HashMap<String, String> {
    override fun invoke(): HashMap<String, String> =
        hashMapOf("1" to "周一", "2" to "周二", "3" to "周三", "4" to "周四", "5" to "周五", "6" to "周六", "7" to "周日")
}
