/*
 * Closes the given group list screen by finishing its activity.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.activity.team.GroupListActivity

internal fun finishSelect(activity: GroupListActivity) {
    activity.finish()
}
