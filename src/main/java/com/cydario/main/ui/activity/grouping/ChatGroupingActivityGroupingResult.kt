/*
 * Finishes loading the grouping list: it always dismisses loading and refreshes the count label
 * and right text, then redraws the adapter on success or toasts the error.
 */
package com.cydario.main.ui.activity.grouping

import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.GroupFriendModel

fun ChatGroupingActivity.handleGroupingResult(result: HttpHelper<List<GroupFriendModel>>) {
    dismissLoading()
    vt.tvGroupingCount.text = "分组数量：${groupingData.size}/${max}"
    setRightTxt()
    if (result is HttpHelper.Success) {
        adapter.notifyDataSetChanged()
    } else if (result is HttpHelper.Error) {
        toast(result.exception.message ?: "")
    }
}
