/*
 * Opens CreateRelayActivity for the current session, passing the session account and a display
 * nickname as extras. No result is expected back, so onActivityResult does nothing.
 */
package com.cydario.main.action

import android.content.Context
import android.content.Intent
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.main.R
import com.cydario.main.model.Container
import com.cydario.main.ui.activity.team.relay.CreateRelayActivity

class RelayAction : BaseAction(
    R.mipmap.chat_ico_add_relay,
    R.string.input_panel_relay
) {

    override fun getIndex(): Int {
        return 15
    }

    override fun onClick(context: Context, container: Container) {
        // Prefers the user's member name in this session and falls back to the logged-in user's
        // showName; both missing leaves it null.
        val nickName = container.memberSelf?.name ?: loginUserInfo()?.showName
        // The extras are read under the keys "id" and "nick_name", so renaming them breaks the
        // receiver.
        val pairs = arrayOf(
            "id" to container.account,
            "nick_name" to nickName
        )
        val intent = context.intentOf<CreateRelayActivity>(*pairs)
        context.startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

}
