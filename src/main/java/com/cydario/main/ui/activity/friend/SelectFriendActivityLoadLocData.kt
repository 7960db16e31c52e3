/*
 * Replaces the activity's data source with the given follows, then rebuilds the view.
 */
package com.cydario.main.ui.activity.friend

import com.velretia.socket.xmpp.db.model.User

internal fun SelectFriendActivity.applyUserFollows(userFollows: List<User>) {
    dataSource.clear()
    dataSource.addAll(userFollows)
    buildView(userFollows)
}
