/*
 * Function value that returns a model's groupingId unchanged.
 */
package com.cydario.main.ui.activity.friend.group

import com.cydario.main.model.GroupFriendModel

internal val GroupingIdSelector = { it: GroupFriendModel -> it.groupingId }
