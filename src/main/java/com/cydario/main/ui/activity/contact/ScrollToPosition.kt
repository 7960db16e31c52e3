/*
 * Scrolls mManager to position unless it is past friendAdapter's last item.
 */
package com.cydario.main.ui.activity.contact

internal fun SelectContactActivity.scrollToPosition(position: Int) {
    if (position < friendAdapter.itemCount)
        mManager.scrollToPosition(position)
}
