/*
 * Fetches the group whose id is userId, caches it in team, then reports the outcome on the main
 * thread.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.db.model.GroupVo
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FindDetailViewModel.getTeamInfo(isDialog: Boolean) {
  if (isDialog) {
    // The loading state is shown only when isDialog is true.
    withContext(Dispatchers.Main) { getTeamInfoLoading() }
  }
  val result = httpHelper.getGroup(hashMapOf("groupId" to userId))
  if (result is HttpHelper.Success) {
    val data: GroupVo? = result.data
    // team must be set before getTeamInfoResult runs, because that method publishes team. A failed
    // request keeps the previous team.
    team = data?.toGroupInfo()
  }
  withContext(Dispatchers.Main) { getTeamInfoResult(result) }
}
