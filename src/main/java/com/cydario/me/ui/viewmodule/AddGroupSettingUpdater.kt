/*
 * Writes the flag into a settings object's addGroup as 1 or 0, and does nothing for null settings.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserSettings

/**
 * 设置入群
 */
class AddGroupSettingUpdater(private val addGroup: Boolean) : (UserSettings?) -> Unit {
    override fun invoke(setting: UserSettings?) {
        val value: Int = if (addGroup) 1 else 0
        setting?.addGroup = value
    }

}
