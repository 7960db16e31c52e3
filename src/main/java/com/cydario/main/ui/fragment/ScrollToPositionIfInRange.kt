/*
 * Scrolls the friends list to a position only when that position is below the adapter's current
 * item count.
 */
package com.cydario.main.ui.fragment

internal suspend fun FriendsFragment.scrollToPositionIfInRange(position: Int) {
    if (position < mAdapter.itemCount) mManager.scrollToPosition(position)
}
