/*
 * Click handler that opens the text-editing route for the user's autograph and expects a result
 * back in the activity.
 */
package com.cydario.main.ui.activity.friend

import android.view.View
import com.velretia.socket.xmpp.db.model.User
import com.alibaba.android.arouter.launcher.ARouter

class PersonalInfoAutographClick(private val user: User, private val activity: PersonalInfoActivity):(View) -> Unit{
    override fun invoke(it: View) {
        // Request code 111 identifies this result; a null autograph is sent as empty text.
        ARouter.getInstance().build("/mine/setText")
            .withInt("type", 1)
            .withString("content", user.autograph ?: "")
            .navigation(activity, 111)
    }

}
