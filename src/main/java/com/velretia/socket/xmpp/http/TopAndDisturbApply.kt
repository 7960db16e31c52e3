/*
 * Applies group pin, do-not-disturb and group-helper settings to recent conversations through
 * RecentManager batch updates.
 */
package com.velretia.socket.xmpp.http

import com.velretia.socket.model.GroupTopAndDisturb
import com.velretia.socket.xmpp.RecentManager

/**
 * 按返回的群置顶、免打扰、群助手列表批量更新会话。
 */
suspend fun applyTopAndDisturb(
    mGroupTopAndDisturb: GroupTopAndDisturb,
    groupTops: List<String>,
    groupChatDisturbs: List<String>,
    groupHelpers: List<String>,
) {
    // Each branch runs only when the matching list inside mGroupTopAndDisturb is non-null and
    // non-empty; the ids sent come from the corresponding parameter.
    if (mGroupTopAndDisturb.groupTops?.isNotEmpty() == true) {
        RecentManager.getInstance().batchUpdateTopByIds(true, groupTops)
    }
    if (mGroupTopAndDisturb.groupChatDisturbs?.isNotEmpty() == true) {
        RecentManager.getInstance().batchUpdateChatDisturbByIds(1, groupChatDisturbs)
    }
    if (mGroupTopAndDisturb.groupHelpers?.isNotEmpty() == true) {
        RecentManager.getInstance().batchUpdateChatDisturbByIds(2, groupHelpers)
    }
}
