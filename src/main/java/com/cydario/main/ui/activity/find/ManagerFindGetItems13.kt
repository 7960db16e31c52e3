/*
 * Click handler that starts GameListActivity from the stored context with an empty intent,
 * ignoring the clicked view.
 */
package com.cydario.main.ui.activity.find

import android.content.Context
import android.content.Intent
import android.view.View

class ManagerFindGetItems13 (private val context: Context) : Function1<View, Unit> {

    override fun invoke(view: View) {
        Intent(context, GameListActivity::class.java).apply {

        }.run { context.startActivity(this) }
    }

}
