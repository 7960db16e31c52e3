/*
 * Decides which phone-binding screen the settings activity opens, based on the logged-in user's
 * phone.
 */
package com.cydario.me.ui.activity

import android.content.Intent
import com.velretia.socket.model.UserLogin
import com.cydario.baselib.other.isEmptyBase
import com.cydario.me.ui.activity.setting.BindNoVerifiyActivity
import com.cydario.me.ui.activity.setting.BindPhoneActivity

class LoadUserAction(private val login: UserLogin, private val activity: SettingActivity) :
    () -> Unit {
    override fun invoke() {
        // When login.phone passes isEmptyBase, BindNoVerifiyActivity starts with the extra "type"
        // set to 2. Any other phone starts BindPhoneActivity with "type" set to 1.
        if (login.phone.isEmptyBase()) {
            activity.startActivity(
                Intent(activity, BindNoVerifiyActivity::class.java).putExtra("type", 2)
            )
        } else {
            activity.startActivity(
                Intent(activity, BindPhoneActivity::class.java).putExtra("type", 1)
            )
        }
    }

}
