/*
 * Builds a request map with the target group id and the moved members' ids joined by commas, sends
 * it through the HTTP helper in the caller's context, then applies the result on the main thread.
 */
package com.cydario.main.ui.activity.grouping

import com.cydario.main.model.GroupingVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.velretia.socket.xmpp.http.toJsonRequestBody

private val moveGroupingMemberIdTransform: (GroupingVo) -> String = { it.groupingMemberId }

internal suspend fun CreateGroupingActivity.moveGroupingRequest(groupingId: String, moveData: MutableList<GroupingVo>) {
    val map = hashMapOf<String, Any>("userId" to "123", "mark" to " ")
    map["groupingId"] = groupingId
    map["groupingMemberId"] = moveData.joinToString(",", transform = moveGroupingMemberIdTransform)
    val helper = httpHelper.modifyRemarksAndGrouping(map.toJsonRequestBody())
    withContext(Dispatchers.Main) {
        applyMoveResult(helper, moveData)
    }
}
