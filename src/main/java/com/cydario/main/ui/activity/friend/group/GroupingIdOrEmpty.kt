/*
 * Yields a model's groupingId, or an empty string when either is null.
 */
package com.cydario.main.ui.activity.friend.group

import com.cydario.main.model.GroupFriendModel

internal val GroupingIdOrEmpty: (GroupFriendModel?) -> CharSequence =
    { it?.groupingId.orEmpty() }
