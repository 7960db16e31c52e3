/*
 * Supplies a new, empty string list on each call.
 */
package com.cydario.main.ui.activity.friend

object PersonalInfoTbListData : () -> List<String> {

    override fun invoke(): List<String> {
        return arrayListOf()
    }
}
