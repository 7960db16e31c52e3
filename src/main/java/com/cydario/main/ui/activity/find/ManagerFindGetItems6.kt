/*
 * Click handler that starts AddFriendActivity from the constructor's context with an empty intent.
 * It never reads the clicked view, so one instance can serve any view.
 */
package com.cydario.main.ui.activity.find

import android.content.Context
import android.content.Intent
import android.view.View
import com.cydario.main.ui.activity.friend.AddFriendActivity

/**
 * 添加好友
 */
class ManagerFindGetItems6 (
    private val context: Context
): Function1<View, Unit> {

    override fun invoke(view: View) {
        Intent(context, AddFriendActivity::class.java).apply {

        }.run { context.startActivity(this) }
    }
}
