/*
 * Handles user updates: a non-null user rebuilds the views, and the first call, even with null,
 * asks the view model to fetch the user.
 */
package com.cydario.main.ui.activity.friend

import com.velretia.socket.xmpp.db.model.User

class PersonalInfoUserObserver(private val activity: PersonalInfoActivity) : suspend (User?) -> Unit {

    override suspend fun invoke(user: User?) {
        if (user != null) {
            activity.buildViews(user)
        }
        // isHttpUser is set before getUser so the fetch starts only once.
        if (!activity.isHttpUser) {
            activity.isHttpUser = true
            activity.mViewModel.getUser()
        }
    }

}
