/*
 * Lets coroutines refresh ForwardActivity's whole list by switching to the main dispatcher before
 * notifying its adapter.
 */
package com.cydario.main.ui.activity.friend

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ForwardActivity.notifyAdapterDataChanged() = withContext(Dispatchers.Main) {
    adapter.notifyDataSetChanged()
}
