/*
 * Handles the result of a group-deletion request. On success it drops the model from groupingData,
 * refreshes the count label, edit state and list, then rebuilds ids and posts an update event. On
 * error it shows the exception message.
 */
package com.cydario.main.ui.activity.grouping

import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.GroupFriendModel

fun ChatGroupingActivity.handleDelGroupingResult(
    result: HttpHelper<Any?>,
    model: GroupFriendModel
) {
    dismissLoading()
    if (result is HttpHelper.Success) {
        toast("删除成功")
        groupingData.remove(model)
        vt.tvGroupingCount.text = "分组数量：${groupingData.size}/$max"
        if (groupingData.isEmpty())
            // Edit mode ends once no groups remain, and the following setRightTxt call reflects
            // the new isEdit.
            isEdit = false
        setRightTxt()
        adapter.notifyDataSetChanged()
        // ids is cleared and refilled from the remaining groups' members, so the deleted group's
        // member ids drop out.
        ids.clear()
        groupingData.forEach { vo ->
            vo.grouping.forEach {
                ids.add(it.memberId)
            }
        }
        LiveEventBus.get<Any>("UPDATE_CHAT_GROUPING").post("list")

    } else if (result is HttpHelper.Error) {
        toast(result.exception.message ?: "")
    }
}
