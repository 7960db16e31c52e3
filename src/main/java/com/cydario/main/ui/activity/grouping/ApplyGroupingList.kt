/*
 * Refills the activity's grouping list from a load result and hides the remove button when no
 * grouping other than the one being edited remains.
 */
package com.cydario.main.ui.activity.grouping

import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.GroupFriendModel

internal fun CreateGroupingActivity.applyGroupingList(helper: HttpHelper<List<GroupFriendModel>?>): List<GroupFriendModel>? {
    groupingData.clear()
    // Expects a Success; any other variant throws at this cast, after the list was already
    // cleared.
    val data = (helper as HttpHelper.Success<List<GroupFriendModel>?>).data
    if (data != null) {
        groupingData.addAll(data)
        // Hide the remove button when no other grouping remains
        if (groupingData.isEmpty() || (groupingData.size == 1 && groupingData[0].groupingId == model?.groupingId)) {
            vt.tvRemove.gone()
        }
    }
    return data
}
