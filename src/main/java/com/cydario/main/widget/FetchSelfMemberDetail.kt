/*
 * Requests group member detail for the panel's own user through its view model.
 */
package com.cydario.main.widget

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchSelfMemberDetail(panel: InputPanel) {
  panel.mViewModel.getGroupMemberDetail(panel.mViewModel.selfUserId)
}
